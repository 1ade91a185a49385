/*
 * Tracks keyed activities in the status bar and shows a busy cursor while blocking ones run.
 * activeKeys and messages are parallel vectors kept in the order they were added, and the status
 * title shows the newest message still active. blockingKeys decides when the glass pane and
 * hourglass go on and off, and components remembers which component each key used.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.util.Map;
import java.util.Vector;

import lucent.util.ViewUtils;

import unnamed.TextProperties;

/**
 * Controls Activity Feedback
 */
public class ActivityFeedback
{
  //
  // Methods
  //

  // Set Hour Glass Enabled or Disabled
  public void setHourGlassEnabled(Component component, boolean enable)
  {
    // The glass pane is looked up once from the first component passed and reused for every later
    // call, even for other components.
    if (glassPane == null)
    {
      try
      {
        glassPane = ViewUtils.getRootPane(component).getGlassPane();
      }
      catch (Exception ex)
      {
	LogManager.getDefaultLog().error("Failed in: ActivityFeedback.setHourGlassEnabled ", ex);
      }

      if (glassPane == null)
      {
	LogManager.getDefaultLog().error
	  ("NO glasspane for component " + component );
	return;
      }
    }

    glassPane.setVisible(enable);

    try
    {
      ViewUtils.setHourGlass(component, enable);
    }
    catch (Exception ex)
    {
      LogManager.getDefaultLog().error
	("Could not set hour glass for component " + component +
	" to " + enable, ex);

      // Hides the pane again if the hourglass could not be set.
      glassPane.setVisible(false);
    }
  }
  
  // adds a specific activity
  public synchronized void addActivity(Object key,
					  String message, boolean blocking, Component keyafer)
  {
    if (keyafer != null)
    {
      components.put(key, keyafer);
    }

    // A repeated key only replaces its message in place; it keeps its position, and its blocking
    // status does not change.
    if (!activeKeys.contains(key))
    {
      activeKeys.addElement(key);
      messages.addElement(message);
      if (blocking)
      {
	blockingKeys.add(key);
      }
    }
    else
    {
      messages.setElementAt(message, activeKeys.indexOf(key));
    }

    // Turns the hourglass on only when exactly one blocking key is registered, using the component
    // given to this call, which may be null.
    if (blocking && (blockingKeys.size() == 1))
    {
      setHourGlassEnabled(keyafer, true);
    }

    statusBar.setTitle(message);
  }

    // removes activity
  public synchronized void removeActivity(Object key,
					     String message, boolean transientMsg)
  {
    int nIndex = activeKeys.indexOf(key);

    if (nIndex != -1)
    {
      activeKeys.removeElementAt(nIndex);
      messages.removeElementAt(nIndex);
      blockingKeys.remove(key);
    }

    // Disable Hour Glass ?
    Component keyafer = (Component) components.get(key);
    // Runs on every removal that leaves no blocking keys, even for an unknown or non-blocking key.
    if (blockingKeys.isEmpty())
    {
      setHourGlassEnabled(keyafer, false);
    }

    components.remove(key);

    // Anything Else Going On ?
    if (!activeKeys.isEmpty())
    {
      String msg = (String)messages.get(messages.size() - 1);
      statusBar.setTitle(msg);
    }
    else
    {
      // Transient messages go to the hint, others to the caption.
      if (transientMsg)
      {
	statusBar.setHint(message);
      }
      else
      {
	statusBar.setCaption(message);
      }
    }
  }

  //
  // Members
  //

  public Map components = new java.util.HashMap();  // Key To Component
  public Vector activeKeys = new Vector();
  public Vector messages = new Vector();
  public Vector blockingKeys = new Vector();
  public Component glassPane;
  public TextProperties statusBar;
}

/*
 * Exposes the editor's current channel number as an attribute. The value is the editor's current
 * channel, the display value is its dlci field, and setting an Integer updates the current
 * channel. isModified compares value and display value. When editable, a valid value is an Integer
 * from 16 to 1007 that no other configuration in the editor's list shows under the same label.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.Vector;

public class DlciNumberAttribute
    extends Attribute
{

  private final ChannelGroupEditor editor;

  public DlciNumberAttribute(ChannelGroupEditor editor)
  {
    this.editor = editor;
  }

  public String getLabel()
  {
    return ChannelGroupStrings.CHANNEL_NAME;
  }

  public Object getValue()
  {
    return new Integer(editor.getCurrentChannel());
  }

  public Object getDisplayValue()
  {
    return new Integer(editor.dlci);
  }

  public void onValueChanged(Object obj)
  {
  }

  public void setValue(Object obj)
  {
    // Anything other than an Integer is ignored.
    if (obj instanceof Integer)
    {
      editor.setCurrentChannel(((Integer) obj).intValue());
    }
  }

  public boolean isEnabled()
  {
    return editor.isReadOnly();
  }


  public boolean isValid(Object obj)
  {

    // A read-only attribute accepts any value; the range and uniqueness checks below run only when
    // it is editable.
    if (isEnabled())
    {
      return true;
    }
    else if (!(obj instanceof Integer))
    {
      return false;
    }

    int val = ((Integer) obj).intValue();
    // Both bounds are inclusive, so 16 and 1007 pass and 15 fails.
    if ((val < 16) || (val > 1007))
    {
      return false;
    }

    // the value must not be used by another configuration
    {
      Vector vals = editor.getConfigurations().getRows();
      for (int i = 0; i < vals.size(); i++)
      {
        Configuration other = (Configuration) vals.get(i);
        // The editor's own configuration is skipped, so the entry does not clash with itself.
        if (!editor.equals(other))
        {
          // Every other configuration must show an Integer under this label, or the cast fails.
          int index = ((Integer) other.getAttribute(getLabel())
              .getDisplayValue()).intValue();
          if (index == val)
          {
            return false;
          }
        }
      }
    }

    return true;
  }

  public boolean isModified()
  {
    Object current = getValue();
    Object initial = getDisplayValue();
    // Null-safe comparison: both null counts as unmodified, and exactly one null counts as
    // modified.
    if (current == null)
    {
      return initial != null;
    }
    else if (initial == null)
    {
      return true;
    }
    return !current.equals(initial);
  }

  public Object[] getMappedValues()
  {
    return null;
  }
}

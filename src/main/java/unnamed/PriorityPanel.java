/*
 * Edits a set of priority flags with five check boxes: four in a titled row, and a separate
 * primary box above it. A click on any box rebuilds the vector of selected priority constants and
 * writes it to the field. update works the other way round: it enables only the boxes whose
 * constant is in the allowed values, ticks enabled boxes whose constant is in the given vector,
 * then writes the resulting selection back. The vector is always built in the order high, medium,
 * normal, low, primary, whatever order the boxes were ticked in.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class PriorityPanel
    extends FieldEditor
{

  public JPanel panel;
  public static final Dimension PREFERRED_SIZE = new Dimension(500, 80);
  /**
   * One listener shared by all five boxes; each click goes to handleAction.
   */
  public ActionListener listener;
  public GridBagLayout layout;
  public JCheckBox primaryBox;
  public JPanel priorityPanel;
  public FlowLayout flowLayout;
  public JCheckBox highBox;
  public JCheckBox normalBox;
  public JCheckBox lowBox;
  public JCheckBox mediumBox;

  public PriorityPanel()
  {
    panel = new JPanel();
    listener = new ActionListener()
    {
      // The enclosing panel, which receives the events.
      private final PriorityPanel owner = PriorityPanel.this;

      public void actionPerformed(ActionEvent event) {
        owner.handleAction(event);
      }
    };
    layout = new GridBagLayout();
    primaryBox = new JCheckBox();
    priorityPanel = new JPanel();
    flowLayout = new FlowLayout();
    highBox = new JCheckBox();
    normalBox = new JCheckBox();
    lowBox = new JCheckBox();
    mediumBox = new JCheckBox();
    // Must run after every component above exists, since it adds them to the layout.
    buildLayout();
    // Non-opaque panel and boxes let the parent's background show through.
    setOpaque(false);
    primaryBox.setOpaque(false);
    highBox.setOpaque(false);
    mediumBox.setOpaque(false);
    normalBox.setOpaque(false);
    lowBox.setOpaque(false);
    primaryBox.addActionListener(listener);
    highBox.addActionListener(listener);
    mediumBox.addActionListener(listener);
    normalBox.addActionListener(listener);
    lowBox.addActionListener(listener);
  }

  private void buildLayout()
  {
    setLayout(layout);
    // Axis 0 is BoxLayout.X_AXIS, so the boxes run left to right, and the glue added below spreads
    // any spare width between them.
    priorityPanel.setLayout(new BoxLayout(priorityPanel, 0));
    priorityPanel.setBorder(BorderFactory.createTitledBorder("Priorities"));
    // Minimum, maximum and preferred sizes are all 96 by 40, which fixes the size of the row.
    priorityPanel.setMaximumSize(new Dimension(96, 40));
    priorityPanel.setMinimumSize(new Dimension(96, 40));
    priorityPanel.setOpaque(false);
    priorityPanel.setPreferredSize(new Dimension(96, 40));
    highBox.setText("High");
    normalBox.setText("Normal");
    lowBox.setText("Low");
    mediumBox.setText("Medium");
    primaryBox.setText("Primary");
    // Grid cell (0, 2), spanning 4 columns and 2 rows, with horizontal weight 1; anchor 10 is
    // CENTER and fill 1 is BOTH.
    add(priorityPanel, new GridBagConstraints(0, 2, 4, 2, 1.0D, 0.0D, 10, 1,
            new Insets(0, 0, 0, 0), 0, 0));
    priorityPanel.add(highBox, null);
    priorityPanel.add(Box.createGlue());
    priorityPanel.add(mediumBox, null);
    priorityPanel.add(Box.createGlue());
    priorityPanel.add(normalBox, null);
    priorityPanel.add(Box.createGlue());
    priorityPanel.add(lowBox, null);
    // The primary box sits alone at (0, 0), centred, with fill 0 (NONE).
    add(primaryBox, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 10, 0,
            new Insets(0, 0, 0, 0), 0, 0));
  }

  public void handleAction(ActionEvent event)
  {
    // The event source is not used; the whole set is rebuilt from all five boxes.
    getField().setValue(getSelectedPriorities());
  }

  public Vector getSelectedPriorities()
  {
    Vector selected = new Vector();
    if (highBox.isSelected())
    {
      selected.add(WanConstants.HIGH_PRIORITY);
    }
    if (mediumBox.isSelected())
    {
      selected.add(WanConstants.MEDIUM_PRIORITY);
    }
    if (normalBox.isSelected())
    {
      selected.add(WanConstants.NORMAL_PRIORITY);
    }
    if (lowBox.isSelected())
    {
      selected.add(WanConstants.LOW_PRIORITY);
    }
    if (primaryBox.isSelected())
    {
      selected.add(WanConstants.PRIMARY_PRIORITY);
    }
    return selected;
  }

  public void update(String id, Object value, Object valuesAllowed[],
      boolean isReadOnly, boolean isValueSet, boolean isEditable)
  {
    // A value that is not a Vector leaves the boxes unchanged and writes nothing to the field.
    if (!(value instanceof Vector))
    {
      return;
    }
    Vector priorities = (Vector) value;
    // valuesAllowed must not be null, or Arrays.asList throws NullPointerException.
    Vector allowed = new Vector(Arrays.asList(valuesAllowed));
    primaryBox.setEnabled(allowed.contains(WanConstants.PRIMARY_PRIORITY));
    highBox.setEnabled(allowed.contains(WanConstants.HIGH_PRIORITY));
    mediumBox.setEnabled(allowed.contains(WanConstants.MEDIUM_PRIORITY));
    normalBox.setEnabled(allowed.contains(WanConstants.NORMAL_PRIORITY));
    lowBox.setEnabled(allowed.contains(WanConstants.LOW_PRIORITY));
    // A disabled box is unticked even when its priority is in the value, so a priority that is not
    // allowed drops out.
    primaryBox.setSelected(primaryBox.isEnabled() &&
        priorities.contains(WanConstants.PRIMARY_PRIORITY));
    highBox.setSelected(highBox.isEnabled() &&
        priorities.contains(WanConstants.HIGH_PRIORITY));
    mediumBox.setSelected(mediumBox.isEnabled() &&
        priorities.contains(WanConstants.MEDIUM_PRIORITY));
    normalBox.setSelected(normalBox.isEnabled() &&
        priorities.contains(WanConstants.NORMAL_PRIORITY));
    lowBox.setSelected(lowBox.isEnabled() &&
        priorities.contains(WanConstants.LOW_PRIORITY));
    // Writes back the filtered set: a value of {HIGH, LOW} with only HIGH allowed leaves the field
    // at {HIGH}.
    getField().setValue(getSelectedPriorities());
  }
}

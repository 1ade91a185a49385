/*
 * A wizard step in which the user names a channel group and chooses its encapsulation. Each edit
 * is written straight into the wizard through getWizard2, and then the buttons are recomputed.
 * refresh reloads both fields from the wizard only when an existing group is being edited, and
 * isNextEnabled checks the name held by the wizard, not the text field. When a group already
 * exists, Next jumps to a step whose class is loaded by name and cached in a static field;
 * otherwise the default next step is used.
 */
package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ChannelGroupNameStep extends WanWizardStep {
  public JPanel panel2 = new JPanel();
  public JTextField nameField = new JTextField();
  public JLabel nameLabel = new JLabel();
  public GridBagLayout layout = new GridBagLayout();
  public JScrollPane scroll = new JScrollPane();
  public JTextArea descriptionArea = new JTextArea();
  public JComboBox encapsulationBox = new JComboBox();
  public JLabel encapsulationLabel = new JLabel();

  public String getTitle() {
    return "Channel Group Name and Encapsulation";
  }

  public String description =
    "Please choose a name and encapsulation for the Channel Group.";
  /**
   * Filled the first time getNextStep needs the channels step and then shared by every instance of
   * this step.
   */
  public static Class channelsStepClass;

  public ChannelGroupNameStep() {
    try {
      // initLayout2 builds the components and listeners, then initLayout fills in the description;
      // an exception is printed and the rest of the setup is skipped.
      initLayout2();
      initLayout();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Component initialization
   *
   * @throws java.lang.Exception
   */
  private void initLayout2() throws Exception {
    // Selecting a label passes it to ChannelGroup.nameToEncoding, and refresh reselects it through
    // ChannelGroup.encodingToName, so the names from that method must match these labels.
    encapsulationBox.setModel(new DefaultComboBoxModel(new Object[] {
    "PPP",  
    "FrameRelay"}));
    panel2.setOpaque(false);
    panel2.setLayout(layout);
    encapsulationLabel.setText("Encapsulation:");
    encapsulationBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The code for the chosen label is stored with setDefaultSpeed, and refresh reads it back
        // with getDefaultSpeed.
        getWizard2().setDefaultSpeed(encapsulationCode(encapsulationBox.getSelectedItem().toString()));
        updateButtons();
      }
    });
    encapsulationBox.setMinimumSize(new Dimension(200, 20));
    encapsulationBox.setOpaque(false);
    encapsulationBox.setPreferredSize(new Dimension(200, 20));
    nameLabel.setText("Channel Group Name:");
    nameField.setMinimumSize(new Dimension(200, 20));
    nameField.setOpaque(false);
    nameField.setPreferredSize(new Dimension(200, 20));
    // All three document events go to onNameChanged, so every insert, delete or attribute change
    // updates the wizard's group name.
    nameField.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        onNameChanged(e);
      }
      public void removeUpdate(DocumentEvent e) {
        onNameChanged(e);
      }
      public void changedUpdate(DocumentEvent e) {
        onNameChanged(e);
      }
    });
    descriptionArea.setLineWrap(true);
    descriptionArea.setWrapStyleWord(true);
    descriptionArea.setOpaque(false);
    descriptionArea.setEditable(false);
    scroll.setBorder(null);
    scroll.setOpaque(false);
    scroll.getViewport().setOpaque(false);
    // Gives the description a fixed height of 130 pixels; the width of 0 leaves the width to the
    // grid.
    scroll.setPreferredSize(new Dimension(0, 130));
    scroll.setMinimumSize(new Dimension(0, 130));
    // Grid rows from top to bottom: the description in row 0, the name label in row 1, the name
    // field in row 2, and the encapsulation label and box side by side in row 3.
    panel2.add(nameLabel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
    panel2.add(nameField, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 50), 0, 0));
    panel2.add(scroll, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    scroll.getViewport().add(descriptionArea, null);
    panel2.add(encapsulationLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The box spans two grid rows and gets 43 extra pixels of internal width.
    panel2.add(encapsulationBox, new GridBagConstraints(1, 3, 1, 2, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 50), 43, 0));
  }

  public Integer encapsulationCode(String name) {
    return ChannelGroup.nameToEncoding(name);
  }

  /**
   * sets the description text
   */
  public void initLayout() {
    descriptionArea.setText(description);
  }

  /**
   * onNameChanged
   *
   * @param e DocumentEvent
   */
  public void onNameChanged(DocumentEvent e) {
    // The wizard holds the name, and isNextEnabled reads it from there.
    getWizard2().setGroupName(nameField.getText());
    updateButtons();
  }

  /**
   * refresh the display
   */
  public void refresh() {
    // The fields are loaded only for an existing group; for a new group they keep what was entered
    // before.
    if (getWizard2().hasChannelGroup()) {  // editing existing group
      nameField.setText(getWizard2().getGroupName());
      Integer enc = getWizard2().getDefaultSpeed();
      // If the label from encodingToName is not in the box, the non-editable combo leaves its
      // selection unchanged.
      encapsulationBox.setSelectedItem(ChannelGroup.encodingToName(enc));
    }
    updateButtons();
  }

  /**
   * isNextEnabled
   *
   * @return boolean
   */
  public boolean isNextEnabled() {
    // Next needs a name of 1 to 255 characters that trim leaves unchanged: "WAN1" passes, " WAN1"
    // fails because trimming shortens it, and "" fails the length check.
    String text = getWizard2().getGroupName();
    int length = text.length();
    return text.trim().length() == text.length()
        && length > 0 && length <= 255;
  }

  /**
   * beforeAction
   */
  public void beforeAction() {
  }

  /**
   * getMainPanel - get the main content panel
   *
   * @return JPanel
   */
  public JPanel getMainPanel() {
    return panel2;
  }

  /**
   * getBottomPanel - get an optional panel that is displayed at the bottom
   *
   * @return JPanel
   */
  public JPanel getBottomPanel() {
    // Returns null so that WizardStepWithImage shrinks the bottom area to zero size.
    return null;
  }

  public String getHelpId() {
    return "cg_wiz_name";
  }

  /**
   * getImageName - get the name of the image to display on the side
   *
   * @return String
   */
  public String getImageName() {
    return "WANwizard02.gif";
  }

  /** goes to the channels step when the wizard already has a channel group */
  public WizardStep getNextStep() {
    // While an existing group is edited, Next goes to the channels step found by its class; a new
    // group follows the wizard's default order.
    if (getWizard2().hasChannelGroup()) {
      if(channelsStepClass == null) {
        // Loaded by name on first use; if the class is missing, classForName throws
        // NoClassDefFoundError.
        channelsStepClass = classForName("jaltatia.p330dm.wan.wizard.WAN_WizardChannelsStep"); }
      return getWizard2().findStepByClass(channelsStepClass);
    } else {
      return super.getNextStep();
    }
  }

  /**
   * use to convert exceptions to errors
   *
   * @param name String
   * @return Class
   */
  public static Class classForName(String name) {
    // Turns the checked ClassNotFoundException into an unchecked error with the same message, so
    // callers need no try block.
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

}

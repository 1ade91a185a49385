/*
 * Lets the user pick LAG member ports and shows the current choice: an instruction text, the base
 * port, and the member ports chosen so far. The selection lives in the shared port list from
 * getPortList(). updateContent only redisplays that list, and the navigation checks read it. Going
 * back clears the member ports, and back is refused in edit mode.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class LagMemberPortsPage extends WizardPage {
   public JPanel mainPanel = new JPanel();
   public GridBagLayout layout = new GridBagLayout();
   public JLabel basePortCaption = new JLabel();
   public JLabel basePortValue = new JLabel();
   public JLabel otherPortsCaption = new JLabel();
   public JScrollPane instructionScroll = new JScrollPane();
   public JTextArea instructionText = new JTextArea();
   public String instructions = "Please choose LAG member ports by clicking on the highlighted ports in the zoom.\nClicking again on a selected port will remove it from the list.";
   public JScrollPane memberScroll = new JScrollPane();
   public JTextArea memberText = new JTextArea();
   
   public LagMemberPortsPage() {
      // Builds the components, registers the panel and then sets the header image; an exception is
      // only printed, leaving the page partly set up.
      try {
         buildLayout2();
         attachPanel();
         buildLayout();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }

   public String getPageName() {
      return "The_LAG_Wizard_Additional_Port_Selection";
   }
   
   public String getTitle() {
      return "Select LAG Member Ports";
   }
   
   public boolean isNextEnabled() {
      // Next needs at least one member port; with an empty list the user cannot continue.
      return !getPortList().memberPorts.isEmpty();
   }
    
   public boolean isBackEnabled() {
      // In edit mode the wizard offers no way back from this page.
      return !((LagWizard)getWizard()).isEditMode();
   }
   
   public void back() {
      // The member list is emptied before leaving, so a later return to this page starts with no
      // member ports selected.
      getPortList().memberPorts.clear();
      super.back();
   }

   public boolean isFinishEnabled() {
      // Finishing also needs the page titled Choose a Name, which is LagNamePage's title, to allow
      // finishing: a non-empty name not used by another group.
      return isNextEnabled() && getPage("Choose a Name").isFinishEnabled();
   }

   public void updateContent() {
      instructionText.setText(instructions);
      basePortValue.setText(describeBasePort());
      memberText.setText(describePorts());
   }

   public void attachPanel() {
      super.setPanels(mainPanel, null);
   }
   
   public void buildLayout() {
      super.setIconImage("linkagr3.gif");
   }


   private void buildLayout2() throws Exception {
      mainPanel.setOpaque(false);
      instructionScroll.setOpaque(false);
      memberScroll.setOpaque(false);
      instructionScroll.getViewport().setOpaque(false);
      memberScroll.getViewport().setOpaque(false);
      mainPanel.setLayout(layout);
      basePortCaption.setForeground(Color.black);
      basePortCaption.setText("Base Port:");
      basePortValue.setForeground(Color.black);
      otherPortsCaption.setForeground(Color.black);
      otherPortsCaption.setText("Other Ports:");
      instructionText.setLineWrap(true);
      instructionText.setWrapStyleWord(true);
      instructionText.setOpaque(false);
      instructionText.setBorder(null);
      instructionText.setEditable(false);
      instructionScroll.setBorder(null);
      // Fixes the instruction area at 130 pixels high, with a preferred width of 285 pixels.
      instructionScroll.setMinimumSize(new Dimension(22, 130));
      instructionScroll.setPreferredSize(new Dimension(285, 130));
      memberText.setOpaque(false);
      memberText.setEditable(false);
      // Grid rows run top to bottom: 0 instructions, 1 base caption, 2 base value, 3 other-ports
      // caption, 4 member list.
      mainPanel.add(basePortCaption, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
      mainPanel.add(basePortValue, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
      mainPanel.add(otherPortsCaption, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
      mainPanel.add(instructionScroll, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      // Only the member list has vertical weight, so it takes all spare height and grows with the
      // panel.
      mainPanel.add(memberScroll, new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 20, 20, 20), 0, 0));
      memberScroll.getViewport().add(memberText, null);
      instructionScroll.getViewport().add(instructionText, null);
   }
}

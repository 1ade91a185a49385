/*
 * Shows the final page of the LAG wizard: a read-only summary of the LAG's name, base port and
 * member ports, from which the user can only finish. The constructor builds the panel, registers
 * it with the wizard page and sets the header image. updateContent then rebuilds the summary text
 * from the shared port data each time it is called.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class LagConfirmationPage extends WizardPage {
   public String introText =
      "Please confirm the creation of a LAG with the following properties:";
   public JPanel mainPanel = new JPanel();
   public BorderLayout layout = new BorderLayout();
   public JScrollPane summaryScroll = new JScrollPane();
   public JTextArea summaryText = new JTextArea();
   
   public LagConfirmationPage() {
      // Any exception during setup is printed and swallowed, so a failing step leaves the page
      // partly built but still constructed.
      try {
         buildLayout4();
         buildLayout();
         loadHeaderImage();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }
   
   private void buildLayout4() throws Exception {
      mainPanel.setOpaque(false);
      mainPanel.setLayout(layout);
      summaryText.setLineWrap(true);
      summaryText.setWrapStyleWord(true);
      summaryText.setOpaque(false);
      summaryText.setBorder(null);
      summaryText.setEditable(false);
      summaryScroll.setBorder(null);
      mainPanel.add(summaryScroll, BorderLayout.CENTER);
      summaryScroll.getViewport().add(summaryText, null);
      summaryScroll.setOpaque(false);
      summaryScroll.getViewport().setOpaque(false);
   }

   public String getTitle() {
      return "Confirm LAG Creation";
   }
   
   public String getPageName() {
      return "The_LAG_Wizard_Confirmation";
   }
    
   public boolean isNextEnabled() {
      return false;
   }
   
   public boolean isFinishEnabled() {
      return true;
   }
   
   public void updateContent() {
      // Each caption sits on its own line with its value below it, so for a LAG named core the
      // text reads: the intro, blank lines, Name:, core, then Base Port: and Member Ports: with
      // their descriptions.
      StringBuffer content = new StringBuffer(introText);
      content.append("\n\n\nName:\n");
      content.append(getLagName());
      content.append("\n\nBase Port:\n");
      content.append(describeBasePort());
      content.append("\n\nMember Ports:\n");
      content.append(describePorts());
      summaryText.setText(content.toString());
   }
   
   public void buildLayout() {
      super.setPanels(mainPanel, null);
   }
   
   public void loadHeaderImage() {
      super.setIconImage("linkagr5.gif");
   }
}

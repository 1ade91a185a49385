/*
 * Builds the read-only summary page of the channel group wizard and shows it in a transparent,
 * line-wrapped text area. The constructor builds the panel once. Each refresh updates the buttons
 * and then rebuilds the text from the wizard's group name, its port, an optional speed factor and
 * its channel list, so the summary shows the wizard state at the moment of refresh.
 */
package unnamed;

import jaltatia.p330dm.wan.wizard.WAN_WizardChannelsStep;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Wizard step that presents a confirmation of the channel group
 * to be created.
 */
public class ConfirmationStep extends WanWizardStep
{
    public JPanel outerPanel = new JPanel();
    public JPanel panel3 = new JPanel();
    public BorderLayout layout = new BorderLayout();
    public JScrollPane scrollPane = new JScrollPane();
    public JTextArea textArea = new JTextArea();
    /**
     * Of these borders, only emptyBorder is applied to a component in buildLayout.
     */
    public Border emptyBorder, innerBorder, leftIndentBorder
            ,scrollBorder,
            textBorder;

    /**
     * <p>Refresh a confirmation step.</p>
     */
    public void refresh()
    {
        updateButtons();
        // The text is rebuilt on every refresh rather than kept, so changes made in earlier steps
        // appear when the user comes back to this step.
        textArea.setText(initLayout());
        // Puts the caret at the start so the scroll pane shows the top of the summary.
        textArea.setCaretPosition(0);
    }

    /**
     * Get the step message.
     */
    public String initLayout()
    {
        // Each section is a heading line, then its value, then a blank line; the speed factor
        // section is added only when present.
        StringBuffer message = new StringBuffer(
                "Please confirm the creation of a Channel Group with the following properties:\n\n"
        );
        message.append("Group Name:\n");
        message.append(
            getGroupName()
        );
        message.append("\n\n");

        message.append("Module:\n");
        message.append(
            getPort().getModuleIndex()
        );
        message.append("\n\n");

        message.append("Port:\n");
        message.append(
            getPort().getIndex()
        );
        message.append("\n\n");

        // A null speed factor leaves the whole section out, heading included, rather than printing
        // an empty value.
        Integer num = getWizard2().getSpeedFactor2();
        if(num != null)
        {
            message.append("Speed Factor:\n");
            message.append(
                WAN_WizardChannelsStep.labelForSpeedFactor(num)
            );
            message.append("\n\n");
        }

        message.append("Selected Channels:\n");

        // Each channel is written as its own string form, indented three spaces, one per line; an
        // empty list leaves only the heading.
        Vector vector = getWizard2().getChannelList();
        ChannelInfo channelInfo;
        for(int i = 0; i < vector.size(); i++)
        {
            channelInfo = (ChannelInfo) vector.get(i);
            message.append("   ");
            message.append(channelInfo);
            message.append("\n");
        }// end all the configured channels

        return(message.toString());
    } // end init layout of the message

    public String getImageName()
    {
        return("WANwizard05.gif");
    }

    public String getTitle()
    {
        return("Confirmation");
    }

    public JPanel getMainPanel()
    {
        return panel3;
    }

    public void beforeAction()
    {
    }    

    public JPanel getBottomPanel()
    {
        // This step has no bottom panel, so null is returned.
        return null;
    }

    public String getHelpId()
    {
        return("cg_wiz_confirmation");
    }

    public ConfirmationStep()
    {
        buildLayout();
    }

    private void buildLayout()
    {
        emptyBorder = BorderFactory.createEmptyBorder();
        innerBorder = BorderFactory.createEmptyBorder();
        leftIndentBorder = BorderFactory.createEmptyBorder(0,90,0,0);
        scrollBorder = BorderFactory.createEmptyBorder();
        textBorder = BorderFactory.createEmptyBorder();
        // Opacity is turned off on the panel, the text area, the scroll pane and its viewport, so
        // the wizard background shows through every layer.
        panel3.setOpaque(false);
        panel3.setLayout(layout);
        textArea.setLineWrap(true);
        textArea.setOpaque(false);
        textArea.setBorder(emptyBorder);
        // Read-only, because the text only reports wizard state and is replaced on each refresh.
        textArea.setEditable(false);
        scrollPane.setBorder(emptyBorder);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        panel3.add(scrollPane, BorderLayout.CENTER);
        scrollPane.getViewport().add(textArea, null);
    }
}

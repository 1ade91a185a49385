/*
 * Lets the user choose an E1/T1 port for the channel group wizard by clicking a port, showing
 * instructions above a read-only field with the chosen port's name. refresh records the wizard's
 * current port and channel list. handle then filters clicks down to DS1 WAN ports with active
 * channels, stores the port in the wizard, and either restores the recorded channels or clears
 * them, depending on whether the port changed. Next is enabled only once the wizard holds a port.
 */
package unnamed;

import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.p330dm.element.wan.PortWAN_DS1;
import jaltatia.p330dm.element.wan.PortWAN_Ether;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PortSelectionStep extends WanWizardStep
{
	/**
	 * Snapshot taken by refresh; handle compares it with the wizard's port to decide whether to
	 * keep the channel list.
	 */
	public PortWAN selectedPort = null;
	/**
	 * Channel list recorded at refresh, given back to the wizard when the same port is clicked
	 * again.
	 */
	public Vector channels = null;
	
	public JPanel panel = new JPanel();
	public GridBagLayout layout = new GridBagLayout();
	public JLabel selectedPortLabel = new JLabel();
	public JTextField selectedPortField = new JTextField();
	public JScrollPane scrollPane = new JScrollPane();
	public JTextArea instructionsArea = new JTextArea();
	public String instructions = 
		"Please choose an E1/T1 port for your Channel Group configuration"
			+" by clicking on a highlighted port in the zoom.\n\n"
	;

	/**
	 * Construct a port selection panel for the channel group wizard.
	 */
	public PortSelectionStep()
	{
		try
		{
			// Any exception while building the layout is printed and the step is still
			// constructed, possibly without its instruction text.
			initLayout();
			instructionsArea.setText(instructions);
		}
		catch(java.lang.Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Build a layout for this panel.
	 */
	public void initLayout()
	{
		panel.setOpaque(false);
		panel.setLayout(layout);
		selectedPortLabel.setForeground(Color.black);
		selectedPortLabel.setText("Selected Port:");
		selectedPortField.setMinimumSize(new Dimension(200, 21));
		selectedPortField.setOpaque(false);
		selectedPortField.setPreferredSize(new Dimension(200, 21));
		selectedPortField.setEditable(false);
		instructionsArea.setLineWrap(true);
		instructionsArea.setWrapStyleWord(true);
		instructionsArea.setOpaque(false);
		instructionsArea.setBorder(null);
		instructionsArea.setEditable(false);
		scrollPane.setBorder(null);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setMinimumSize(new Dimension(22, 130));
		scrollPane.setPreferredSize(new Dimension(285, 130));
		// GridBagConstraints anchor 17 is WEST, 18 is NORTHWEST and 10 is CENTER; fill 0 is NONE
		// and 2 is HORIZONTAL. Grid row 1 is left empty, so the instructions sit at row 0 and the
		// label at row 2 has a further 20-pixel top inset.
		panel.add(
			selectedPortLabel,
			new GridBagConstraints(
				0,
				2,
				1,
				1,
				0.0D,
				0.0D,
				17,
				0,
				new Insets(20, 0, 0, 0),
				0,
				0
			)
		);
		// weighty 1.0 gives this row all spare vertical space, and the NORTHWEST anchor keeps the
		// field at the top of it.
		panel.add(
			selectedPortField,
			new GridBagConstraints(
				0,
				3,
				1,
				1,
				0.0D,
				1.0D,
				18,
				0,
				new Insets(0, 0, 0, 0),
				0,
				0
			)
		);
		// weightx 1.0 with horizontal fill lets the instructions stretch to the panel width.
		panel.add(
			scrollPane,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0D,
				0.0D,
				10,
				2,
				new Insets(0, 0, 0, 0),
				0,
				0
			)
		);
		scrollPane.getViewport().add(instructionsArea, null);
	}

	public String getImageName()
	{
		return ("WANwizard03.gif");
	}

	public JPanel getMainPanel()
	{
		return (panel);
	}

	public JPanel getBottomPanel()
	{
		return (null);
	}

	public String getHelpId()
	{
		return ("cg_wiz_select_port");
	}

	public String getTitle()
	{
		return ("Select E1/T1 Port");
	}

	/**
	 * Enable the next step when this instance has a selected port.
	 * @return TRUE if the next tab is to be enabled, FALSE otherwise.
	 */
	public boolean isNextEnabled()
	{
		// Next stays disabled until handle has stored an acceptable port in the wizard.
		return (getPort() != null);
	}

	public void refresh()
	{
		// Taken when the step is shown, so a later click can tell a new port from a repeat of this
		// one.
		selectedPort = getPort();
		channels = getWizard2().getChannelList();
		updateButtons();
	}


	public void beforeAction()
	{
	}


	public void refreshPortField()
	{
		selectedPortField.setText(getPortName());
	}

	public void handle(ModelSource source, MouseActionContext action)
	{
		// Clicks on anything other than a non-Ethernet WAN port are ignored and leave the current
		// selection untouched.
		if(!(source instanceof PortWAN) || source instanceof PortWAN_Ether)
		{// only check WAN ports
			return;
		}
		PortWAN portWan = (PortWAN) source;
		// Ports without active channels are ignored, as are WAN ports that are not DS1, so only
		// those two checks together admit a port.
		if(!portWan.hasActiveChannels())
		{
			return;
		}
		if(!(portWan instanceof PortWAN_DS1)) {
			return;
		}
		getWizard2().setWanPort((PortWAN) source);
		// Compares the port captured at refresh with getPort after setWanPort. For example, if
		// refresh saw port A with channels 1 and 2, clicking A again restores that list, while
		// clicking B clears it.
		if(selectedPort != getPort())
		{// port has changed, reset the channels list
			getWizard2().setChannelList((Vector) null);
		}
		else
		{// restore channels
			getWizard2().setChannelList(channels);
		}
		// The field and buttons are updated after the wizard changes, so the name shown and the
		// state of Next match the new port.
		refreshPortField();
		updateButtons();
	}
}

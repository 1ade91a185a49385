/*
 * Shows a WAN plugin module's information, taken from a config row and an options row, plus an
 * administrative-state editor and, for a DS1 plugin, a device-mode field. apply() saves through
 * the base class. If device mode was changed and the user chose to act now, it then commits the
 * plugin rows and sends a reset. The panel adds a separator and a Commit button that, once
 * confirmed, commits the rows in the background. commitChoice is written by the radio buttons in
 * the reset dialog and read by apply() after the dialog closes.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.p330dm.element.wan.PluginX330W_2DS1;
import jaltatia.snmp.SNMP_Session;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import lucent.util.ViewUtils;

public class WanPluginForm extends ConfigFormBase {

    public SNMP_Session session = null;
    public String statusText = null;
    /**
     * Decides in createFields whether the device-mode field is added.
     */
    public boolean isDs1Plugin = false;
    public int commitChoice = 0;


    /**
     * rows[0] must be a WanPluginConfig and rows[1] a WanPluginOptions; with fewer than two rows
     * or other types this throws.
     */
    public static WanPluginForm create(ConfigEntry[] rows, AbstractNode nameSource) {
        return createForm(
                (WanPluginConfig) rows[0],
                (WanPluginOptions) rows[1],
                nameSource);

    }

    /**
     * nameSource is used only for its type check. A failure to set the configurations is printed
     * and the form is still returned.
     */
    public static WanPluginForm createForm(WanPluginConfig config,
                               WanPluginOptions options, AbstractNode nameSource) {
        WanPluginForm wanPlugin = new WanPluginForm();
        wanPlugin.isDs1Plugin = nameSource instanceof PluginX330W_2DS1;
        try {
            wanPlugin.setConfigurations(new Configuration[]{config, options});
        }catch (Exception e){
            e.printStackTrace();
        }

        return wanPlugin;
    }

    /**
     * The title is the identifier of the config row, configs[0].
     */
    public String getTitle() {
        return ((ConfigEntry)getConfigurations()[0]).getIdentifier().toString();

    }

    /**
     * Most values come from the options row; hardware version and module status come from the
     * config row. A Vector is used because the optional device-mode field changes the field count.
     */
    public FormField[] createFields(Configuration[] configs) {
        Vector vec = new Vector();
        vec.add(new FormField(DeviceInfoLabels.moduleNameLabel,
                configs[1].getAttribute(SwitchStrings.moduleName), new CellRenderer()));
        vec.add(new FormField(DeviceInfoLabels.moduleDescriptionLabel,
                configs[1].getAttribute(SwitchStrings.moduleDescription), new CellRenderer()));
        vec.add(new FormField(DeviceInfoLabels.serialNumberLabel,
                configs[1].getAttribute(SwitchStrings.serialNumber), new CellRenderer()));
        vec.add(new FormField(DeviceInfoLabels.hardwareVersionLabel,
                configs[0].getAttribute(SwitchStrings.hardwareVersion), new CellRenderer()));
        vec.add(new FormField(DeviceInfoLabels.firmwareVersionLabel,
                configs[1].getAttribute(SwitchStrings.firmwareVersion), new CellRenderer()));
        vec.add(new FormField(DeviceInfoLabels.bootVersionLabel,
                configs[1].getAttribute(SwitchStrings.bootVersion), new CellRenderer()));
        vec.add(new FormField(ConfigLabels2.moduleTypeLabel,
                configs[1].getAttribute(ModuleStrings.moduleType), new CellRenderer()));
        vec.add(new FormField(DeviceInfoLabels.uptimeLabel,
                configs[1].getAttribute(SwitchStrings.uptime), new CellRenderer()));
        if (isDs1Plugin)
          vec.add(new FormField(ConfigLabels2.deviceModeLabel,
                configs[1].getAttribute(DeviceStrings.deviceMode), new CellRenderer()));
        vec.add(new FormField(ConfigLabels2.moduleStatusLabel,
                configs[0].getAttribute(ModuleStrings.moduleStatus), new CellRenderer()));
        vec.add(new FormField(ConfigLabels2.moduleSwVersionLabel,
                configs[1].getAttribute(ModuleStrings.moduleSwVersion), new CellRenderer()));
        vec.add(new FormField(ConfigLabels2.moduleConfigSymbolLabel,
                configs[1].getAttribute(ModuleStrings.moduleConfigSymbol), new CellRenderer()));
        vec.add(new FormField(ConfigLabels2.moduleLocationLabel,
                configs[1].getAttribute(ModuleStrings.moduleLocation), new CellRenderer()));
        vec.add(new FormField(UiStrings.adminStateLabel,
                configs[1].getAttribute(Attr.adminState), new ChoiceEditor()));

        return (FormField[]) vec.toArray(new FormField[0]);
    }


    /**
     * The reset dialog is shown before the base apply, and its only button is OK, so the choice
     * comes from the radio buttons. If super.apply throws, neither commit nor reset happens. A
     * failed commit is reported, but the reset is still attempted.
     */
    public void apply(ErrorListener l) throws Exception {
        boolean activReset = false;

        // A changed device mode needs the module to be committed and reset
        if (getConfigurations()[1].getAttribute(DeviceStrings.deviceMode).isModified()) {
            Object[] options = {"OK"};
            JOptionPane.showOptionDialog(this.getPanel(), buildModeChoicePanel(),
                    "Warning", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null, options, null);

            if (getCommitChoice() == 0)
                activReset = true;
        }


        super.apply(l);
        if (activReset == false)
            return;
        try {
            WanConfigCommitter.applyPluginRows(((ConfigEntry)getConfigurations()[1]).getSession());
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showConfirmDialog(
                    this.getPanel(), "Failed to Commit",
                    "Error Reporting", JOptionPane.OK_OPTION,
                    JOptionPane.ERROR_MESSAGE);
        }
        try {
            // The reset value is written to this fixed OID through the options row's session.
            VarBind vb = new VarBind(
                    ".1.3.6.1.4.1.81.8.1.1.8.1");
            vb.setValue(OidCode.resetValue);
            ((ConfigEntry) getConfigurations()[1]).getSession().sendSet(vb);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showConfirmDialog(
                    this.getPanel(), "Failed to Reset the WAN expansion module",
                    "Error Reporting", JOptionPane.OK_OPTION,
                    JOptionPane.ERROR_MESSAGE);
        }

    }

    public void setCommitChoice(int x) {
        this.commitChoice = x;
    }

    public int getCommitChoice() {
        return commitChoice;
    }

    /**
     * Radio panel for the reset dialog. Choice 0 means now and 1 means later; yes is selected at
     * the start and commitChoice set to 0 to match.
     */
    public JPanel buildModeChoicePanel() {

        // Three grid rows hold the message label, then the yes option, then the no option.
        JPanel panel = new JPanel(new GridLayout(3, 1));
        JRadioButton noButton = new JRadioButton(
                "No  - I will Commit and Reset later");
        JRadioButton yesButton = new JRadioButton(
                "Yes - Commit and Reset now");
        ButtonGroup group = new ButtonGroup();
        group.add(noButton);
        group.add(yesButton);
        group.setSelected(yesButton.getModel(), true);
        setCommitChoice(0);

        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // One listener serves both buttons: the no button sets 1, and any other source
                // sets 0.
                setCommitChoice(event.getSource() == noButton ? 1 : 0);
            }
        };
        noButton.addActionListener(listener);
        yesButton.addActionListener(listener);

        JTextArea infoText = new JTextArea();
        infoText.setOpaque(false);
        infoText.setEditable(false);
        infoText.setLineWrap(true);
        infoText.setText("Changing the device mode requires you " +
                "to reset the WAN expansion module.\n");
        panel.add(new JLabel("Changing the device mode requires " +
                "you to reset the WAN expansion module."));
        panel.add(yesButton);
        panel.add(noButton);


        return panel;
    }


    /**
     * The panel's insets are fixed at 5 pixels on every side by overriding getInsets. Content goes
     * in this order: the fields, a separator, a 4-pixel strut, the commit row and vertical glue,
     * all inside a scroll pane.
     */
    public JPanel buildPanel(FormField[] fields) {
        final Insets onePx = new Insets(5, 5, 5, 5);
        JPanel panel = new JPanel() {
            public Insets getInsets() {
                return onePx;
            }
        };
        JScrollPane scrollPane = new JScrollPane();
        layoutFields(panel, fields, getFieldSize());
        panel.add(createSeparator());
        panel.add(Box.createVerticalStrut(4));
        panel.add(createCommitPanel());
        panel.add(Box.createVerticalGlue());
        attachViewport(scrollPane, panel);
        return wrapComponent(scrollPane, new Insets(0, 0, 0, 0));
    }

    /**
     * An etched label 2 pixels high, with preferred and maximum width 500, serves as a horizontal
     * rule.
     */
    public Component createSeparator() {
        JLabel separator = new JLabel();
        Dimension dim = new Dimension(500, 2);
        separator.setBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(142, 142, 142)));
        separator.setMaximumSize(dim);
        separator.setPreferredSize(dim);
        separator.setAlignmentX(Component.CENTER_ALIGNMENT);
        return separator;
    }

    /**
     * The label and icon button share a one-row grid, and the row's preferred and maximum size are
     * both fixed at 500 by 25; both carry the tooltip "Commit".
     */
    public JPanel createCommitPanel() {
        ImageIcon icon = new ImageIcon(ViewUtils.getResource("commit_cmd.gif"));
        JLabel label = new JLabel("Commit");
        label.setToolTipText(label.getText());
        label.setOpaque(false);

        JButton button = new JButton(icon);
        button.setToolTipText(label.getText());
        button.setAlignmentX(Component.LEFT_ALIGNMENT);
        button.setOpaque(false);
        button.addActionListener(createCommitAction());

        Dimension dim = new Dimension(500, 25);

        JPanel panel = new JPanel(new GridLayout(1, 0));
        panel.add(label);
        panel.add(button);

        panel.setPreferredSize(dim);
        panel.setMaximumSize(dim);
        panel.setOpaque(false);
        return panel;
    }

    public ActionListener createCommitAction() {
        // The session is captured once, when the action is built, so every later commit goes
        // through the options row's session as it was then.
        final SNMP_Session session = ((ConfigEntry) getConfigurations()[1]).getSession();

        final Runnable r = new Runnable() {
            public void run() {
                try {
                    WanConfigCommitter.applyPluginRows(session);
                } catch (Exception e) {
                    e.printStackTrace();
                    ViewUtils.showMessage(getPanel(),
                            WanConfigCommitter.getCommitErrorMessage(),
                            "Error Reporting", JOptionPane.OK_OPTION);
                }
            }
        };

        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int value = JOptionPane.showConfirmDialog(getPanel(),
                        "This operation will save the current configuration " +
                        "of the selected WAN plugin\n" +
                        "Do you want to continue?", "Warning",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE);

                // Only the yes answer, value 0, goes on; No or closing the dialog cancels the
                // commit.
                if (value != 0) return;

                ViewUtils.runInBackground(r, getPanel());
            }
        };
    }

}

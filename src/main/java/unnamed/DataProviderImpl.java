/*
 * Builds the VLAN dialog's panel in init: the StaticVlanPanel showing the VLAN bindings of the
 * selected elements, and a row for typing a new VLAN's number and name. Selection changes, onEvent
 * and the StaticVlanPanel's onChange all redraw through showSelection, but the first two only
 * while open is set. startReload sets open, refreshes the context and shows the selection; reset
 * clears open. init must run before any other method, since every other method uses the context,
 * the panel or the environment it stores.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The VLANs dialog: the VLAN settings of the ports selected on the picture, and the creation of a
 * VLAN.
 */
public class DataProviderImpl implements App, ConfigPanel2, RefreshListener {
    /**
     * Set by init and used for the current selection and the window's config.
     */
    public DM_AppEnv appEnv = null;
    public AppContext context = null;
    public StaticVlanPanel vlanPanel = null;
    public JPanel panel = new JPanel(new BorderLayout());
    public JTextField numberField = new JTextField(5);
    public JTextField nameField = new JTextField(10);
    public JLabel message = new JLabel(" ");
    /** Set while the dialog is shown. */
    public boolean open = false;

    /**
     * Stores the environment and context; when the environment is a ConfigBasePanel it also
     * becomes the context's main window.
     */
    public void init(DM_AppEnv appEnv, AppContext context) {
        this.appEnv = appEnv;
        this.context = context;
        if (appEnv instanceof ConfigBasePanel)
            context.mainWindow = (ConfigBasePanel) appEnv;
        vlanPanel = new StaticVlanPanel(context);
        vlanPanel.addListener(this);
        JButton create = new JButton("Create VLAN");
        create.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createVlan();
            }
        });
        JPanel south = new JPanel(new FlowLayout(FlowLayout.LEFT));
        south.add(new JLabel("VLAN ID :"));
        south.add(numberField);
        south.add(new JLabel("Name :"));
        south.add(nameField);
        south.add(create);
        south.add(message);
        panel.add(new JLabel(" Select the ports on the picture"), BorderLayout.NORTH);
        panel.add(vlanPanel, BorderLayout.CENTER);
        panel.add(south, BorderLayout.SOUTH);
        // Selection changes made while the dialog is closed are ignored; startReload catches up
        // when it opens.
        appEnv.getConfig().addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (open)
                    showSelection();
            }
        });
    }

    /** The bindings of the selected elements that have one. */
    public Vector getBindings() {
        // Elements with no binding in the context are skipped, so the panel may show fewer entries
        // than are selected.
        Vector bindings = new Vector();
        Vector items = appEnv.getConfig().getItems();
        for (int i = 0; i < items.size(); i++) {
            VlanBinding binding = context.getBinding(items.elementAt(i));
            if (binding != null)
                bindings.add(binding);
        }
        return bindings;
    }

    public void showSelection() {
        vlanPanel.setVlans(getBindings());
    }

    /** Creates the VLAN of the number and name typed; what the store refuses is shown. */
    public void createVlan() {
        // A blank or non-numeric VLAN ID stops here with a prompt; nothing is sent to the store.
        int number;
        try {
            number = Integer.parseInt(numberField.getText().trim());
        } catch (NumberFormatException e) {
            message.setText("Enter a VLAN number.");
            return;
        }
        String name = nameField.getText().trim();
        VlanGroup group = (VlanGroup) context.getStore();
        // An empty name is passed as null; a null result from the store means refusal, and its own
        // message is shown.
        if (group.createVlan(number, name.length() == 0 ? null : name) == null) {
            message.setText(group.getCreateErrorMessage());
            return;
        }
        message.setText("VLAN " + number + " created.");
        // Only after a successful creation are VLAN listeners told and the panel redrawn.
        context.getVlanRegistry().fireVlansChanged();
        showSelection();
    }

    // App

    public ConfigPanel2 getDialog() {
        return this;
    }

    public ModelView getTab() {
        // Returns no tab; the VLAN view is only a dialog.
        return null;
    }

    public void reset() {
        open = false;
    }

    public void onEvent(ValueHolder change) {
        if (open)
            showSelection();
    }

    // ConfigPanel2

    public JPanel getPanel() {
        return panel;
    }

    public String getTitle() {
        return context.getTitle();
    }

    public void setHandler(WizardListener listener) {
    }

    public boolean confirmClose() {
        return true;
    }

    /**
     * Refreshes the context before reading bindings so the opened dialog starts from current
     * values.
     */
    public void startReload() {
        open = true;
        context.refresh();
        showSelection();
    }

    // RefreshListener: the settings were changed, so they are counted again

    public void onChange() {
        showSelection();
    }
}

/*
 * Installs a hidden, disabled app that shows the IP multicast filtering form in a dialog. install
 * binds the form to a new registry entry that uses the device owner's SNMP session. It then wraps
 * the form in a dialog, tags the panel with the help id from getName and starts a background
 * thread that loads the form once.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class IpMulticastFilteringModule implements App {

    public ConfigPanel2 module = null;

    public void install(DM_AppEnv dm_appenv) {
        
        final IpMulticastFilteringForm form = new IpMulticastFilteringForm();
        // A failure to set the configuration is only printed; install continues and still builds
        // the dialog.
        ConfigEntry entry = new Registry();
        entry.setSession(dm_appenv.getDeviceContext().getOwner().getSession());
        try {
            form.setConfiguration(entry);
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        
        BasicFormDialog formdialog1 = new BasicFormDialog() {

            // Reads the form's stored state before the base reload runs.
            public void reload() throws Exception {
                super.form.getStoredState();
                super.reload();
            }

            public String getTitle() {
                return form.getTitle();
            }

            // The thread below loads the form once per opening.
            public void startReload() { }
        };
        
        module = formdialog1;
        // initForm runs before the thread starts, so reload has a form to act on.
        formdialog1.initForm(form);
        HelpManager.setHelpId(module.getPanel(), getName());
        (new Thread() {

            // Any exception from this background reload is discarded here.
            public void run() {
                try {
                    ((BasicFormDialog)module).reload();
                }
                catch(Exception ignored) { }
            }
        }
).start();
    }

    public ConfigPanel2 getDialog() {
        return module;
    }

    /**
     * isHidden is true and isEnabled is false, and getTab returns null, so this app supplies no
     * tab.
     */
    public boolean isHidden() {
        return true;
    }

    public boolean isEnabled() {
        return false;
    }

    public void reset() { }

    public void onEvent(ValueHolder valueholder) { }

    public String getName() {
        return "IP_Multicast_Filtering";
    }

    public ModelView getTab() {
        return null;
    }

}

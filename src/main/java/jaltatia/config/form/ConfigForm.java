package jaltatia.config.form;

import jaltatia.config.Configuration;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.ConfigEntry;
import unnamed.ConfigurablePanel;
import unnamed.ErrorListener;
import unnamed.FormField;

/**
 * A form over one or more configurations: one FormField per row shown, laid out by buildPanel.
 * <ul>
 * <li>setConfigurations binds the form: createFields makes the fields, buildPanel the panel.</li>
 * <li>storeState reads (load, then afterLoad): the configurations read the rows of the fields.</li>
 * <li>loadState writes (apply(ErrorListener)): the configurations write the rows of the fields
 * that hold a value not yet applied.</li>
 * <li>apply() only checks the input of every field; reset drops the values not applied and shows
 * the rows again.</li>
 * </ul>
 */
public abstract class ConfigForm extends ConfigurablePanel {

    /**
     * Null until setConfigurations runs; isDirty, apply, load, reset and getLabels all read
     * configurations or fields, so they must not run before it.
     */
    public Configuration configurations[] = null;

    public FormField fields[] = null;

    public JPanel panel = null;

    public Vector listeners = new Vector();

    public ConfigForm() {
    }

    public abstract FormField[] createFields(Configuration configurations[]);

    public abstract JPanel buildPanel(FormField fields[]);

    public void setConfiguration(Configuration configuration) throws Exception {
        setConfigurations(new Configuration[] {configuration});
    }

    /**
     * Makes the fields and the panel; a change in any field is passed on to the form's listeners.
     */
    public void setConfigurations(Configuration configurations[]) throws Exception {
        this.configurations = configurations;
        // createFields may leave null slots; every loop over fields skips them.
        fields = createFields(configurations);

        // One listener serves every field, and the field's own event is passed on unchanged.
        ChangeListener fieldListener = new ChangeListener() {
            public void stateChanged(ChangeEvent event) {
                fireChanged(event);
            }
        };
        for(int i = 0; i < fields.length; i++) {
            if(fields[i] != null)
                fields[i].addChangeListener(fieldListener);
        }

        panel = buildPanel(fields);
    }

    public Configuration[] getConfigurations() {
        return configurations;
    }

    public JPanel getPanel() {
        return panel;
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.addElement(listener);
    }

    public void fireChanged(ChangeEvent event) {
        // Listeners are told in the order they were added; none is ever removed.
        for(int i = 0; i < listeners.size(); i++)
            ((ChangeListener)listeners.elementAt(i)).stateChanged(event);
    }

    /**
     * True while a field holds a value not yet applied.
     */
    public boolean isDirty() {
        for(int i = 0; i < fields.length; i++) {
            // Returns at the first field holding a value not yet applied.
            if(fields[i] != null && fields[i].getValue().isModified())
                return true;
        }
        return false;
    }

    /**
     * Shows the rows again, keeping the values not applied and the input being typed.
     */
    public void setValue(Object context) {
        // False keeps the input being typed in the editors; reset passes true.
        showFields(false);
    }

    /**
     * Checks every field; the first one with illegal or missing input throws.
     */
    public void apply() throws Exception {
        for(int i = 0; i < fields.length; i++) {
            if(fields[i] != null)
                fields[i].validate();
        }
    }

    /**
     * Reads: load, then afterLoad.
     */
    public void storeState(ErrorListener errors) throws Exception {
        load(errors);
        afterLoad();
    }

    /**
     * Each configuration reads the rows of this form's fields.
     */
    public void load(ErrorListener errors) throws Exception {
        for(int i = 0; i < configurations.length; i++) {
            // Only ConfigEntry instances read rows; any other kind of configuration is skipped.
            if(configurations[i] instanceof ConfigEntry)
                ((ConfigEntry)configurations[i]).refresh(getLabels(configurations[i]), errors);
        }
    }

    /**
     * Called once the rows are read.
     */
    public void afterLoad() {
    }

    /**
     * Writes: apply(ErrorListener).
     */
    public void loadState(ErrorListener errors) throws Exception {
        apply(errors);
    }

    /**
     * Each configuration writes those rows of this form's fields that hold a value not yet
     * applied.
     */
    public void apply(ErrorListener errors) throws Exception {
        for(int i = 0; i < configurations.length; i++) {
            if(configurations[i] instanceof ConfigEntry) {
                ConfigEntry entry = (ConfigEntry)configurations[i];
                // Only the rows labelled by this form's fields are written, not every row of the
                // entry.
                entry.applyChanges(entry.getAttributes(getLabels(entry)), errors);
            }
        }
    }

    /**
     * Drops the values not applied and shows the rows as read.
     */
    public void reset() {
        for(int i = 0; i < fields.length; i++) {
            if(fields[i] != null)
                fields[i].getValue().reset();
        }
        // Values are dropped first so that the forced update shows the rows as read.
        showFields(true);
    }

    /**
     * Updates the editors of the fields, forced or not, on the event thread: the rows change on
     * the threads that read and write them.
     */
    public void showFields(final boolean force) {
        Runnable update = new Runnable() {
            public void run() {
                for(int i = 0; i < fields.length; i++) {
                    if(fields[i] != null)
                        fields[i].updateEditor(force);
                }
            }
        };
        // On the event thread the editors change before this returns; otherwise the update is
        // queued and may run later.
        if(SwingUtilities.isEventDispatchThread())
            update.run();
        else
            SwingUtilities.invokeLater(update);
    }

    /**
     * The labels of the fields whose rows belong to the configuration.
     */
    public Vector getLabels(Configuration configuration) {
        Vector labels = new Vector();
        for(int i = 0; i < fields.length; i++) {
            // The group is matched by identity, so a field counts only for that very configuration
            // object.
            if(fields[i] != null && fields[i].getValue().getGroup() == configuration)
                labels.add(fields[i].getValue().getLabel());
        }
        return labels;
    }
}

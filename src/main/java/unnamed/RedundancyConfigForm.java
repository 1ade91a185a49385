package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.snmp.SNMP_Session;

/**
 * The form under the redundancy table: the switch's global soft redundancy status, a row of the
 * device's Registry read and written over the session.
 */
public class RedundancyConfigForm {

    /**
     * Each call makes its own Registry, bound to the given session.
     */
    public static ConfigForm createInstance(SNMP_Session session) {
        Registry registry = new Registry();
        registry.setSession(session);
        ConfigForm form = new ConfigFormBase(false) {
            public String getTitle() {
                return SwitchStrings.softRedundancyStatus;
            }

            // Only the first configuration is used. It is the registry set below and must carry
            // the soft redundancy status row.
            public FormField[] createFields(Configuration[] configurations) {
                return new FormField[] {
                    new FormField(SwitchStrings.softRedundancyStatus,
                        configurations[0].getAttribute(SwitchStrings.softRedundancyStatus), new ChoiceEditor())
                };
            }
        };
        // setConfiguration declares a checked exception. It is rethrown unchecked with its cause,
        // so no half-set form is returned.
        try {
            form.setConfiguration(registry);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return form;
    }
}

package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.snmp.SNMP_Session;

/**
 * A wizard whose steps pick ports on the picture for a port mirror, over the device's session
 * and the elements' configurations.
 */
public abstract class WizardBase2 extends WizardNavigator {
    public SNMP_Session session;
    public DM_AppEnv appEnv;
    public Config config;

    /**
     * Sets all three together; until this is called the fields are null.
     */
    public void initialize(SNMP_Session session, DM_AppEnv appEnv, Config config) {
        this.session = session;
        this.appEnv = appEnv;
        this.config = config;
    }

    public abstract MirrorConfig getMirrorConfig();

    public abstract boolean isPortSelectable(PortElement port);

    public abstract void setPort(PortElement port);
}

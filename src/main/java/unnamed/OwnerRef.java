package unnamed;

import jaltatia.snmp.SNMP_Session;

/**
 * What the elements of one agent share: the session that reaches it.
 */
public class OwnerRef {

    /**
     * This is null until setSession is called, and getSession returns null before then.
     */
    public SNMP_Session session = null;

    public SNMP_Session getSession() {
        return session;
    }

    public void setSession(SNMP_Session session) {
        this.session = session;
    }
}

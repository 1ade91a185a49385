package unnamed;

import jaltatia.snmp.SNMP_Session;

/**
 * Told when a session sends a request and when its result arrives or it fails.
 */
public interface SnmpSessionListener {

    void requestSent(SNMP_Session session, SnmpRequest request);

    /**
     * A result and a failure both carry an SnmpException, so listeners handle both through one
     * type.
     */
    void resultReceived(SNMP_Session session, SnmpRequest request, SnmpException error);

    void requestFailed(SNMP_Session session, SnmpRequest request, SnmpException error);
}

package unnamed;

import com.qualelio.services.protocol.snmp.SnmpLocalAuthoritativeSession;
import com.qualelio.services.protocol.snmp.SnmpRemoteAuthoritativeSession;

/**
 * Builds the security contexts of one security model for the sessions that use it.
 */
public interface SecurityModel {

    /**
     * The key under which SecurityModelRegistry stores this model.
     */
    int getModelId();

    boolean isVersionSupported(int version);

    Encodable createLocalContext(SnmpLocalAuthoritativeSession session);

    Encodable createRemoteContext(SnmpRemoteAuthoritativeSession session);
}

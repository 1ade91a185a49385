/*
 * Security model for community-based SNMP: it accepts versions 0 and 1 and builds the same context
 * for local and remote sessions from the session's community pair.
 */
package unnamed;

import com.qualelio.services.protocol.snmp.SnmpLocalAuthoritativeSession;
import com.qualelio.services.protocol.snmp.SnmpRemoteAuthoritativeSession;

/**
 * Community security for SNMPv1 and v2c: the context is the community pair, ready at once.
 */
public class CommunitySecurityModel implements SecurityModel {

    public int getModelId() {
        return 2;
    }

    public boolean isVersionSupported(int version) {
        return version == 0 || version == 1;
    }

    public Encodable createLocalContext(SnmpLocalAuthoritativeSession session) {
        return context(session);
    }

    public Encodable createRemoteContext(SnmpRemoteAuthoritativeSession session) {
        return context(session);
    }

    private Encodable context(SnmpSecureSession session) {
        SecurityParams params = session.getProtocol();
        // The pair holds the community from getCommunity(false), then the one from
        // getCommunity(true), each as bytes in the platform's default charset.
        return new AsciiPair(params.getCommunity(false).getBytes(), params.getCommunity(true).getBytes());
    }
}

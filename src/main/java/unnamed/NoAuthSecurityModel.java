package unnamed;

import com.qualelio.services.protocol.snmp.SnmpLocalAuthoritativeSession;
import com.qualelio.services.protocol.snmp.SnmpRemoteAuthoritativeSession;

/**
 * The user-based security model of SNMPv3. A remote session's context needs the agent's engine
 * to be discovered first, so SnmpSecureSession leaves it to SessionUtil.establish; a local
 * session's context is this engine's own.
 */
public class NoAuthSecurityModel implements SecurityModel {

    public int getModelId() {
        // Number 3 is SNMPv3's user-based security model.
        return 3;
    }

    public boolean isVersionSupported(int version) {
        return version == 3;
    }

    public Encodable createLocalContext(SnmpLocalAuthoritativeSession session) {
        // A local session is authoritative here, so the context carries this engine's own ID.
        return new SessionUtil.EngineContext(SnmpV3Decoder.getInstance().getLocalEngineId());
    }

    public Encodable createRemoteContext(SnmpRemoteAuthoritativeSession session) {
        // This always throws, because the remote agent's engine must be discovered first.
        throw new UnsupportedOperationException("USM contexts are established by SessionUtil.establish");
    }
}

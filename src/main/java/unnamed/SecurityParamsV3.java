package unnamed;

/**
 * A USM user's credentials (security model 3, SNMPv3). Authentication 4 is SHA and 5 is MD5;
 * privacy 8 is DES; level 0 is noAuthNoPriv, 1 authNoPriv and 3 authPriv.
 */
public class SecurityParamsV3 extends SecurityParams {

    public static final int AUTH_SHA = 4;
    public static final int AUTH_MD5 = 5;
    public static final int PRIV_DES = 8;

    public final String userName;
    public final String authPassphrase;
    public final String privPassphrase;
    public final int authProtocol;
    public final int privProtocol;
    public final byte securityLevel;

    public SecurityParamsV3(String userName, String authPassphrase, String privPassphrase, int authProtocol,
            int privProtocol, byte securityLevel) {
        // There are no communities, so getCommunity returns null for both reads and writes.
        super(null, null);
        this.userName = userName;
        this.authPassphrase = authPassphrase;
        this.privPassphrase = privPassphrase;
        this.authProtocol = authProtocol;
        this.privProtocol = privProtocol;
        this.securityLevel = securityLevel;
    }

    public boolean supportsVersion(int version) {
        // Only v3 is supported. v1 and v2c belong to the community parent.
        return version == 3;
    }

    public int getModelId() {
        return 3;
    }
}

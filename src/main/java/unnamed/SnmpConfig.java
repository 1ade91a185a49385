/*
 * Reads SNMP security settings from a parameter map and builds the matching security object. The
 * lookup helpers return a fallback instead of throwing on missing or mistyped values. The parse
 * helpers map fixed names to codes and throw IllegalArgumentException on anything else.
 */
package unnamed;

import java.util.Map;

public class SnmpConfig
{
    /**
     * Integer.decode accepts decimal, 0x hex and leading-zero octal, so "0x10" gives 16. Missing,
     * unparsable and negative values all give -1.
     */
    public static int getInt(String param, Map secParams)
    {
        Object val = secParams.get(param);
        int ret = -1;
        try {
            ret = Integer.decode(val.toString()).intValue();
        } catch (Exception e) {}
        if (ret < 0)
            ret = -1;
        return ret;
    }

    /**
     * A value that is not a String fails the cast and gives null.
     */
    public static String getString(String param, Map secParams)
    {
        String ret = null;
        try {
            ret = (String)secParams.get(param);
        } catch (Exception e) {}
        return ret;
    }

    /**
     * A String value is returned as its bytes in the platform charset. A byte[] value survives
     * because getString then returns null and the second step throws. Anything else gives null.
     */
    public static byte[] getBytes(String param, Map secParams)
    {
        byte[] ret = null;
        try {
            ret = (byte[])secParams.get(param);
        } catch (Exception e) {}
        try {
            ret = getString(param, secParams).getBytes();
        } catch (Exception e) {}
        return ret;
    }

    public static UserBase createSecurityParams(Map params) throws IllegalArgumentException
    {
        String user = getString("User", params);
        String authPass = getString("AuthPass", params);
        String privPass = getString("PrivPass", params);

        String securityLevel = getString("SecurityLevel", params);
        String authScheme = getString("AuthScheme", params);
        String privScheme = getString("PrivScheme", params);

        String sm = getString("SecurityModel", params);
        // Without an explicit model, a User entry selects USM and its absence selects CSM.
        if (sm == null)
            sm = user != null ? "USM" : "CSM";

        // Any model other than "USM" gets community security from the read and write community
        // entries, either of which may be null.
        if (!"USM".equals(sm))
        {
            String rCommunity = getString("RCommunity", params);
            String wCommunity = getString("WCommunity", params);
            return new CommunitySecurity(rCommunity, wCommunity);
        }
        else
        {
            // Level and schemes are set only when given; otherwise the SecurityUser keeps its own
            // settings.
            SecurityUser su = new SecurityUser(user, authPass, privPass);
            if (securityLevel != null)
                su.setSecurityLevel(securityLevel);
            if (authScheme != null)
                su.setAuthProtocol(authScheme);
            if (privScheme != null)
                su.setPrivProtocol(privScheme);
            return su;
        }
    }


    /**
     * The three level names map to 0, 1 and 3; any other value, including null, throws.
     */
    public static byte parseSecurityLevel(String securityLevel)
    {
        byte level;
        if ("NoAuthNoPriv".equals(securityLevel))
            level = (byte)0;
        else if ("AuthNoPriv".equals(securityLevel))
            level = (byte)1;
        else if ("AuthPriv".equals(securityLevel))
            level = (byte)3;
        else
            throw new IllegalArgumentException(securityLevel + " :Unknown secutiry level");
        return level;
    }

    /**
     * Only SHA and MD5 are accepted.
     */
    public static int parseAuthScheme(String authScheme)
    {
        if ("SHA".equals(authScheme))
            return 4;
        else if ("MD5".equals(authScheme))
            return 5;
        else
            throw new IllegalArgumentException(authScheme + " :Unknown authentication scheme");
    }

    /**
     * Only DES is accepted.
     */
    public static int parsePrivScheme(String privScheme)
    {
        if ("DES".equals(privScheme))
            return 8;
        else
            throw new IllegalArgumentException(privScheme + " :Unknown privacy scheme");
    }

    /**
     * V1, V2 and V3 map to 0, 1 and 3; anything else throws.
     */
    public static byte parseVersion(String version)
    {
        byte version_byte;
        if ("V1".equals(version))
            version_byte = (byte)0;
        else if ("V2".equals(version))
            version_byte = (byte)1;
        else if ("V3".equals(version))
            version_byte = (byte)3;
        else
            throw new IllegalArgumentException(version + " :Unknown SNMP version");
        return version_byte;
    }

}

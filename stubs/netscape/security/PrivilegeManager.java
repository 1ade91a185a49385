package netscape.security;

/**
 * Stand-in for another browser JVM's security API, which the program calls only when
 * HostEnvironment finds that browser. Outside it there is no privilege to enable, so the call
 * returns at once.
 */
public class PrivilegeManager {

    /**
     * Empty here, unlike the real manager, which may ask the user and throws when refused.
     */
    public static void enablePrivilege(String privilege) {
    }
}

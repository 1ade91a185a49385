package com.ms.security;

/**
 * Stand-in for one browser JVM's security API, which the program calls only when HostEnvironment
 * finds that browser. Outside it there is nothing to assert, so the call grants at once.
 */
public class PolicyEngine {

    /**
     * Empty here, unlike the real engine, which throws SecurityException when the permission is
     * not granted.
     */
    public static void assertPermission(PermissionID permission) {
    }
}

package com.ms.security;

/**
 * Stand-in for the permission names of one browser JVM's security API, which the program asks
 * for only when HostEnvironment finds that browser. Only the member the program uses.
 */
public class PermissionID {

    public static final PermissionID NETIO = new PermissionID();
}

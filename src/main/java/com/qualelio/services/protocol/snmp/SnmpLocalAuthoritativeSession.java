/*
 * Opens a secure session through initialize with the given host string, two integers and security
 * parameters, passing one empty byte array for both byte arguments; isConnected returns false.
 */
package com.qualelio.services.protocol.snmp;

import java.net.UnknownHostException;

import unnamed.SnmpSessionException;
import unnamed.SnmpSecureSession;
import unnamed.SecurityParams;

/**
 * Session whose isConnected() reports false.
 */
public class SnmpLocalAuthoritativeSession extends SnmpSecureSession
{
    public SnmpLocalAuthoritativeSession(String s, int i, int j, SecurityParams securityparams)
        throws UnknownHostException, IllegalArgumentException, SnmpSessionException
    {
        byte abyte0[] = new byte[0];
        initialize(s, i, j, abyte0, abyte0, securityparams);
    }

    public boolean isConnected()
    {
        return false;
    }
}

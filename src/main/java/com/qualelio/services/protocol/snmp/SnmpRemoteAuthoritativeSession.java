/*
 * Secure session that can be set up two ways: one constructor takes two byte arrays from the
 * caller and fixes the third initialize argument at 3, the other takes that integer from the
 * caller and passes empty byte arrays. isConnected returns true.
 */
package com.qualelio.services.protocol.snmp;

import java.net.UnknownHostException;

import unnamed.SnmpSessionException;
import unnamed.SnmpSecureSession;
import unnamed.SecurityParams;

/**
 * Session whose isConnected() reports true.
 */
public class SnmpRemoteAuthoritativeSession extends SnmpSecureSession
{
    public SnmpRemoteAuthoritativeSession(String s, int i, byte abyte0[], byte abyte1[], SecurityParams securityparams)
        throws UnknownHostException, IllegalArgumentException, SnmpSessionException
    {
        initialize(s, i, 3, abyte0, abyte1, securityparams);
    }

    public SnmpRemoteAuthoritativeSession(String s, int i, int j, SecurityParams securityparams)
        throws UnknownHostException, IllegalArgumentException, SnmpSessionException
    {
        byte abyte0[] = new byte[0];
        initialize(s, i, j, abyte0, abyte0, securityparams);
    }

    public boolean isConnected()
    {
        return true;
    }
}

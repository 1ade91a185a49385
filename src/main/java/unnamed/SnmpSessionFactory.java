/*
 * Implements TransportFactory by constructing remote or local authoritative session objects from
 * an address or event name, a port and security parameters. It also reads properties back from a
 * ConnectionInfo. Each accessor delegates directly to the given context, so a null context throws
 * NullPointerException.
 */
package unnamed;

import com.qualelio.services.protocol.snmp.SnmpLocalAuthoritativeSession;
import com.qualelio.services.protocol.snmp.SnmpRemoteAuthoritativeSession;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Creates SNMP sessions and reads their properties.
 */
public class SnmpSessionFactory implements TransportFactory {

    /**
     * Creates a remote authoritative session.
     */
    public ConnectionInfo connect(String address, int port, byte[] encoded0, byte[] encoded1, SecurityParams params)
    throws UnknownHostException, SnmpSessionException {
	return new SnmpRemoteAuthoritativeSession(address, port, encoded0, encoded1, params);
    }

    /**
     * Creates a remote authoritative session.
     */
    public ConnectionInfo connectById(String address, int port, int retryCount, SecurityParams element)
    throws UnknownHostException, SnmpSessionException {
	// Takes a retry count instead of the two byte arrays that connect takes.
	return new SnmpRemoteAuthoritativeSession(address, port, retryCount, element);
    }

    /**
     * Creates a local authoritative session.
     */
    public ConnectionInfo listen(String eventName, int port, int retryCount, SecurityParams element)
    throws UnknownHostException, SnmpSessionException {
	// Builds a local authoritative session from an event name instead of an address.
	return new SnmpLocalAuthoritativeSession(eventName, port, retryCount, element);
    }

    public InetAddress getAddress(ConnectionInfo context) {
	return context.getAddress();
    }

    public int getPort(ConnectionInfo context) {
	return context.getPort();
    }

    public int getRetryCount(ConnectionInfo context) {
	// Returns the context's getTimeout() value as the retry count.
	return context.getTimeout();
    }

    public SecurityParams getContext(ConnectionInfo context) {
	// The security parameters come from the context's getProtocol().
	return context.getProtocol();
    }

    public Encodable getState(ConnectionInfo context) {
	return context.getStatus();
    }
}

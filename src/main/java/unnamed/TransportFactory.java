package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Provides SNMP network access.
 */
public interface TransportFactory {

    /**
     * Connects to the specified remote host/port.
     *
     * @param remoteHost The hostname/dot-dec IP of the remote host to
     * connect to.
     * @param remotePort The port on the remote host to connect to.
     */
    public ConnectionInfo connect( String remoteHost, int remotePort, byte[] engineId,byte[] engineBoots, SecurityParams context)
            throws UnknownHostException, SnmpSessionException;

    /**
     * Connects to the specified remote host/port.
     *
     * @param remoteHost The hostname/dot-dec IP of the remote host to
     * connect to.
     * @param remotePort The port on the remote host to connect to.
     */
    public ConnectionInfo connectById( String remoteHost, int remotePort, int requestId, SecurityParams context)
            throws UnknownHostException, SnmpSessionException;

    /**
     * Listens at the specified local port for the specified local address.
     *
     * @param localHost The hostname/dot-dec IP address to listen on.
     * @param localPort The port to listen on.
     */
    public ConnectionInfo listen( String localHost, int localPort, int backlog, SecurityParams context)
            throws UnknownHostException, SnmpSessionException;

    /**
     * The accessors below all read their values back from a ConnectionInfo returned by one of the
     * calls above.
     */
    public InetAddress getAddress( ConnectionInfo conn);

    public int getPort( ConnectionInfo conn);

    public int getRetryCount( ConnectionInfo conn);

    public SecurityParams getContext( ConnectionInfo conn);

    public Encodable getState( ConnectionInfo conn);
}

package unnamed;

import java.net.InetAddress;

/**
 * Connection settings and the last request and response of one exchange.
 */
public interface ConnectionInfo {
   String getHost();

   InetAddress getAddress();

   int getPort();

   int getTimeout();

   SecurityParams getProtocol();

   byte[] getRequestBytes();

   byte[] getResponseBytes();

   Encodable getStatus();

   boolean isConnected();

   void setErrorListener(ConnectionListener listener);

   /**
    * Holds a received trap until every session has its security context, then queues it.
    */
   public interface TrapListener extends ConnectionListener {
      void handle(QueueEntry entry);
   }
}

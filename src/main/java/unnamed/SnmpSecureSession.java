package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.qualelio.services.protocol.snmp.SnmpLocalAuthoritativeSession;
import com.qualelio.services.protocol.snmp.SnmpRemoteAuthoritativeSession;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Vector;

import netscape.security.PrivilegeManager;

/**
 * Holds the agent address, SNMP version, context and security settings of a
 * secure SNMP session and establishes its security context.
 *
 * @see com.qualelio.services.protocol.snmp.SnmpLocalAuthoritativeSession
 * @see com.qualelio.services.protocol.snmp.SnmpRemoteAuthoritativeSession
 */

public abstract class SnmpSecureSession implements ConnectionInfo, Serializable
{
   //------------------------------------------------------------------------
   // Context establishment states
   //------------------------------------------------------------------------
   private final static int NOT_STARTED = 0x0000;
   private final static int PENDING     = 0x0001;
   private final static int ESTABLISHED = 0x0002;
   private final static int AUTHORIZED  = 0x0003;

   //------------------------------------------------------------------------
   // Set by initialize()
   //------------------------------------------------------------------------
   public String                   addressText;
   public InetAddress              agentAddress;
   public int                      agentPort;
   public int                      snmpVersion;
   public byte[]                   contextEngineId;
   public byte[]                   contextName;
   public SecurityParams           securityInfo;
   //------------------------------------------------------------------------
   // Used to associate this object with its secure context
   //------------------------------------------------------------------------
   public Encodable                    secureSession;
   //------------------------------------------------------------------------
   // Key cache buffer
   //------------------------------------------------------------------------
   public byte[]                   cachedKey = null;
   public InetAddress              localAddress;
   //------------------------------------------------------------------------
   // For asynchronous use of context establishment
   //------------------------------------------------------------------------
   public int                      state = NOT_STARTED;
   public Vector                   pendingCallbacks = new Vector();
   public SessionCallback          completionCallback = new MySessionCallback();

   //------------------------------------------------------------------------
   // Private inner classes
   //------------------------------------------------------------------------
   private class MySessionCallback implements SessionCallback
   {
      /**
       * Runs when asynchronous context establishment ends; a null context means establishment
       * finished without authorization.
       */
      public void onResult(Encodable context, Exception e)
      {
         // Holds the same lock as setErrorListener so no listener is added between notifying the
         // queue and clearing it.
         synchronized(pendingCallbacks)
         {
            secureSession = context;
            state = (context == null? ESTABLISHED: AUTHORIZED);

            if (context != null)
               cachedKey = SessionUtil.extractKey(context);

            // Every queued listener gets the final state and the exception, once, then the queue
            // is emptied.
            for (int i=0; i<pendingCallbacks.size(); i++)
               ((ConnectionListener)pendingCallbacks.elementAt(i)).onError(state, e);

            pendingCallbacks.removeAllElements();
         }
      }
   }
   //------------------------------------------------------------------------
   // Public Constructors
   //------------------------------------------------------------------------
   /**
    * Default constructor.
    * Use the provided <code>initialize()</code> method to populate.
    *
    */

   public SnmpSecureSession()
   {
      return;
   }
   //------------------------------------------------------------------------
   // Public instance methods
   //------------------------------------------------------------------------

   public int getState()
   {
      return state;
   }

   /**
    * Populates this session with the agent's address, port, SNMP version,
    * context and the client's security settings.
    *
    * @param sIPAddress The IP address or host name of the agent
    * @param iAgentPort The port of the agent, must be > 0
    * @param iSnmpVersion The SNMP version (0, 1 or 3)
    * @param bContextEngineID The context engine ID, cannot be null
    * @param bContextName The context name, cannot be null
    * @param spSecurityInfo The client's security settings
    *
    * @throws <code>UnknownHostException</code> when sIPAddress cannot be resolved
    * @throws <code>SnmpSessionException</code> when the service cannot be started or the version is not supported by security
    * @throws <code>IllegalArgumentException</code> when invalid iSnmpVersion passed in
    * @throws <code>IllegalArgumentException</code> when invalid iAgentPort passed in
    * @throws <code>IllegalArgumentException</code> when null bContextEngineID or bContextName passed in
    *
    */

   public void initialize(String sIPAddress, int iAgentPort, int iSnmpVersion,
                          byte[] bContextEngineID, byte[] bContextName,
                          SecurityParams spSecurityInfo)
             throws UnknownHostException, IllegalArgumentException,
                    SnmpSessionException
   {
      // Environment 1 and 2 need an explicit network permission before resolving hosts or opening
      // sockets; other values skip this.
      if (HostEnvironment.getEnvironment() == 1) {
         PrivilegeManager.enablePrivilege("UniversalConnect");
      } else if (HostEnvironment.getEnvironment() == 2) {
         PolicyEngine.assertPermission(PermissionID.NETIO);
      }
      if (iSnmpVersion!=0 &&
          iSnmpVersion!=1 &&
          iSnmpVersion!=3)
         throw new IllegalArgumentException(
               "iSnmpVersion (" + iSnmpVersion + ") unknown");

      localAddress = InetAddress.getLocalHost();
      // Resolving here fails early with UnknownHostException for a bad address before any other
      // state is set.
      agentAddress = InetAddress.getByName(sIPAddress); //Validation step
      addressText = AddressFormat.toDottedString(agentAddress.getAddress());

      if (iAgentPort <= 0)
         throw new IllegalArgumentException(
               "iAgentPort (" + iAgentPort + ") must be > 0");

      agentPort = iAgentPort;
      snmpVersion = iSnmpVersion;

      //------------------------------------------------------------------
      // Create pump (if already started, use existing OK)
      //------------------------------------------------------------------
      InformHandler ihModel = null;

      try
      {
         // Reuses the already running inform handler if present; socket failure is reported as a
         // session exception.
         ihModel = SnmpLocalInterfaces.getService().getInformHandler();
      }
      catch (SocketException e)
      {
         throw new SnmpSessionException(
               "Couldn't start service and register USM/CSM Security Models: " +
               e.getMessage());
      }

      // The version must be accepted both by the security settings and by the registered model for
      // those settings.
      if (!spSecurityInfo.supportsVersion(snmpVersion))
         throw new SnmpSessionException(
               "iSnmpVersion (" + iSnmpVersion + ") unsupported by security info");

      SecurityModel sm = ((SecurityModelRegistry) ihModel).
                         getModel(spSecurityInfo.getModelId());
      if (!sm.isVersionSupported(snmpVersion))
         throw new SnmpSessionException(
               "iSnmpVersion (" + iSnmpVersion + ") unsupported by security model");

      if (bContextEngineID == null)
         throw new IllegalArgumentException(
               "bContextEngineID cannot be null");

      if (bContextName == null)
         throw new IllegalArgumentException(
               "bContextName cannot be null");

      // Copies keep later changes to the caller's arrays out of this session and its key.
      contextEngineId = copyBytes(bContextEngineID);
      contextName = copyBytes(bContextName);
      securityInfo = spSecurityInfo;

      // Only the exact two session classes are accepted; a subclass of either falls to the
      // unknown-type error.
      if (this.getClass() == SnmpLocalAuthoritativeSession.class)
      {
         secureSession = sm.createLocalContext((SnmpLocalAuthoritativeSession) this);
         state = AUTHORIZED;
      }
      else if (this.getClass() == SnmpRemoteAuthoritativeSession.class)
      {
         // For noAuth models no context is built here; it is left for setErrorListener to start on
         // demand.
         if (sm instanceof NoAuthSecurityModel)
         {
            //-----------------------------------------------------------------
            // For noAuth models the context is not created here
            //-----------------------------------------------------------------
            state = NOT_STARTED;
         }
         else
         {
            secureSession = sm.createRemoteContext((SnmpRemoteAuthoritativeSession) this);
            state = AUTHORIZED;
         }
      }
      else
         throw new SnmpSessionException(
            "Unknown SecureSession type: " + this.getClass());

      return;                                          // populate
   }
   //
   // Methods from ConnectionInfo
   //
   public String getHost()
   {
      return addressText;
   }
   public InetAddress getAddress()
   {
      return agentAddress;
   }
   public int getPort()
   {
      return agentPort;
   }
   /**
    * Returns the SNMP version, not a timeout value.
    */
   public int getTimeout()
   {
      return snmpVersion;
   }
   public SecurityParams getProtocol()
   {
      return securityInfo;
   }
   public byte[] getRequestBytes()
   {
      return contextEngineId;
   }
   public byte[] getResponseBytes()
   {
      return contextName;
   }
   public Encodable getStatus()
   {
      return secureSession;
   }
   public String buildKey()
   {
      String sessionUUID = "";

      if (secureSession != null)
         sessionUUID = secureSession.toString2();

      try
      {
         return ":" + addressText + ":" + agentPort + ":" + snmpVersion + ":" +
                      new String(contextEngineId, "ASCII") + ":" +
                      new String(contextName, "ASCII") + ":" + sessionUUID;
      }
      catch (UnsupportedEncodingException e)
      {
         return ":" + addressText + ":" + agentPort + ":" + snmpVersion + ":" +
                      new String(contextEngineId) + ":" +
                      new String(contextName) + ":" + sessionUUID;
      }
   }
   public String getUniqueId()
   {
      // Adding the hash code makes ids differ between objects with equal keys.
      return (hashCode() + 58) + buildKey();
   }

   /**
    * Notifies the listener at once if already authorized; otherwise queues it and starts
    * establishment unless one is already pending, so concurrent callers share one attempt.
    */
   public void setErrorListener(ConnectionListener l)
   {
      TransportFactory sockets;
      InetAddress localAddr;
      int retries;
      int timeout;
      SecurityParamsV3 protocol;

      synchronized(pendingCallbacks)
      {
         if (state == AUTHORIZED)
            l.onError(AUTHORIZED, null);
         else
         {
            pendingCallbacks.add(l);

            if (state == PENDING)
               return;              // Someone else is generating a context

            // Otherwise we should start it
            sockets = SnmpLocalInterfaces.getDefaultConfig();
            localAddr = sockets.getAddress(this);
            retries = sockets.getRetryCount(this);
            timeout = sockets.getPort(this);
            protocol = (SecurityParamsV3) sockets.getContext(this);

            // State is set to PENDING before the asynchronous start so a caller arriving during it
            // only queues.
            state = PENDING;
            SessionUtil.establish(localAddr, retries, timeout, protocol, completionCallback);
         }
      }
   }

   //------------------------------------------------------------------------
   // Private instance methods
   //------------------------------------------------------------------------
   private byte[] copyBytes(byte[] cIn)
   {
      int lenIn = cIn.length;
      byte[] cOut = new byte[lenIn];

      for (int i=0; i < lenIn; i++)
         cOut[i] = cIn[i];

      return cOut;
   }
}

/*
 * Static access point for the SNMP service. getService checks the feature flag and requests
 * network permission from the host environment, then on its first call creates one SnmpServiceImpl
 * and its DebugFlags configuration. The socket helpers use reflection to apply and read buffer
 * sizes, relying on that configuration. getDefaultConfig lazily creates one shared
 * SnmpSessionFactory.
 */
package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.SocketException;

import netscape.security.PrivilegeManager;

public class SnmpLocalInterfaces
{

   private static boolean isLicenseExpired()
   {
      // The license counts as expired whenever FeatureFlags reports disabled.
      return FeatureFlags.isDisabled();
   }


   /**
    * Applies the configured buffer size to the socket through reflection.
    */
   public static void setBufferSizes (DatagramSocket port)
   {
      // Needs getService to have run first: configuration is null until then, and this read sits
      // outside the try.
      int bufferSize = configuration.getBufferSize();
      // Sizes below DebugFlags.minBufferSize leave the socket untouched.
      if (bufferSize >= DebugFlags.minBufferSize)
      {
         try
         {
            Class  sockCls = port.getClass(),
                   argCls[] = new Class[] { Integer.TYPE };
            Object argObj = new Integer(bufferSize);

            // The setters are looked up by name with one int parameter. Any failure, from lookup
            // to invocation, is ignored; if the send setter fails, the receive setter is not
            // called.
            Method sendFunc = sockCls.getMethod("setSendBufferSize", argCls);
            Method receiveFunc = sockCls.getMethod("setReceiveBufferSize", argCls);
            sendFunc.invoke(port, new Object[] { argObj });
            receiveFunc.invoke(port, new Object[] { argObj });
         }
         catch (Exception exc) { }
      }
   }


   public static int getReceiveBufferSize (DatagramSocket port)
   {
      int size;

      Class  sockCls = port.getClass();
      Object obj     = null;

      // Any reflection failure makes the method return 8192 instead.
      try
      {
         Method func = sockCls.getMethod("getReceiveBufferSize",  new Class[0]);
         obj = func.invoke(port, new Object[0]);
         size = ((Integer)obj).intValue();

         // A reported size below the minimum is raised to the minimum.
         if (size < DebugFlags.minBufferSize)
            size = DebugFlags.minBufferSize;
      }
      catch (Exception exc) {  size = 8192;  }

      return size;
   }


  /**
   * Get the service.
   */
   public static synchronized SnmpService getService() throws SocketException
   {
      // The license check runs on every call, before the permission request and before the service
      // is created.
      if( isLicenseExpired() )
      {
         throw new SocketException("Your license to use jSNMP has expired.");
      }
      // Environment code 1 enables UniversalConnect through PrivilegeManager, and code 2 asserts
      // NETIO through PolicyEngine; any other code requests nothing.
      if( HostEnvironment.getEnvironment() == 1 )
      {
         PrivilegeManager.enablePrivilege( "UniversalConnect" );
      }
      else if( HostEnvironment.getEnvironment() == 2 )
      {
         PolicyEngine.assertPermission( PermissionID.NETIO );
      }

      // Service and configuration are created together only on the first call; later calls return
      // the same service.
      if (service == null)
      {
         configuration = new DebugFlags();

         service = new SnmpServiceImpl();
      }

      return service;
   }


   public static synchronized DebugFlags getServiceConfiguration (SnmpService svc)
      throws IllegalArgumentException
   {
      if( isLicenseExpired() )
      {
         throw new IllegalArgumentException("Your license to use jSNMP has expired.");
      }

      // svc is checked only for null; the configuration returned is the shared one, which is null
      // until getService creates it.
      if (svc == null)
      {
         throw new IllegalArgumentException("SnmpLocalInterfaces.getServiceConfiguration()" +
                                            " requires a valid SnmpService as a parameter.");
      }

      return configuration;
   }


   /**
    * Returns the shared transport factory, creating it on first use.
    */
   public static synchronized TransportFactory getDefaultConfig()
   {
      // Because the method is synchronized, concurrent first calls cannot build two factories.
      if (defaultConfig == null)
         defaultConfig = new SnmpSessionFactory();
      return defaultConfig;
   }


   /**
    * Written only by getService.
    */
   private static DebugFlags configuration = null;
   private static LocalInterfaceList localInterfaces = null;
   private static SnmpServiceImpl service = null;
   private static TransportFactory defaultConfig = null;

}

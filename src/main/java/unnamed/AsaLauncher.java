/*
 * Launches an external ASA program for a device, a module or a port. It reads the device's
 * registration name over SNMP, then starts the program at the path held in SettingsStore with "-a"
 * and that name, optionally adding a "-c" command for a media change or a port display. Port
 * identifiers are read through the static DM_AppEnv, which setEnv must set first. Fixed user
 * messages and an enabled flag are kept for callers.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.mg.ModuleG700;
import jaltatia.p330dm.element.mg.PortMM;
import jaltatia.snmp.SNMP_Session;

import java.io.IOException;
import java.util.Vector;

import lucent.util.StringLoader;

/**
 * This class represents the ASA launcher.
**/

public class AsaLauncher
{

    /**
     * The four messages are looked up once through StringLoader, when the class loads; the getters
     * at the end return them unchanged.
     */
    private final static String asaNotInstalledMessage = StringLoader.getInstance().c("ASA is not installed!");
    private final static String unableToCommunicateMessage = StringLoader.getInstance().c("Unable to communicate with the device!");
    private final static String notRegisteredMessage = StringLoader.getInstance().c("This device is not registered!");
    private final static String launchFailedMessage = StringLoader.getInstance().c("Failed to launch ASA!");

    /**
     * Set only by setEnv. getConfigValue reads models through it, so while it is null every
     * getConfigValue call returns null.
     */
    private static DM_AppEnv env = null;
    /**
     * Starts true; only setEnabled changes it and only isEnabled reads it here.
     */
    private static boolean enabled = true;

    /**
     * Both OIDs go into one GET request in getRegistrationName, so state and name come from the
     * same exchange.
     */
    private static final Vector registrationOids = new Vector();

    private static final VarBind registrationStateOid = new VarBind(".1.3.6.1.4.1.6889.2.9.1.3.1.0");

    private static final VarBind registrationNameOid = new VarBind(".1.3.6.1.4.1.6889.2.9.1.3.2.0");

    /**
     * Fills registrationOids in state-then-name order when the class loads, before any method can
     * send it.
     */
    static
    {
      registrationOids.add(registrationStateOid);
      registrationOids.add(registrationNameOid);
    }

   static public String getAsaPath()
   {
    // A null result means no path is configured.
    String asapath = SettingsStore.getInstance().get("DSA_PATH", true);
     return asapath;
   }

   static public boolean isAsaInstalled()
   {
     // ASA counts as installed whenever the path setting exists; the file itself is not checked.
     return  getAsaPath() != null;
   }

     /**
      * Uses the module's own session, so the registration name is that module's; an unregistered
      * module makes getRegistrationName throw IllegalStateException.
      */
     public static Process launchAsa(ModuleG700 m)
      throws IOException, IllegalStateException, SnmpException
    {
        SNMP_Session session = m.getSessionHolder().getSession();

        return launchAsaCommand(getRegistrationName(session));
    }


    public static Process launchAsaCommand(String r) throws IOException
    {
        String cmd = getAsaPath();

        // This quoted single string is only written to standard error; the process is started from
        // the argument array below.
        cmd = cmd + " -a \"" + r + "\"";

        System.err.println ("ASA Launch perform command: " + cmd);
        // For example, r "gw 1" gives the arguments path, -a, gw 1, so a name containing spaces
        // stays one argument.
        Process p = execAsa(new String[] { "-a", r });

        return p;
    }

    private static Process execAsa(String[] args) throws IOException
    {
        Vector cmd = new Vector();
        // The path is passed as a single argument, so spaces in it are kept; a null path becomes
        // the word "null".
        cmd.add(String.valueOf(getAsaPath()));
        for (int i = 0; i < args.length; i++)
        {
            cmd.add(args[i]);
        }
        // Passing an array to exec means nothing is split on spaces.
        return Runtime.getRuntime().exec((String[]) cmd.toArray(new String[0]));
    }


    public static Process launchAsaWithMedia(ModuleG700 m)
      throws IOException, IllegalStateException, SnmpException
    {
        SNMP_Session session = m.getSessionHolder().getSession();

        // Like launchAsa, but also asks ASA to change media to the module's id from
        // Mg700ConfigForm.getAssignedId.
        return launchAsaWithMediaCommand( getRegistrationName(session),
                                            Mg700ConfigForm.getAssignedId(m));
    }

    public static Process launchAsaWithMediaCommand( String r, String mediaSpec ) throws IOException
    {
        String cmd = getAsaPath();

        cmd = cmd + " -a \"" + r + "\"" + " -c \"change media "+ mediaSpec +"\"";

        System.err.println ("ASA Launch perform command: " + cmd);
        // With mediaSpec "2", the last argument is the single string "change media 2".
        Process p = execAsa(new String[] { "-a", r, "-c", "change media " + mediaSpec });

        return p;
    }

    public static Process launchAsaForPort(PortMM port)
      throws IOException, IllegalStateException, SnmpException
    {

        // If getConfigValue fails, it returns null, and the command becomes "display port null".
        return launchAsaPortCommand(  getRegistrationName (port.getOwner().getSession()),
                                      (String) getConfigValue (port, ConfigLabels.portIdentifier));
    }


    public static Process launchAsaPortCommand(String r, String port) throws IOException
    {
        String cmd = getAsaPath();

        cmd = cmd + " -a \"" + r + "\"" + " -c \"display port "+ port +"\"";

        System.err.println ("ASA Launch perform command: " + cmd);
        Process p = execAsa(new String[] { "-a", r, "-c", "display port " + port });

        return p;
    }

  /**
   * Reads the configuration entry for the key from the device and gives its property; null on any
   * failure.
   */
  static public Object getConfigValue (Object key, String value)
  {
    Object result = null;
    Configuration config = null;

    try
    {
      // The Configuration class is resolved once and cached in configurationClass; the model for
      // that class then gives the entry for key.
      config = (Configuration)
        env.getModel(configurationClass == null ? (configurationClass = classForName("jaltatia.config.Configuration")) : configurationClass).getConfiguration(key);

      ((ConfigEntry)config).refresh(null, null);
      // The entry is refreshed before the attribute is read. Any exception, including a failed
      // cast or a null env, gives null.
      result = config.getAttribute(value).getValue();
    }
    catch (Exception e)
    {
      result = null;
    }
    return result;
  }

  public static Class configurationClass;



    /**
     * The GET is sent first and both values are then read back from the session's value cache, so
     * the send must come before the reads.
     */
    public static String getRegistrationName (SNMP_Session session) throws SnmpException, IllegalStateException
    {
        // Get name and check state
        session.send(SnmpRequest.getRequest(registrationOids));

        // Only a state equal to OidSuffixes2.code97 counts as registered; any other state throws.
        if (OidSuffixes2.code97.equals(
            session.getStatistics().getValue(registrationStateOid)))
        {
            String s = session.getStatistics().getValue(registrationNameOid).toString();
            return s;
        }
        else
        {
            throw new IllegalStateException("RegistrationState is: cmgRegistrationState_notRegistered");
        }
    }

  public static Class classForName(String className)
  {
   try
   {
       return Class.forName(className);
   }
   catch(ClassNotFoundException classnotfoundexception)
   {
       // Because this is an Error, getConfigValue's catch of Exception does not absorb it.
       throw new NoClassDefFoundError(classnotfoundexception.getMessage());
   }
  }


  public static DM_AppEnv setEnv(DM_AppEnv env)
  {
    AsaLauncher.env = env;
    // Returns its argument so a caller can chain the assignment.
    return env;
  }


  public static boolean isEnabled()
  {
    return enabled;
  }


  public static boolean setEnabled(boolean enabled)
  {
    AsaLauncher.enabled = enabled;
    // Returns the value just set.
    return enabled;
  }


  public static String getAsaNotInstalledMessage()
  {
    return asaNotInstalledMessage;
  }


  public static String getUnableToCommunicateMessage()
  {
    return unableToCommunicateMessage;
  }


  public static String getNotRegisteredMessage()
  {
    return notRegisteredMessage;
  }


  public static String getLaunchFailedMessage()
  {
    return launchFailedMessage;
  }




}

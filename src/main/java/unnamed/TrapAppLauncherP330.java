/*
 * Trap managers launcher that picks the SNMP session and the panel from the single selected node.
 * A ModuleG700 gets a media gateway panel and a PluginWan gets a WAN panel; anything else gets a
 * stack panel, which is the SNMPv3 one if that class can be loaded by reflection. An existing
 * TrapApp is reused only when its panel's session has the same address as the session the current
 * selection resolves to.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.p330dm.element.mg.ModuleG700;
import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.snmp.SNMP_Session;

import java.lang.reflect.Method;

public class TrapAppLauncherP330 extends AbstractTrapAppLauncher
{
  private final static Log log = LogManager.getLogger("jaltatia.p330dm.trap.app.TrapAppLauncherP330");

  /**
   * Resolved on first use in getTrapManagersPanel and reused there; together with appEnvClass, it
   * gives the parameter types for the reflective lookup.
   */
  public static Class snmpSessionClass;

  public static Class appEnvClass;

  /**
   * A trap app matches when it uses a session with the same address.
   */
  public boolean matches(App app, DM_AppEnv appenv)
  {
    if (!(app instanceof TrapApp))
    {
      return false;
    }

    SNMP_Session snmpsession1 = getSnmpSession(appenv).getSession();
    // The model of a TrapApp is expected to be a TrapManagersPanel.
    SNMP_Session snmpsession2 = ((TrapManagersPanel) ((TrapApp) app).getModel()).getSession();
    // Addresses are compared with equals, so two distinct session objects for the same address
    // still match.
    return snmpsession1.getAddress().equals(snmpsession2.getAddress());
  }

  public TrapPanelBase getTrapManagersPanel(DM_AppEnv appenv)
  {
    TrapPanelBase trappanel = null;
    // The selection is read again in getSnmpSession, which checks node types in the same order, so
    // the panel and the session follow one selection.
    AbstractNode node = (AbstractNode) getSingleSelection(appenv);
    SNMP_Session snmpsession = getSnmpSession(appenv).getSession();
    // A null selection falls through to the stack panel.
    if (node != null && (node instanceof ModuleG700))
    {
      trappanel = TrapManagersPanel.createMGTrapManagerPanel(snmpsession, ((ModuleG700) node).getModelName(), appenv);
    }
    else
    {
      if (node != null && (node instanceof PluginWan))
      {
        trappanel = TrapManagersPanel.createWANTrapManagerPanel(snmpsession, ((PluginWan) node).getTitle(), appenv);
      }
      else
      {
        Object obj = null;
        // The SNMPv3 panel is loaded by reflection; the stack panel is the fallback.
        try
        {
          // The SNMPv3 panel class is loaded by name when this code runs.
          Class panelClass = Class.forName("jaltatia.p330dm.trap.snmpv3.P330TrapManagersPanelSNMPV3");
          Method method = panelClass.getDeclaredMethod("createStackTrapManagerPanelSNMPV3", new Class[]{
                  snmpSessionClass == null ? (TrapAppLauncherP330.snmpSessionClass = classForName("jaltatia.snmp.SNMP_Session")) : snmpSessionClass,
                  appEnvClass == null ? (TrapAppLauncherP330.appEnvClass = TrapAppLauncherP330.classForName("jaltatia.dm.app.DM_AppEnv")) : appEnvClass
          });
          // The Class object is passed as the invoke target; Java ignores the target when the
          // method is static.
          trappanel = (TrapPanelBase) method.invoke(panelClass, new Object[]
                  {
                          snmpsession, appenv
                  });
        }
        catch (Throwable throwable)
        {
          // Catching Throwable covers a missing class, a missing method and anything thrown inside
          // the call; each case is logged and then falls back to the plain stack panel.
          log.error("Failed in: TrapAppLauncherP330.getTrapManagersPanel ", throwable);
          trappanel = TrapManagersPanel.createStackTrapManagerPanel(snmpsession, appenv);
        }
      }
    }
    return trappanel;
  }

  /**
   * Returns the session holder of the selected module or WAN plugin, or of the device.
   */
  public OwnerRef getSnmpSession(DM_AppEnv appenv)
  {
    AbstractNode node = (AbstractNode) getSingleSelection(appenv);
    if (node != null && node instanceof ModuleG700)
    {
      return ((ModuleG700) node).getSessionHolder();
    }
    if (node != null && node instanceof PluginWan)
    {
      // A PluginWan selection supplies its getConfig holder as the session holder.
      return ((PluginWan) node).getConfig();
    }
    else
    {
      return appenv.getDeviceContext().getOwner();
    }
  }


  public static Class classForName(String classname)
  {
    try
    {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      // Inside the try in getTrapManagersPanel, this Error is still caught and leads to the
      // fallback panel.
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

}

package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class ClearCam
{
  /**
   * A single shared VarBind; its value is reset before each send.
   */
  public static VarBind clearCamOid = new VarBind(".1.3.6.1.4.1.81.28.1.5.1.1.32.1");

  private final static Log log = LogManager.getLogger("jaltatia.dm.ethernet.ClearCam");

  public static void clearCam (SNMP_Session snmpsession) throws Exception
  {
    // The value is set before sending, because the shared VarBind is reused on every call.
    clearCamOid.setValue(IntegerConstants.value1I);
    snmpsession.sendSet(clearCamOid);
  } // public static void clearCam (SNMP_Session snmpsession)


  /**
   * Confirm and clear the cam.
   * @param appEnv the DM appl env.
   */
  public static void confirmAndClearCam (DM_AppEnv appEnv)
  {
    SNMP_Session snmpsession = appEnv.getDeviceContext().getOwner().getSession();
    // The flag starts as true and is cleared only if the clear call throws.
    boolean clearFlag[] = new boolean[] {true};

    final boolean success[] = clearFlag;
    final SNMP_Session ses = snmpsession;
    Runnable clearIt = new Runnable()
    {

      public void run()
      {
        try
        {
          clearCam (ses);
        }
        catch (Exception exception)
        {
          log.error("Failed in: clearCam ", exception);
          // The error is recorded in the array because the runnable cannot return a result.
          success[0] = false;
        }
      }

    };

    Component component = appEnv.getPanel();
    // With the platform's constants, option type 0 gives Yes and No and message type 3 is a
    // question.
    int result = JOptionPane.showOptionDialog(component, "Do you realy want to clear the CAM on this device?"
                , "Clear CAM", 0, 3, null, null, null);
    if (result == 0)  // Yes
    {
      // The failure check straight after this call is valid only if ViewUtils.runTask has finished the
      // runnable when it returns.
      ViewUtils.runTask(clearIt, component);
      // The error dialog is shown only while the panel is still displayable.
      if (!success[0] && component.isDisplayable())
      {
        JOptionPane.showMessageDialog(component, "Failed to Clear CAM", "Clear CAM", 0);
      }
    } // if yes
  } // public static void confirmAndClearCam (DM_AppEnv appEnv)


  /**
   * Create menu item.
   * @return the menu item.
   * @param appEnv the DM appl env.
   */
  public static JMenuItem createMenuItem (final DM_AppEnv appEnv)
  {
    JMenuItem menuItem = new JMenuItem("Clear CAM");

    menuItem.addActionListener( new ActionListener ()
    {
      private final DM_AppEnv  localEnv = appEnv;
      public void actionPerformed (ActionEvent e)
      {
        confirmAndClearCam (localEnv);
      }
    } );

    return menuItem;
  } // public static JMenuItem createMenuItem (final DM_AppEnv appEnv)

  /**
   * Gets the Log attribute of the ClearCam class
   *
   * @return The Log value
   */
  public static Log getLog()
  {
    return log;
  }

  } // public class ClearCam

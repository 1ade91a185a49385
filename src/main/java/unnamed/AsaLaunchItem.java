package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.mg.MediaModule;
import jaltatia.p330dm.element.mg.ModuleG700;
import jaltatia.p330dm.element.mg.PortMM;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

/**
 * A menu item that launches the site-administration program (AsaLauncher) for the selected media
 * gateway, media module (with its media) or media port; the launcher's messages tell why it could
 * not.
 */
public class AsaLaunchItem extends ActionMenuItem {
  public static String TITLE = "Launch ASA";

  public AsaLaunchItem(final DM_AppEnv appEnv) {
    super(TITLE, "agent.gif", "agent.gif", TITLE, false);
    // The launcher's environment is static, so the last item made sets it for all items.
    AsaLauncher.setEnv(appEnv);
    setNode(new AbstractNode2(TITLE) {
      public void perform() {
        launch(FormSourceBase.getSingleSelection(appEnv));
      }
      public boolean isEnabled() {
        Object selected = FormSourceBase.getSingleSelection(appEnv);
        // A media module counts only when it sits in a G700 module, the type launch casts it to.
        return AsaLauncher.isEnabled() && (selected instanceof ModuleG700 || selected instanceof PortMM
            || selected instanceof MediaModule && ((MediaModule)selected).getModule() instanceof ModuleG700);
      }
    });
  }

  /**
   * Runs the program for the element, or tells the user why it cannot: not installed, the gateway
   * not registered, no answer from the gateway, or the program failed to start.
   */
  public static Process launch(Object selected) {
    String message = null;
    try {
      // The installation is checked first, so a missing program is reported whatever is selected.
      if (!AsaLauncher.isAsaInstalled())
        message = AsaLauncher.getAsaNotInstalledMessage();
      else if (selected instanceof ModuleG700)
        return AsaLauncher.launchAsa((ModuleG700)selected);
      else if (selected instanceof MediaModule)
        return AsaLauncher.launchAsaWithMedia((ModuleG700)((MediaModule)selected).getModule());
      else
        return AsaLauncher.launchAsaForPort((PortMM)selected);
    } catch (IllegalStateException e) {
      message = AsaLauncher.getNotRegisteredMessage();
    } catch (SnmpException e) {
      message = AsaLauncher.getUnableToCommunicateMessage();
    } catch (Exception e) {
      // Any other failure, including a selection of another type that fails the PortMM cast, gives
      // the general message.
      message = AsaLauncher.getLaunchFailedMessage();
    }
    // Reached only when nothing was launched; the null return tells the caller so.
    ViewUtils.showMessage(null, message, TITLE, JOptionPane.ERROR_MESSAGE);
    return null;
  }
}

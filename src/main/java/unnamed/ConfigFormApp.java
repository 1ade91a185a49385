/*
 * Shows a configuration form for one selected element. init looks up a factory in the app
 * environment's models under the ConfigForm class and asks it for a panel for the element. When it
 * gets one, init registers a device-model listener, wraps the panel in a ConfigForm2 dialog and
 * sets a help id chosen by the element's kind. The listener clears the panel value and refreshes
 * dialog buttons on each device-model change, and reset removes it. onEvent deselects this app
 * when an event's context no longer contains the element.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.dm.lag.LAG_Element;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class ConfigFormApp implements App {
   private static final Log LOG = LogManager.getLogger("jaltatia.dm.config.app.ConfigFormApp");
   public Titled element = null;
   public DM_AppEnv appEnv = null;
   public ConfigPanel2 form = null;
   public ConfigurablePanel configForm = null;
   /**
    * Runs on any device-model vector change and passes null to configForm.setValue. ConfigForm2
    * extends BasicFormDialog, so forms built by createForm also get their buttons re-evaluated.
    */
   public CacheMonitor.ChangeListener listener = new CacheMonitor.ChangeListener() {
      public void onChanged(Vector rows, String name, Object value) {
         ConfigFormApp.this.configForm.setValue((Object)null);
         if (ConfigFormApp.this.form instanceof BasicFormDialog) {
            ((BasicFormDialog)ConfigFormApp.this.form).updateButtons();
         }

      }
   };
   /**
    * Resolved lazily by init and then reused.
    */
   public static Class configFormClass;

   public boolean init(Titled element, DM_AppEnv appEnv) {
      if (LOG.isDebugEnabled()) {
         LOG.debug("init of ConfigFormApp, element is " + element);
      }

      this.element = element;
      this.appEnv = appEnv;
      // The class is looked up once and cached; if it is missing, classForName raises
      // NoClassDefFoundError. The cast requires the model stored under that class to be a
      // ConfigFormListener.
      this.configForm = (ConfigurablePanel)((ConfigFormListener)appEnv.getModels().get(configFormClass == null ? (configFormClass = classForName("jaltatia.config.form.ConfigForm")) : configFormClass)).createFor(element);
      // When no panel exists for the element, init reports failure before any listener is
      // registered and leaves form null.
      if (this.configForm == null) {
         return false;
      } else {
         appEnv.getDeviceModel().addVectorListener(this.listener);
         this.form = this.createForm(this.configForm);
         // The help id follows the element's kind; for example, a Port that is not the device
         // context gets "Port_Configuration".
         HelpManager.setHelpId(this.form.getPanel(), this.getTitleFor(element));
         return true;
      }
   }

   public String getTitleFor(Titled element) {
      // The device-context check comes first, so the device itself maps to "Device_Information"
      // whatever its type. An element matching none of the cases gives an empty string.
      return element.equals(this.appEnv.getDeviceContext()) ? "Device_Information" : (element instanceof Module ? "Module_Configuration" : (element instanceof LAG_Element ? "LAG_Configuration" : (element instanceof Port ? "Port_Configuration" : "")));
   }

   /**
    * Initialises the dialog with the configForm field, which init sets to the same panel before
    * calling here. The constructor's checked Exception escapes unchecked through sneakyThrow.
    */
   public ConfigPanel2 createForm(ConfigurablePanel panel) {
      try {
         BasicFormDialog dialog = new ConfigForm2(this);
         dialog.initForm(this.configForm);
         return dialog;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public Titled getElement() {
      return this.element;
   }

   public ConfigPanel2 getDialog() {
      return this.form;
   }

   public boolean isVisible() {
      return true;
   }

   public boolean isModified() {
      return false;
   }

   /**
    * Removes the listener added in init and stops the form's status timer; it must be called to
    * stop updates.
    */
   public void reset() {
      this.appEnv.getDeviceModel().removeVectorListener(this.listener);
      if (this.configForm instanceof TabbedModuleForm) ((TabbedModuleForm)this.configForm).stopRefresh();
      if (this.configForm instanceof VoipConfigurationForm) ((VoipConfigurationForm)this.configForm).stopStatusTimer();
   }

   public void onEvent(ValueHolder change) {
      // Events about the shown element itself leave the selection unchanged.
      if (change.context == this.element) {
         return;
      }

      // The cast requires the event context to be a ConfigSource. When PortQuery reports that the
      // context does not contain the element, trySelect is called with this app and false.
      if (!PortQuery.contains((ConfigSource)change.context, this.element)) {
         this.appEnv.trySelect(this, false);
      }

   }

   public ModelView getTab() {
      return null;
   }

   /**
    * Turns a missing class into an unchecked NoClassDefFoundError that carries the same message.
    */
   public static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   // Rethrows the form constructor's checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

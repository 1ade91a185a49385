/*
 * Form dialog for the element of a ConfigFormApp; it takes its title from that element, and
 * activate reloads it in the background.
 */
package unnamed;

import lucent.util.ViewUtils;

public class ConfigForm2 extends BasicFormDialog {
   private final ConfigFormApp app;

   public ConfigForm2(ConfigFormApp app) throws Exception {
      this.app = app;
   }

   public String getTitle() {
      return this.app.element.getTitle();
   }

   public void reload() throws Exception {
      // Calls the form's getStoredState before the superclass reload and discards the result.
      this.form.getStoredState();
      super.reload();
   }

   public void activate() {
      ViewUtils.runInBackground(new Runnable() {
         public void run() {
            try {
               ConfigForm2.this.reload();
            } catch (Exception e) {
               // Reload failures are dropped without a message.
               return;
            }

         }
      }, this.app.appEnv.getPanel());
   }
}

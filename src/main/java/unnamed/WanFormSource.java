/*
 * Opens a WAN configuration form for a stored selection. setSelection stores the object and runs
 * findOrCreate without grabbing the tab.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

public class WanFormSource extends FormSourceBase {
  public DM_AppEnv env = null;
  public Object selection = null;

  public WanFormSource(DM_AppEnv env) {
    this.env = env;
  }

  public void setSelection(Object selection) {
    this.selection = selection;
    super.findOrCreate(env, false);
  }

  /**
   * Never matches, so no existing app is reused, and every call that gets past the selectable
   * check builds a new form.
   */
  public boolean matches(App app, DM_AppEnv env) {
    return false;
  }

  public App createNew(DM_AppEnv env) {
    DebugLog.log("in createNew for config-form-WAN");
    // Returns null when nothing is stored or when the form's init rejects the selection, and
    // findOrCreate then selects nothing.
    if (selection == null) {
      return null;
    }

    ConfigFormWANApp app = new ConfigFormWANApp();
    if (!app.init(selection, env)) {
      return null;
    }
    return app;
  }
}

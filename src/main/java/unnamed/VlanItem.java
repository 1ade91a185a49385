package unnamed;

import jaltatia.dm.app.DM_AppEnv;

/**
 * Menu item whose node switches the selection to a fixed VLAN form after confirming the current
 * selection.
 */
public class VlanItem extends ActionMenuItem {
  public DM_AppEnv appEnv = null;
  public App form = null;
  public VlanItem(DM_AppEnv appEnv, App form) {
    super("VLANs","vlan_appli.gif","vlan_appli.gif","VLAN Configuration",false);
    this.appEnv = appEnv;
    this.form = form;
    setNode(createAction());
  }
  public ActionBase createAction() {
    return new AbstractNode2("VLANs",false,true) {
			public void perform() {
				// Does nothing when the VLAN form is already selected.
				if (appEnv.getSelection() == form) return;

				// If the current selection cannot be confirmed, the form is not shown.
				if (!appEnv.trySelect(appEnv.getSelection(),true)) return;
				appEnv.getViewState().setCurrentNode((AbstractNode2)null);

				// The current node is cleared before the form is selected.
				appEnv.setSelection(form,true);
			}
		};
	}
}

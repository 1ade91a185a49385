/*
 * Read-only app whose dialog shows the SnmpTablePanel given to init under a fixed title, always
 * allows closing and ignores handlers and reload requests. init must run before getDialog or
 * refresh, which use the fields it sets.
 */
package unnamed;

import javax.swing.JPanel;

public class SwitchConnectedAddressesApp implements App {

	public ConfigPanel2 dialog;
	public SnmpTablePanel model;

	public void init(final SnmpTablePanel model) {
		this.model = model;
		dialog = new ConfigPanel2() {
			public JPanel getPanel() {
				// Reads the field when called, so a later init with another panel changes what
				// this dialog shows.
				return SwitchConnectedAddressesApp.this.model;
			}
		
			public String getTitle() {
				return "Switch Connected Addresses";
			}
		
			public void setHandler(WizardListener o) {}
		
			public boolean confirmClose() {
				return true;
			}

			public void startReload() {}
		};
		HelpManager.setHelpId(dialog.getPanel(), getName());
	}
	
	public boolean isReadOnly() {
		return true;
	}

	public ModelView getTab() {
		return null;
	}

	public ConfigPanel2 getDialog() {
		return dialog;
	}

	public boolean isApplicable() {
		return true;
	}
	
	public void refresh() {
		model.refresh();
	}
	
	public void onEvent(ValueHolder event) {
	}

	public void reset() {
	}

	public String getName() {
		return "Switch_Connected_Addresses";
	}

}

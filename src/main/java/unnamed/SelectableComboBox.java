/*
 * A combo box of SelectableEntry items that refuses disabled entries.
 */
package unnamed;

import javax.swing.JComboBox;

public class SelectableComboBox extends JComboBox {

	/**
	 * Picks the first entry used by all bindings, or clears the selection when none is.
	 */
	public void selectFirstEnabled() {
		for (int i = 0, n = getItemCount(); i < n; ++i) {
			SelectableEntry entry = (SelectableEntry) getItemAt(i);
			if (entry.isUsedByAll() == true) {
				setSelectedIndex(i);
				return;
			}
		}
		setSelectedIndex(-1);
	}

	public void setSelectedItem(Object item) {
		SelectableEntry entry = (SelectableEntry) item;
		// A null item passes through and clears the selection; a disabled entry is ignored.
		if (entry == null || entry.isEnabled() == true) {
			super.setSelectedItem(item);
		}
	}
}

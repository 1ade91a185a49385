/*
 * Renders SelectableEntry rows greyed out when disabled, painting a background only for the
 * selected row.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

public class EnabledListCellRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		label.setOpaque(isSelected);
		if (value != null) {
			// A null value, such as an empty combo display, skips the cast and keeps the label's
			// current enabled state.
			label.setEnabled(((SelectableEntry) value).isEnabled());
		}
		return this;
	}
}

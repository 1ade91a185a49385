/*
 * Handles a Refresh click by handing owner.reload() to ViewUtils.runTask with the dialog's panel;
 * a failed reload is shown in an error box when the panel is displayable and is logged in every
 * case.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class RefreshActionListener implements ActionListener {
	private final BasicFormDialog owner;

	public RefreshActionListener(BasicFormDialog owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		ViewUtils.runTask(new Runnable() {
			public void run() {
				try {
					owner.reload();
				}
				catch (Exception ex) {
					if (owner.panel.isDisplayable()) {
						JOptionPane.showMessageDialog(owner.panel, ex.getMessage(), owner.getTitle(), JOptionPane.ERROR_MESSAGE);
					}
					BasicFormDialog.getLog().error("Failed in: init ", ex);
				}
			}
		}, owner.panel);
	}
}

/*
 * Turns an Apply button click into a call of apply(true) on its BasicFormDialog, handed to
 * ViewUtils.runTask together with that dialog's panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lucent.util.ViewUtils;

public class ApplyActionListener implements ActionListener {
	private final BasicFormDialog owner;

	public ApplyActionListener(BasicFormDialog owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		ViewUtils.runTask(new Runnable() {
			public void run() {
				owner.apply(true);
			}
		}, owner.panel);
	}
}

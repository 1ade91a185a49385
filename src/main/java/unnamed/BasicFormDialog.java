/*
 * Wraps a ConfigurablePanel in a panel with Refresh and Apply buttons and keeps the buttons in
 * step with the form. initForm must run before the other methods, since it creates the buttons and
 * panel that updateButtons, apply and confirmClose use. Form change events, reload and apply all
 * end in updateButtons, which enables Apply only while the form is dirty and its apply() completes
 * without throwing. apply reads the form state, reports problems in a message box when allowed,
 * then resets the form.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lucent.util.ViewUtils;

public class BasicFormDialog implements ConfigPanel2 {
	private static final Log log = LogManager.getLogger("jaltatia.config.form.BasicFormDialog");

	public ConfigurablePanel form = null;
	public JButton refreshButton = null, applyButton = null;
	public JPanel buttonPanel = null;

	public JPanel panel = new JPanel();
	public Exception lastError = null;

	public BasicFormDialog() {	}

	/**
	 * Both buttons start disabled, and the final updateButtons call sets their real state after
	 * the form's first reset. A failing reset is only logged, so the dialog is still built.
	 */
	public void initForm(ConfigurablePanel form) {
		this.form = form;
		refreshButton = new JButton("Refresh");
		applyButton = new JButton("Apply");
		refreshButton.setToolTipText("Refresh");
		applyButton.setToolTipText("Apply Changes");

		refreshButton.setOpaque(false);
		applyButton.setOpaque(false);

		// The button panel must be built after both buttons exist, because createButtonPanel
		// passes these fields into it.
		createButtonPanel();
		refreshButton.addActionListener(new RefreshActionListener(this));
		refreshButton.setEnabled(false);

		applyButton.addActionListener(new ApplyActionListener(this));
		applyButton.setEnabled(false);

		panel.setLayout(new BorderLayout());
		panel.add(this.form.getPanel(), BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		panel.setOpaque(false);

		this.form.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				updateButtons();
			}
		});

		try {
			this.form.reset();
		}
		catch (Exception e) {
			log.error("Failed in: init ", e);
		}

		updateButtons();
	}

	public void createButtonPanel() {
		buttonPanel = lucent.util.ViewUtils.createButtonPanel(new JButton[] {refreshButton, applyButton});
	}

	public String getTitle() {
		return form.getTitle();
	}
	
	public JPanel getPanel() {
		return panel;
	}

	public void setHandler(WizardListener o) {
		// by default, nothing to do
	}
	
	public void startReload() {
		ViewUtils.runTask(new Runnable() {
			public void run() {
				try {
					reload();
				}
				catch (Exception e) {
					log.error("Failed in: start ", e);
				}
			}
		}, getPanel());
	}
	
	public void reload() throws Exception {
		form.reset();
		updateButtons();
	}

	/**
	 * An exception from getState ends the method before the reset, so the user's edits stay in the
	 * form. A result with errors is logged and warned about but still followed by the reset.
	 * Message boxes appear only when displayError is true and the panel is displayable.
	 */
	public void apply(boolean displayError) {
		ApplyResult result = null;
		try {
			result = form.getState();
		}
		catch (Exception e) {
			log.error("Failed in: apply ", e);
			if (displayError && panel.isDisplayable()) {
				JOptionPane.showMessageDialog(panel, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
			}
			return;
		}

		if (result != null && !result.getErrors().isEmpty()) {
			log.error("Exception in BasicFormDialog.apply(boolean)", result);
			if (displayError && panel.isDisplayable()) {
				JOptionPane.showMessageDialog(panel,
						"The Operation Could Not Be Fully Completed",
						getTitle(),
						JOptionPane.WARNING_MESSAGE);
			}
		}

		form.reset();
		updateButtons();
	}
	
	/**
	 * Returns false at once for a clean form; otherwise runs form.apply() and treats any thrown
	 * exception as meaning Apply cannot be offered.
	 */
	public boolean canApply() {
		if (!form.isDirty()) {
			return false;
		}
		
		try {
			form.apply();
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	public void updateButtons() {
		applyButton.setEnabled(canApply());
		refreshButton.setEnabled(true);
	}
	
	public boolean confirmClose() {
		if (!form.isDirty()) {
			return true;
		}

		int resultVal =	JOptionPane.showOptionDialog(panel,
						"The changes that you have made will be lost.\nDo you want to continue?",	// text
						getTitle(),	// title
						JOptionPane.YES_NO_OPTION,	// yes | no options
						JOptionPane.QUESTION_MESSAGE,	// message type
						null,	// icon
						new Object[] {"Yes", "No"},
						"Yes");

		// showOptionDialog returns the chosen option's index: 0 for Yes, 1 for No, and -1 when the
		// box is closed, which falls to the last branch and allows the close.
		if (resultVal == 0) {
			// reset model
			try {
				form.reset();
			}
			catch (Exception e) {
			}
			return true;
		}
		else if (resultVal == 1) {
			return false;
		}
		else {
			// closed via "X"
			return true;
		}
	}
	
	public static Log getLog() {
		return log;
	}
}

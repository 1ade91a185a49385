/*
 * Builds a project's version report and shows it in a modal dialog with a scrollable text area and
 * an OK button that closes it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ReportDialogTask implements Runnable {
	private final String projectName;
	private final ClassLoader classLoader;
	private final Frame parent;

	public ReportDialogTask(String projectName, ClassLoader classLoader, Frame parent) {
		this.projectName = projectName;
		this.classLoader = classLoader;
		this.parent = parent;
	}

	public void run() {
		// Generating the report also prints it to standard output.
		String report = ProjectVersionUtil.getReport(projectName, classLoader);
		// The dialog is modal, so setVisible further down blocks until it is closed.
		JDialog dialog = new JDialog(parent, "Report for project "+projectName, true);
		JScrollPane jsp = new JScrollPane();
		JTextArea jtc = new JTextArea();
		JButton jbok = new JButton("OK");
		jtc.setText(report);
		// If the font cannot be set, the text area keeps its default font and the dialog still
		// opens.
		try { jtc.setFont(new Font("Lucida Console", Font.PLAIN, 13)); } catch (Exception e) {}
		// The text area sits in the scroll pane's viewport so long reports can be scrolled.
		jsp.getViewport().add(jtc);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(jsp, BorderLayout.CENTER);
		dialog.getContentPane().add(jbok, BorderLayout.SOUTH);
		jbok.addActionListener(new ActionListener() {
			private final JDialog target = dialog;
			// OK disposes of the dialog, which ends the modal wait.
			public void actionPerformed(ActionEvent e) { this.target.dispose(); }
		});
		// The size is fixed, not computed from the report text.
		dialog.setSize(new Dimension(790,590));
		dialog.setVisible(true);
	}
}

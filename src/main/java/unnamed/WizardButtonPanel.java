/*
 * One row of equal-width buttons, by default Cancel, Back, Next and Finish. Every button forwards
 * its clicks to the single listener field. That field is read at click time, so setListener can
 * change the target after construction. Buttons are found by their exact label text, so they can
 * be enabled or disabled by label.
 */
package unnamed;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;

public class WizardButtonPanel extends JPanel {

	public WizardButtonPanel(JButton[] buttons, ActionListener listener) {
		this(buttons);
		setListener(listener);
	}
	
	public WizardButtonPanel(JButton[] buttons) {
		// A null array means the four default buttons are used.
		this.buttons=buttons==null?createDefaultButtons():buttons;
		// A single grid row with one cell per button gives every button the same width.
		setLayout(new GridLayout(1,this.buttons.length));
		JButton button;
		for(int i=0;i<this.buttons.length;i++) {
			button = this.buttons[i];
			button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // forward to provided listener
                    listener.actionPerformed(e);
                }
			});
			add(button);
		}
		this.setOpaque(false);
	}
	
	public static JButton[] createDefaultButtons() {
		return new JButton[] {
			createButton("Cancel"),
			createButton("Back"),
			createButton("Next"),
			createButton("Finish")
		}; 
	}
	
	public static JButton createButton(String text) {
		JButton button = new JButton(text); 
	    // Zero margins keep the label text from being clipped in narrow grid cells.
	    button.setMargin(new Insets(0, 0, 0, 0));
		button.setOpaque(false);
		return button;
	}
	
	public void setListener(ActionListener listener) {
		this.listener=listener;
	}
	
	public JButton findButton(String label) {
		for(int i=0;i<buttons.length;i++) {
			JButton button = buttons[i];
			// Labels must match exactly. The first matching button wins, and null is returned if
			// none match.
			if(button.getText().equals(label)) {
				return button;
			}
		}
		return null;
	}
	
	public void setButtonEnabled(String label, boolean enabled) {
	    JButton button = findButton(label); 
	    if(button!=null) {
	        button.setEnabled(enabled);
	    }
	}
	
	public void setEnabledByLabels(String[] okButtons) {
	    for(int i=0;i<buttons.length;i++) { 
	        // Buttons named in the list are enabled and all others are disabled. For example,
	        // {"Next", "Cancel"} disables Back and Finish.
	        buttons[i].setEnabled(Arrays.asList(okButtons).contains(buttons[i].getText()));
	    }
	}
	
	// Data members
	public JButton buttons[];
	public ActionListener listener;
}

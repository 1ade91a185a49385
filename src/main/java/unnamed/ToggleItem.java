/*
 * A tab item shown as an icon toggle button. createComponent builds the button from the item's
 * icon, and attachListener must follow it to route clicks back here. applyState sets the button
 * from the item's numeric state. A click on an unselected button activates the item, while a click
 * that would deselect it is undone.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import lucent.util.ViewUtils;

public class ToggleItem extends TabItem implements ActionListener
{
    /**
     * Null until createComponent runs, and it stays null when no icon image loads.
     */
    public AbstractButton toggleButton;

    public ToggleItem(String name, String icon, NameValuePair attr)
    {
        super(name, icon, attr);
    }

    public void attachListener()
    {
        // Does nothing before createComponent, or when no icon loaded.
        if (toggleButton == null) return;
        toggleButton.addActionListener(this);
    }

    /**
     * Returns null when there is no icon name or the image does not load. The button is fixed at
     * the icon size plus 5 pixels each way, so a 16x16 icon gives 21x21.
     */
    public Component createComponent()
    {
        Image img = null;
        if (iconName != null)
            img = ViewUtils.getImage(iconName);
        if (img == null)
        {
            toggleButton = null;
        }
        else
        {

            ImageIcon icon = new ImageIcon(img);
            toggleButton = new javax.swing.JToggleButton(icon);
            Dimension dim = new Dimension(icon.getIconWidth() + 5, icon.getIconHeight() + 5);
            toggleButton.setMaximumSize(dim);
            toggleButton.setPreferredSize(dim);
            toggleButton.setMinimumSize(dim);
            toggleButton.setBorderPainted(true);
            toggleButton.setFocusPainted(false);
            toggleButton.setToolTipText(super.label);
        }
        return toggleButton;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Swing has already flipped the selection here. A newly selected button activates the
        // item, and a deselect is reversed, so clicking cannot switch the button off.
        if (toggleButton.isSelected())
            activate();
        else
            toggleButton.setSelected(true);
    }

    public String toString()
    {
        // Any state outside 1 to 4 prints as unknown.
        String ret = "unknown";
        if (state == 1)
            ret = "insensitive";
        else if (state == 3)
            ret = "off";
        else if (state == 4)
            ret = "on";
        else if (state == 2)
            ret = "undetermined";
        return "Item " + super.getPair().getName() + " " + super.getPair().getValue() + " " + ret;
    }

    /**
     * States 2 and 3 look alike: enabled, raised, unselected. Any other value leaves the button as
     * it is, and the button must exist.
     */
    public void applyState()
    {
        // 1 = insensitive, 2 = undetermined, 3 = off, 4 = on
        switch (super.state)
        {
            case 1:
                toggleButton.setSelected(false);
                toggleButton.setEnabled(false);
                toggleButton.setBorder(BorderFactory.createLineBorder(Color.gray));
                break;
            case 3:
            case 2:
                toggleButton.setEnabled(true);
                toggleButton.setBorder(BorderFactory.createRaisedBevelBorder());
                toggleButton.setSelected(false);
                break;
            case 4:
                toggleButton.setEnabled(true);
                toggleButton.setBorder(BorderFactory.createLoweredBevelBorder());
                toggleButton.setSelected(true);
                break;
        }
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

import lucent.util.ViewUtils;

/**
 * Class which encapsulates knowledge about an action that
 * is to be dispatched from a menu item and from a button.  The
 * are set up so they are known to be a single group, so if the
 * button gets clicked, the menu item's state is also changed,
 * and vice versa.
 *
 */
public class ActionMenuItem implements ActionListener
{
	/** the JMenuItem supplied by this helper */
	public JMenuItem menuItem = new JMenuItem();

	/** the JButton supplied by this helper */
	public AbstractButton button;

	public String actionCommand;
	public String toolTip;
	public Icon rolloverIcon = null;
	public Icon icon = null;
	public Icon menuIcon = null;

	/** The related node. */
public ActionBase node = null;

	/** The group this item can belong to, used for the one that act like check boxes */
	public MenuGroup group = null;


	/**
	 * Construct a basic action with text, rollover icon strings, a
	 * tool tip and a boolean indicating whether it should be
	 * checkable.
	 *
	 * @param text
	 *            the base for text in the button and menu item
	 * @param icon
	 *            the icon string for the button icon
	 * @param rolloverIcon
	 *            the icon string for the button rollover icon
	 * @param toolTip
	 *            for the button
	 * @param checkable
	 *            a boolean indicating whether it should be checkable
	 */
	public ActionMenuItem(String text, String icon, String rolloverIcon, String toolTip, boolean checkable)
	{
		this(text, loadIcon(icon), loadIcon(rolloverIcon), toolTip, checkable);
	}


	/**
	 * Construct a basic action with text, one icon for menu and button
	 * icons are set to the supplied textual base
	 *
	 * @param text
	 *            the base for text in the button and menu item, also used for tool tip
	 * @param icon
	 *            the icon for the button icon
	 * @param toolTip
	 *            the tooltip string for the button
	 */
	public ActionMenuItem(String text, ImageIcon icon, String toolTip)
	{
		this(text, icon, icon, toolTip, false);
	}


	/**
	 * Construct a basic action with text, icon, rollover icon,
	 * a tool tip and a boolean indicating whether it should be
	 * checkable.
	 * If the tooltip is null then it is set to the text string.
	 *
	 * @param text
	 *            the base for text in the button and menu item
	 * @param icon
	 *            the icon for the button icon
	 * @param rolloverIcon
	 *            the icon for the button rollover icon
	 * @param toolTip
	 *            for the button
	 * @param checkable
	 *            a boolean indicating whether it should be checkable
	 */
	public ActionMenuItem(String text, ImageIcon icon, ImageIcon rolloverIcon, String toolTip, boolean checkable)
	{
		this(text, icon, rolloverIcon, rolloverIcon, toolTip, checkable);
	}


	/**
	 * Construct a basic action with text, icon, rollover icon,
	 * a tool tip and a boolean indicating whether it should be
	 * checkable.
	 * If the tooltip is null then it is set to the text string.
	 *
	 * @param text
	 *            the base for text in the button and menu item
	 * @param icon
	 *            the icon string for the button icon
	 * @param rolloverIcon
	 *            the icon string for the button rollover icon
	 * @param menuIcon
	 *            the icon string for the menu item
	 * @param toolTip
	 *            for the button
	 * @param checkable
	 *            a boolean indicating whether it should be checkable
	 */
	public ActionMenuItem(String text, ImageIcon icon, ImageIcon rolloverIcon, ImageIcon menuIcon, String toolTip,
			boolean checkable)
	{
		// The checkbox item replaces the default JMenuItem before any listener or setting is
		// applied to it.
		if (checkable)
			menuItem = new JCheckBoxMenuItem();

		if (toolTip == null)
			toolTip = text;

		// Missing icons fall back in a chain: the rollover uses the main icon, and the menu uses
		// the rollover.
		if (rolloverIcon == null)
			rolloverIcon = icon;

		if (menuIcon == null)
			menuIcon = rolloverIcon;

		menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
		menuItem.setRolloverEnabled(true);
		menuItem.addActionListener(this);

		// The button must exist before the setters below, because each of them writes to both
		// button and menu item.
		button = createButton(text, icon, rolloverIcon);

		setActionCommand(text);
		setText(text);
		setIcon(icon);
		setMenuIcon(menuIcon);
		setRolloverIcon(rolloverIcon);
		setToolTip(toolTip);

		button.addActionListener(this);
		// Both widgets start deselected until refresh or setNode sets their real state.
		setSelected(false);
	}


	/**
	 * Utility method to set the tool tip of the button and menu item
	 */
	public void setToolTip(String toolTip)
	{
		this.toolTip = toolTip;
		button.setToolTipText(toolTip);
		menuItem.setToolTipText(toolTip);
	}


	/**
	 * Utility method to set the icon, which need only be supported for the button
	 */
	public void setIcon(Icon icon)
	{
		this.icon = icon;
		button.setIcon(icon);
	}


	/**
	 * Utility method to set the menu icon, which need only be supported for the menu item
	 */
	public void setMenuIcon(Icon menuIcon)
	{
		this.menuIcon = menuIcon;
		menuItem.setIcon(menuIcon);
	}


	/**
	 * Utility method to set the rollover icon, which need only be supported for the button
	 */
	public void setRolloverIcon(Icon rolloverIcon)
	{
		this.rolloverIcon = rolloverIcon;
		button.setRolloverIcon(rolloverIcon);
	}


	/**
	 * Utility method to set the text, which need only be supported for the button and menu item
	 */
	public void setText(String text)
	{
		button.setText(text);
		menuItem.setText(text);
	}


	/**
	 * Utility method to set the action command
	 */
	public void setActionCommand(String actionCommand)
	{
		this.actionCommand = actionCommand;
	}


	/**
	 * Utility method to load icons
	 */
	public static ImageIcon loadIcon(String fileName)
	{
		if (fileName == null)
		{
			return null;
		}
		else
		{
			return new ImageIcon(ViewUtils.getResource(fileName));
		}
	}


	/**
	 * Utility method to create a sub-class compatible abstract button. This method can be overrided by derived classes.
	 * The current default is a rollover button.
	 */
	public AbstractButton createButton(String text, Icon icon, Icon rolloverIcon)
	{
		return new RolloverButton(text, icon, rolloverIcon);
	}


	/** Returns the JButton supplied by this helper */
	public AbstractButton getButton()
	{
		return button;
	}


	/** Returns the JMenuItem supplied by this helper */
	public JMenuItem getMenuItem()
	{
		return menuItem;
	}

	/**
	 * Enables or disables the menu item and the button.
	 *
	 * @param enabled
	 *            indicating if this tool item (button or menu) is enabled
	 */
	public void setEnabled(boolean enabled)
	{
		if (menuItem != null)
		{
			menuItem.setEnabled(enabled);
		}
		if (button != null)
		{
			button.setEnabled(enabled);
		}
	}

	/**
	 * This is the selection/desleection mechanizem of the tools item (menu, button(s)).
	 *
	 * @param selected
	 *            indicating if this tools item (button or menu) is visually selected
	 */
	public void setSelected(boolean selected)
	{
		if (menuItem != null)
		{
			menuItem.setSelected(selected);
		}

		if (button != null)
		{
			button.setSelected(selected);
		}
	}

	/**
	 * Adding the item to group.
	 *
	 * @param group
	 */
	public void setGroup(MenuGroup group)
	{
		if (this.group == group)
		{
			return;
		}
		else
		{
			this.group = group;
		}

		// Adds this item to the group unless the group already maps its action command to this
		// item, so the group is not asked to hold duplicates.
		if (group.getItem(getActionCommand()) != this)
		{
			group.add(this);
		}
	}

	/**
	 * Set up the node the action is associated with.
	 *
	 * @param node
	 *            the node
	 */
	public void setNode(ActionBase node)
	{
		this.node = node;
		refresh();
	}


	/**
	 * Returns the node to which this action is associated with.
	 */
	public ActionBase getNode()
	{
		return node;
	}


	/**
	 * Refreshes the enabled and selected state of the menu item and button based on the node attributes.
	 */
	public void refresh()
	{
		if (node == null)
		{
			setEnabled(false);
			setSelected(false);
		}
		else
		{
			setEnabled(node.isEnabled());

			boolean selected;

			// With a parent, selection follows the parent's selected name, the same rule used in
			// AbstractNode2.isSelected.
			if (node.getParent() != null)
			{
				selected = node.getParent().getSelectedName().equals(node.getName());
			}
			else
			{
				selected = node.isSelected();
			}

			setSelected(selected);
		}
	}


	/**
	 * Returns the action command
	 */
	public String getActionCommand()
	{
		return actionCommand;
	}


	/**
	 * 	Handles the actionEvent: performs the node's action, then refreshes the group or, without one, this item.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Without a node, a click does nothing.
		if (node != null)
		{
			node.perform();
			// Refreshing the whole group lets the other items in it show their deselection.
			if (group == null)
			{
				refresh();
			}
			else
			{
				group.refresh();
			}
		}
	}
}

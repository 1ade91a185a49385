package unnamed;

public abstract class AbstractNode2 implements ActionBase
{

	/** The name of the action for a tool/menu item */
	public String name;

	/** The parent of this one or null if a root one. Only one parent. */
	public ParentNode parent = null;

	/** Indicates if the item is enabled. */
	public boolean enabled = true;


	/**
	 * The selected state of this item, used when it has no parent.
	 */
	public boolean selected = false;


	/**
	 * Constructs an enabled, unselected node without parent.
	 *
	 * @param name the name of the node
	 */
	public AbstractNode2(String name)
	{
		this(name,null);
	}



	/**
	 * Constructs an enabled, unselected node with the given parent.
	 *
	 * @param name
	 * @param parent
	 */
	public AbstractNode2(String name, ParentNode parent)
	{
		this(name,parent,false,true);
	}

	public AbstractNode2(String name,  boolean selected, boolean enabled)
	{
		this(name,null,selected,enabled);
	}

	/**
	 * Sets enabled before selected, and with selected true and a parent, the parent's select is
	 * called during construction.
	 */
	public AbstractNode2(String name, ParentNode parent, boolean selected, boolean enabled)
	{
		this.name = name;
		this.parent = parent;
		setEnabled(enabled);
		setSelected(selected);
	}

	public String getName()
	{
		return name;
	}


	public boolean isEnabled()
	{
		return enabled;
	}

	public boolean isSelected()
	{
		// With a parent, selection is decided by the parent's selected name alone and the local
		// flag is ignored.
		if (getParent() != null)
		{
			return parent.getSelectedName().equals(getName());
		}
		else
		{
			// the node is actualy from a toggle (check box)
			return selected;

		}
	}


	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}


	public void setSelected(boolean selected)
	{
		// Only selecting is passed to the parent; deselecting changes just the local flag.
		if( getParent() != null && selected )
		{
			getParent().select(this);
		}

		this.selected = selected;
	}


	public ParentNode getParent()
	{
		return parent;
	}


	public void setParent(ParentNode parent)
	{
		this.parent = parent;
	}


	public abstract void perform();

}

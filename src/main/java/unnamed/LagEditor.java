/*
 * Tracks the state attribute of a node and its ports through a ConfigurationAccessor. init builds
 * the accessor and key lists, then addItem collects the ports into items. save and undo pass every
 * item with the read keys to the accessor. validate sends only items whose state is modified, with
 * the write keys, and throws when errors come back. isAllowed decides which ports are collected
 * and, through canEdit, which items can be changed.
 */
package unnamed;

import jaltatia.dm.element.Port;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class LagEditor {
	/**
	 * Replaced by the collection PortQuery.findPorts returns once addItem runs.
	 */
	public Collection items = new Vector();
	/**
	 * Keys used by save, undo and hasChanges: Attr.STATE and PortConfigStrings.lagId.
	 */
	public Vector keys = new Vector();
	public Vector writeKeys = new Vector();
	public ConfigurationAccessor transaction = null;
	public AbstractNode owner = null;

	/**
	 * The accessor must exist before addItem, because the port filter calls getValue on it for the
	 * owner.
	 */
	public void init(Config config, AbstractNode node) {
		this.transaction = new ConfigurationAccessor(config);
		this.keys = getReadKeys();
		this.writeKeys = getWriteKeys();
		addItem(node);
	}

	public Vector getReadKeys() {
		Vector readKeys = new Vector();
		readKeys.addElement(Attr.STATE);
		readKeys.addElement(PortConfigStrings.lagId);
		return readKeys;
	}

	public Vector getWriteKeys() {
		Vector writeKeys = new Vector();
		writeKeys.addElement(Attr.STATE);
		return writeKeys;
	}

	public Collection getItems() {
		return this.items;
	}

	public AbstractNode getOwner() {
		return this.owner;
	}

	/**
	 * owner is set before the search because isAllowed compares each candidate with it; the item
	 * itself is appended after the search.
	 */
	public void addItem(Titled item) {
		this.owner = ((AbstractNode) item);
		this.items = PortQuery.findPorts(this.owner, new NodeFilter() {
			public boolean accepts(Object candidate) {
				return isAllowed((Titled) candidate);
			}
		});
		this.items.add(item);
	}

	public void save() {
		try {
			// Exceptions thrown by loadValues are caught here and not passed to the caller.
			this.transaction.loadValues(this.items.iterator(), this.keys);
		} catch (Exception e) {
		}
	}

	public void undo() {
		this.transaction.resetItems(this.items.iterator(), this.keys);
	}

	/**
	 * Errors gather in result, which is itself thrown, so ApplyResult is a Throwable.
	 */
	public void validate() throws Exception {
		ApplyResult result = new ApplyResult();
		this.transaction.reloadValues(getChangedItems().iterator(), this.writeKeys, true, result);
		if (!result.getErrors().isEmpty())
			throw result;
	}

	public Attribute getValue(Titled item) {
		return this.transaction.getConfigItem(item, Attr.STATE);
	}

	public boolean hasChanges() {
		return this.transaction.anyAlarmed(this.items.iterator(), this.keys);
	}

	/**
	 * Any exception while reading an item's state counts as unmodified; e.g. with three items
	 * where only the first reports isModified, the result holds just that one.
	 */
	public Collection getChangedItems() {
		Vector changed = new Vector();
		Iterator iterator = this.items.iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			boolean modified = false;
			try {
				modified = this.transaction.getConfigItem(item, Attr.STATE).isModified();
			} catch (Exception e) {
			}

			if (modified) {
				changed.add(item);
			}
		}

		return changed;
	}

	public boolean isAllowed(Titled item) {
		// The owner passes only when it has a state attribute; every other item passes only if it
		// is a Port.
		if (item == this.owner)
			return getValue(item) != null;
		return item instanceof Port;
	}

	/**
	 * True only when the item is allowed, the accessor reports it active, and its state attribute
	 * exists and is not enabled.
	 */
	public boolean canEdit(Titled item) {
		if (isAllowed(item) && this.transaction.isActive(item)) {
			Attribute attribute = getValue(item);
			if (attribute == null || attribute.isEnabled())
				return false;
		} else {
			return false;
		}

		return true;
	}

	// switches the state attribute between its two values
	public boolean toggle(Titled item) {
		// A missing attribute returns false with nothing changed; any value other than
		// STATE_ENABLED becomes STATE_ENABLED.
		Attribute attribute = getValue(item);
		if (attribute == null) {
			return false;
		}
		Object value = attribute.getValue();
		if (Attr.STATE_ENABLED.equals(value))
			attribute.setValue((Object) Attr.STATE_DISABLED);
		else {
			attribute.setValue((Object) Attr.STATE_ENABLED);
		}
		return true;
	}
}

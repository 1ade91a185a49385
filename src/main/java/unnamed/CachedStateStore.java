package unnamed;

import java.util.Hashtable;
import java.util.Map;

/**
 * Keeps a committed map and a pending map. Storing null removes the key. The version field also
 * serves as the size.
 */
public class CachedStateStore implements NodeAccessor {

	public Map pending = null, committed = null;
	public int version = 3;

	public CachedStateStore() {
		this.committed = new Hashtable();
		this.pending = new Hashtable();
	}

	public CachedStateStore(CachedStateStore toCopy) {
		this.version = toCopy.version;
		this.committed = new Hashtable(toCopy.committed);
		this.pending = new Hashtable(toCopy.pending);
	}

	/**
	 * Returns a copy with new maps, but the keys and values in them are shared with this store.
	 */
	public Object next() {
		return new CachedStateStore(this);
	}

	public void put(Object element, Object feature) throws Exception {
		putCommitted(element, feature);
	}

	public void remove(Accessor element) {
		Object value = getPending(element);
		putCommitted(element, value);
	}

	public void clear(Accessor element) {
		Object value = get(element);
		putPending(element, value);
	}

	public void putCommitted(Object element, Object feature) {
		if (feature != null) {
			committed.put(element, feature);
		} else {
			committed.remove(element);
		}
	}

	public Object getCommitted(Object element) {
		return committed.get(element);
	}

	public Object getPending(Object element) {
		return pending.get(element);
	}

	/**
	 * Also writes the committed map, so afterward both maps hold the same value for the element.
	 */
	public void putPending(Object element, Object feature) {
		if (feature != null) {
			pending.put(element, feature);
		} else {
			pending.remove(element);
		}
		putCommitted(element, feature);
	}

	public Object get(Object element) {
		return getCommitted(element);
	}

	/**
	 * Returns true when the pending and committed values for the element differ.
	 */
	public boolean isEmpty(Accessor parent) {
		Object p = getPending(parent);
		Object a = get(parent);
		if (p == null) {
			// there is no pending value, so the values differ only if there
			// is an actual value
			return a != null;
		} else {
			if (a == null) {
				// there is a pending value but no actual value, so we
				// *do* need to update something
				return true;
			}
			// there are both a pending value and an actual value, so we
			// still need to check values
			return !p.equals(a);
		}
	}

	public void setSize(int s) {
		version = s;
	}

	public int size() {
		return version;
	}

	public Object[] listValues(Accessor parent) { return null; }
	public boolean contains(Accessor parent, Object toContain) { return true; }
	public boolean isLeaf(Accessor parent) { return false; }

}

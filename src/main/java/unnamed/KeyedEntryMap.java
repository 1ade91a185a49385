/*
 * A config keyed to SelectableEntry values, with clearing and sorted listing.
 */
package unnamed;

import java.util.Collections;
import java.util.Vector;

public class KeyedEntryMap extends Config {

	public Object createEntry(Object key) {
		return new SelectableEntry(key);
	}

	public void clear2() {
		getEntries().clear();
	}

	public SelectableEntry getEntry(Object key) {
		return (SelectableEntry) getConfiguration(key);
	}

	/**
	 * Copies the entries and sorts them by their natural order, which SelectableEntry must
	 * provide.
	 */
	public Vector sortedEntries() {
		Vector vec = new Vector(getEntries().values());
		Collections.sort(vec);
		return vec;
	}
}

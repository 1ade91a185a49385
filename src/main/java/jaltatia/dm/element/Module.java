/*
 * Base tree node for a hub module, identified by an index that starts at 0 and is titled Module-
 * plus that index.
 */
package jaltatia.dm.element;

import unnamed.ConfigSource;
import unnamed.AbstractNode;

public abstract class Module extends AbstractNode implements ConfigSource {
    public int index = 0;

    public String getTitle() {
        return "Module-" + getIndex();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

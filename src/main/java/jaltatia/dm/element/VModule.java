/*
 * A Module that also serves an IconElement as its model, starting with a fresh one that
 * setVlanTable can replace.
 */
package jaltatia.dm.element;

import unnamed.ModelSource;
import unnamed.IconElement;

public abstract class VModule extends Module implements ModelSource {
    private IconElement vlanTable = new IconElement();

    public IconElement getModel() {
        return vlanTable;
    }

    public void setVlanTable(IconElement vlanTable) {
        this.vlanTable = vlanTable;
    }
}

/*
 * A concrete Port that serves its own IconElement as its model; this class never replaces it.
 */
package jaltatia.dm.element;

import unnamed.ModelSource;
import unnamed.IconElement;

public class VPort extends Port implements ModelSource {
    private IconElement vlanTable = new IconElement();

    public IconElement getModel() {
        return vlanTable;
    }

}

/*
 * Base node for a port inside a Module. Its title, module index and owner all come from the
 * module, so each of those calls fails with a NullPointerException until setModule has been given
 * a module.
 */
package jaltatia.dm.element;

import unnamed.AbstractNode;
import unnamed.OwnerRef;
import unnamed.PortElement;

public abstract class Port extends AbstractNode implements PortElement {
    public int index = 0;

    public Module module = null;

    public String getTitle() {
        return getModule().getTitle() + ", Port-" + getIndex();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public Module getModule() {
        return module;
    }

    public int getModuleIndex() {
        return module.getIndex();
    }

    public OwnerRef getOwner() {
        return getModule().getOwner();
    }
}

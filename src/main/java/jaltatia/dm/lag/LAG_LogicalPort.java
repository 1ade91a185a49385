/*
 * Port-like view of a LAG that reports the base port's module as its own, while subclasses supply
 * the index.
 */
package jaltatia.dm.lag;

import jaltatia.dm.element.Module;

import unnamed.PortElement;
import unnamed.MemberPortGroup;

public abstract class LAG_LogicalPort extends LAG_Element implements PortElement {

    public LAG_LogicalPort(MemberPortGroup lagGroup) {
        super(lagGroup);
    }

    public abstract int getIndex();

    public Module getModule() {
        return lagGroup.basePort.getModule();
    }
}

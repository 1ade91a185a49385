/*
 * GBIC plug-in whose ports are not fixed. On each load it polls a PortLoader, built once against
 * the parent module for indexes 51 and 52, and replaces ports3, which getItems returns instead of
 * the inherited list.
 */
package jaltatia.p330dm.element;

import jaltatia.dm.element.Port;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import unnamed.IconElement;
import unnamed.ModelSource;
import unnamed.PortLoader;

public class PluginP330GBIC extends PluginModuleP330 {

    public PluginP330GBIC() {
        super();
        ModelSource ms = this;
        IconElement is = ms.getModel();
        is.setImagePath("x330g2.gif");
    }

    public Vector ports3 = null;

    public Vector createPorts() {
        return null;
    }
    
    public PortLoader binder = null;

    public void load(Map monitor) {
        if (binder == null) {
            binder = new PortLoader(this.getModule(), 
                            new int[] {51, 52}) {
                public void onPortCreated(Port port) {
                    Point point = getPortPoint(port.getIndex());
                    ((ModelSource)port).getModel().setParent(holder, point);
                }
            };
        }
        try {
            ports3 = binder.poll(getOwner().getSession());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public ModelSource holder = this;

    public Vector getItems() {
        return ports3;
    }

    public Point getPortPoint(int index) {
        int slot = getSlot();
        // An index equal to the slot is drawn at x 45, and the next index at x 100.
        return new Point((index - slot) * 55 + 45, 24);
    }

}

/*
 * Base for plug-in modules. Each holds an initially hidden icon, its parent module and slot
 * number, and creates its ports lazily on the first load through the subclass's createPorts.
 * buildPorts instantiates one port per screen point by reflection, parents its icon to this
 * plug-in and numbers it from the slot.
 */
package jaltatia.p330dm.element;

import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import unnamed.AbstractNode;
import unnamed.ConfigSource;
import unnamed.IconElement;
import unnamed.ModelSource;

public abstract class PluginModuleP330
        extends AbstractNode
        implements ConfigSource, ModelSource {

    public abstract Vector createPorts();

    public PluginModuleP330() {
        super();
        // The view field initializer has already run, so getModel is non-null here.
        getModel().setVisible(false);

    }

    public IconElement view = new IconElement();

    public Module module = null;

    public int slot = 1;

    public IconElement getModel() {
        return view;
    }

    public void setView(IconElement view) {
        this.view = view;
    }


    public String getTitle() {
        return "Plugin Module";
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public Module getModule() {
        return module;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    public Vector items;

    public void load(Map monitor) {
        // If createPorts returns null, this check repeats on every load.
        if (items == null) {
            items = createPorts();
        }
    }

    public Vector getItems() {
        return items;
    }

    /**
     * Port i gets index slot + i, so slot 1 with two points yields ports 1 and 2; module and owner
     * are copied from this plug-in at call time, so set them first.
     */
    public Vector buildPorts(Point[] points, Class c, int slot) {
        Vector v = new Vector(points.length);
        for (int i = 0; i < points.length; ++i) {
            Port port = null;
            try {
                port = (Port) c.newInstance();
            } catch (Exception e2) {
            }
            ((ModelSource) port).getModel().setParent(this, points[i]);
            port.setModule(getModule());
            port.setIndex(slot + i);
            port.setOwner(getOwner());
            v.add(port);
        }
        return v;
    }

}

/*
 * Describes a module with 48 fixed base ports plus extension ports 51 and 52, whose presence is
 * polled from the device session. load creates the base ports once, asks the PortLoader for the
 * current extension ports on every call and checks the cascade module. It rebuilds the children
 * list only when one of these changed. The constructor also installs a VLAN table icon made by
 * compositing a label image onto p334t_ml.gif at 26, 2, and port classes are resolved by name once
 * and cached in static fields shared by all instances.
 */
package jaltatia.p330dm.element;

import jaltatia.dm.element.Port;
import jaltatia.dm.element.VModule;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.Vector;

import lucent.util.ViewUtils;

import unnamed.IconElement;
import unnamed.ImageComposer;
import unnamed.ModelSource;
import unnamed.PortLoader;

public class ModuleP334TML extends ModuleP330 {
    
    public ModuleP334TML()
    {
        // Java runs the field initializers, including portBinder = null, ports2 and vModule =
        // this, before this constructor body, so the loader assigned here is kept.
        portBinder = new PortLoader(this, new int[] { 51, 52 }) {
            public void onPortCreated(Port port) {
                // Each extension port the loader creates is parented to this module's icon;
                // vModule is used because this inside the anonymous class refers to the loader.
                Point point = getPortPoint(port.getIndex());
                ((ModelSource)port).getModel().setParent(vModule, point);
            }
            
            public Class getUnknownClass()
            {
                if (unknownPortClass == null)
                    unknownPortClass = loadClass("jaltatia.p330dm.element.PortGBIC_SFP_Unknown");
                return unknownPortClass;
            }
        };
        IconElement is = new IconElement() {
            public BufferedImage image;
            {
                image = ImageComposer.loadImage("p334t_ml.gif");
            }
            
            public Image buildImage(String label)
            {
                label = insertSuffix("label_p334t_ml.gif", label);
                Image text = ViewUtils.getImage(label);
                ImageComposer.drawImage2(image, text, 26, 2);
                return image;
            }
        };
        is.setBounds(new Rectangle(26, 2, 35, 7));
        setVlanTable(is);
    }
    
    public PortLoader portBinder = null;
    
    public Vector ports2 = new Vector();

    public String getModelName() {
        return "P334TML";
    }

    /**
     * The index is ignored, so every base port gets the same class.
     */
    public Class getPortClass(int index) 
    {
        if (tpPortClass == null) 
            tpPortClass = loadClass("jaltatia.p330dm.element.Port10_100BaseTP334TML");
        return tpPortClass;
    }
    
    public Point[] getPortPoints() {
        Point[] result = {
            new Point(86, 54), new Point(103, 54), new Point(120, 54), new Point(137, 54),
            new Point(154, 54), new Point(171, 54), new Point(195, 54), new Point(212, 54),
            new Point(229, 54), new Point(246, 54), new Point(263, 54), new Point(280, 54),
            new Point(304, 54), new Point(321, 54), new Point(338, 54), new Point(355, 54),
            new Point(372, 54), new Point(389, 54), new Point(413, 54), new Point(430, 54),
            new Point(447, 54), new Point(464, 54), new Point(481, 54), new Point(498, 54),
            new Point(86, 71), new Point(103, 71), new Point(120, 71), new Point(137, 71),
            new Point(154, 71), new Point(171, 71), new Point(195, 71), new Point(212, 71),
            new Point(229, 71), new Point(246, 71), new Point(263, 71), new Point(280, 71),
            new Point(304, 71), new Point(321, 71), new Point(338, 71), new Point(355, 71),
            new Point(372, 71), new Point(389, 71), new Point(413, 71), new Point(430, 71),
            new Point(447, 71), new Point(464, 71), new Point(481, 71), new Point(498, 71),
        };
        return result;
    }
    
    /**
     * Children are ordered cascade module, LAG elements, base ports, then extension ports; ports
     * must already be non-null, which load ensures before calling this.
     */
    public Vector buildChildList()
    {
        Vector v = new Vector();
        if (cascadeModule != null)
            v.add(cascadeModule);
        for (int i = 0; i < lagElements.size(); ++i)
            v.add(lagElements.elementAt(i));
        for (int i = 0; i < ports.length; ++i)
            v.add(ports[i]);
        if (ports2 != null)
            v.addAll(ports2);
        return v;
    }
    
    public void load(Map monitor)
    {
        boolean dirty = false;
        if (ports == null) {
            ports = createPorts();
            dirty = true; 
        }
        try {
            // If poll throws, the trace is printed and ports2 keeps its previous value, so the
            // extension ports alone do not mark the list dirty.
            Vector v = portBinder.poll(getOwner().getSession());
            // Vector.equals compares element by element in order; a null result from poll counts
            // as a change and leaves ports2 null, which buildChildList skips.
            if (!ports2.equals(v)) {
                dirty = true;
            }
            ports2 = v;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        if (updateCascadeModule()) {
            dirty = true;
        }
        if (dirty) {
            children = buildChildList();
        }
    }
    
    public VModule vModule = this;
    
    public Point getPortPoint(int i) {
        // extension ports are numbered from 51
        int slot = i - 50;
        // Port 51 maps to slot 1 at (42, 75), and port 52 to (61, 75).
        Point point = new Point(slot*19 + 23, 75);
        return point;
    }
    
    public Point getLagPoint(LAGP330 lag)
    {
        int i = lag.getPortNumber();
        // For port 5, c = 1 and the row gets the one-row shift, so y = 46 and x = 20; port 1 stays
        // at (3, 25).
        int c = (i - 1) / 4;
        int y = 25 + ((i - 1) % 4 )* 21;
        // columns after the first start one row lower
        if (c > 0) 
            y = 25 + ((i - 1) % 4 + 1) * 21;
        return new Point( 3 + c * 17, y);
    }
    
    static Class unknownPortClass;
    
    static Class tpPortClass;
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class
     * surfaces as an Error.
     */
    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

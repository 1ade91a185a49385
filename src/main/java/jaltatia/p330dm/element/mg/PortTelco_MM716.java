/*
 * Telco port whose 24 minors are analog line ports, laid out in two rows of 12 under a zero-size
 * container icon. The constructor builds and places the minors, and getItems returns them as
 * children. setModule forwards the module to every minor. setIndex passes a derived index only to
 * the minors and does not call the base setIndex.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Rectangle;

import unnamed.IconElement;
import unnamed.ModelSource;

public class PortTelco_MM716 extends jaltatia.dm.element.Port implements unnamed.ModelSource, unnamed.ConfigSource {
    /**
     * Only isShown is overridden to false; isVisible keeps the base IconElement behaviour.
     */
    public IconElement view = new IconElement("TelCoPort.gif") {
        public boolean isShown(ModelSource source) {
            return (false);
        }
    };
    public java.util.Vector minors = new java.util.Vector();

    public PortTelco_MM716() {
        minors = createMinors();
        view.setBounds(new Rectangle(0, 0, 0, 0));
    }

    public java.util.Vector createMinors() {
        java.util.Vector ret = new java.util.Vector();
        for (int i = 0; i < 24; ++i) {
            PortTelcoMinor_Line m = new PortTelcoMinor_Line();
            ret.add(m);
            // Uses the same grid as PortTelco: x = 15 + 10 per column, plus 1 for the second group
            // of six, and y = 3 or 11. For example, i=18 gives x=15+60+1=76, y=11.
            m.getModel().setParent(this, new java.awt.Point(15 + (i % 12) * 10 + (i / 6 % 2) * 1, 3 + (i / 12) * 8));
            m.getModel().setBounds(new Rectangle(-1, -1, 10, 7));
        }
        return (ret);
    }


    public void load(java.util.Map conf) throws Exception {
    }

    public String getTitle() {
        return ("Telco Port");
    }

    public java.util.Vector getItems() {
        return minors;
    }

    public void setModule(jaltatia.dm.element.Module module) {
        super.setModule(module);
        for (int i = 0; i < minors.size(); ++i) {
            PortTelcoMinor_Line m = (PortTelcoMinor_Line) minors.get(i);
            m.setModule(module);
        }
        ;
    }

    public void setIndex(int index) {
        for (int i = 0; i < minors.size(); ++i) {
            PortTelcoMinor_Line m = (PortTelcoMinor_Line) minors.get(i);
            // Example: index 1 maps the minors to 1..24, and index 3 starts them at 25.
            m.setIndex((index - 1) * 12 + i + 1);
        }
        ;
    }

    public String getSubtitle() {
        return ("Telco Port");
    }

    public unnamed.IconElement getModel() {
        return (view);
    }
}

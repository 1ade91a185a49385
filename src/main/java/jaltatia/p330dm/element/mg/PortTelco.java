/*
 * Models a telco port as a zero-size container icon that holds 24 minor ports, laid out in two
 * rows of 12. The constructor builds the minors and places each one relative to this port.
 * setModule and setIndex then push the module, and a derived index, down to every minor, so the
 * minors follow whatever the parent is assigned. getItems returns the minors as this port's
 * children.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Rectangle;
import java.util.Vector;

import unnamed.IconElement;
import unnamed.ModelSource;

public class PortTelco extends jaltatia.dm.element.Port implements unnamed.ModelSource, unnamed.ConfigSource {
    /**
     * Both visibility checks answer false for any source, and the constructor gives this icon
     * empty bounds.
     */
    public IconElement view = new IconElement("TelCoPort.gif") {
        public boolean isVisible(ModelSource source) {
            return false;
        }

        public boolean isShown(ModelSource source) {
            return false;
        }
    };
    public java.util.Vector minors = new java.util.Vector();

    public PortTelco() {
        // Replaces the empty Vector from the field initializer with the 24 newly built minors.
        minors = createMinors();
        view.setBounds(new Rectangle(0, 0, 0, 0));
    }

    public java.util.Vector createMinors() {
        Vector ret = new Vector();
        for (int i = 0; i < 24; ++i) {
            PortTelcoMinor m = new PortTelcoMinor();
            ret.add(m);
            // x moves 10 per column in a row of 12, plus 1 extra for the second group of six (i/6
            // odd). y is 3 for the first row and 11 for the second. Example: i=7 gives
            // x=15+70+1=86, y=3; i=13 gives x=15+10+0=25, y=11.
            m.getModel().setParent(this, new java.awt.Point(15 + (i % 12) * 10 + (i / 6 % 2) * 1, 3 + (i / 12) * 8));
            m.getModel().setBounds(new Rectangle(-1, -1, 10, 7));
        }
        return (ret);
    }

    public unnamed.IconElement getModel() {
        return (view);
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
            PortTelcoMinor m = (PortTelcoMinor) minors.get(i);
            m.setModule(module);
        }
        ;
    }

    public void setIndex(int index) {
        super.setIndex(index);
        for (int i = 0; i < minors.size(); ++i) {
            PortTelcoMinor m = (PortTelcoMinor) minors.get(i);
            // The minor index is (index-1)*12+i+1. For index 1 that gives 1..24; for index 2,
            // minor 0 gets 13 and minor 23 gets 36.
            m.setIndex((index - 1) * 12 + i + 1);
        }
        ;
    }

    public String getSubtitle() {
        return ("Telco Port");
    }
}

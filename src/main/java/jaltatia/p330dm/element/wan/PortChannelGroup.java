/*
 * Selector icon that sits 17 pixels above a WAN port and reflects the state of that port's channel
 * groups. Groups are looked up on each call through the port's plugin IP table by port index, so
 * getItems and the image follow whatever the learner currently holds. The chosen image depends on
 * the hidden flag, on whether any groups exist, and on whether any group has a fault status.
 * Equality compares port numbers only.
 */
package jaltatia.p330dm.element.wan;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

import java.awt.Image;
import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import lucent.util.ViewUtils;

import unnamed.ConfigSource;
import unnamed.IconElement;
import unnamed.ModelSource;

public class PortChannelGroup implements ModelSource, ConfigSource {
    /**
     * Changed only through setSelected; it chooses between the selected and the plain disabled
     * image.
     */
    public boolean selected = false;

    public Object getParentObject() {
        return (null);
    }


    /**
     * Each plain image loads the same file as its selected counterpart below.
     */
    public Image okImage = ViewUtils.getImage("chg_gn.gif");
    public Image faultImage = ViewUtils.getImage("chg_r.gif");
    public Image disabledImage = ViewUtils.getImage("chg_gr.gif");

    public Image selectedOkImage = ViewUtils.getImage("chg_gn.gif");
    public Image selectedFaultImage = ViewUtils.getImage("chg_r.gif");
    public Image selectedDisabledImage = ViewUtils.getImage("chg_gr.gif");

    public IconElement selector = new IconElement("chg.gif") {
        public boolean isVisible(ModelSource info) {
            return (true);
        }

        public boolean isShown(ModelSource info) {
            return (false);
        }

        // An argument of "_flat" yields no image. Any other string is ignored and the current
        // state image is returned.
        public Image loadImage(String str) { // make flat images have no icon
            if ("_flat".equals(str)) return (null);
            return (getImage(null));
        }

        // Groups are fetched before the hidden check, and a hidden selector then returns null.
        // With no groups, the disabled image is chosen. With groups, isUsable decides between the
        // ok image and the fault image.
        public Image getImage(ModelSource s) {
            Vector v = getChannelGroups();
            if (hidden) {
                return (null);
            }
            // no groups case
            if (!hasGroups(v)) {
                if (isSelected()) {
                    return (selectedDisabledImage);
                } // LIGHT
                else {
                    return (disabledImage);
                } // DARK
            }
            ;

            // have groups case
            if (isSelected()) {
                return isUsable(v) ? selectedOkImage : // LIGHT-OK
                        selectedFaultImage; // LIGHT-FAULT
            } else {
                return isUsable(v) ? selectedOkImage : // DARK-OK
                        selectedFaultImage; // DARK-FAULT
            }
        }
    };


    /**
     * A status code of 2, 4, 5 or 6 in any group makes the set unusable. Every other code, and an
     * empty vector, count as usable.
     */
    public boolean isUsable(Vector v) {
        for (int i = 0; i < v.size(); ++i) {
            if (((ChannelGroup) v.get(i)).getStatusCode() == 2 || ((ChannelGroup) v.get(i)).getStatusCode() == 4 || ((ChannelGroup) v.get(i)).getStatusCode() == 5 || ((ChannelGroup) v.get(i)).getStatusCode() == 6) {
                return (false);
            }
        }
        ;
        return (true);
    }


    /**
     * The owning port; getPortNumber and the group lookup both need it to be non-null.
     */
    public PortWAN wan = null;

    public PortWAN getWan() {
        return (wan);
    }

    public boolean hidden = false;

    /**
     * hidden comes from the port class: V35 ports pass true and DS1 ports pass false. The selector
     * is parented to the port at offset (0,-17).
     */
    public PortChannelGroup(PortWAN wan, boolean hidden) {
        this.wan = wan;
        this.hidden = hidden;
        selector.setParent(this.wan, new Point(0, -17));
    }

    public unnamed.IconElement getModel() {
        return (selector);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean sel) {
        selected = sel;
    }

    public String getTitle() {
        return ("Channel Group Selector");
    }

    public String getSubtitle() {
        return ("Channel groups for WAN port ");
    }

    public boolean hasGroups(Vector v) {
        return (v.size() > 0);
    }

    public void load(Map prop) throws Exception {
    }

    public java.util.Vector getItems() {
        return (getChannelGroups());
    }

    /**
     * The port index is both the lookup key for groups and the basis of equals.
     */
    public int getPortNumber() {
        return (wan.getIndex());
    }

    /**
     * Two selectors are equal when their ports have the same index, even if the ports belong to
     * different plugins.
     */
    public boolean equals(Object obj) {
        return ((obj instanceof PortChannelGroup) && getPortNumber() == ((PortChannelGroup) obj).getPortNumber());
    }

    /**
     * Any exception in the lookup chain, such as a port with no plugin, is printed and yields an
     * empty Vector. That empty Vector then reads as no groups.
     */
    public Vector getChannelGroups() {
        try {
            return (wan.getPlugin().getIpTable().getChannelGroupLearner().findGroupsByPort(getPortNumber()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (new Vector());
    }
}

/*
 * Base WAN port. It links to its plugin and to the shared config, holds at most one channel group
 * selector as its child items, and derives its SNMP index, title and active-channel state from its
 * index.
 */
package jaltatia.p330dm.element.wan;

import jaltatia.dm.element.VPort;

import java.util.Vector;

import unnamed.ChannelInfo;
import unnamed.OwnerRef;

public abstract class PortWAN extends VPort {
    public PortWAN() {
    }

    /**
     * Only this constructor adds a selector. The no-argument form, used by Ethernet ports, leaves
     * channelGroups empty.
     */
    public PortWAN(boolean hidden) {
        channelGroups.add(new PortChannelGroup(this, hidden));
    }

    public OwnerRef config = null;

    public PluginWan plugin = null;

    public void setPlugin(PluginWan plugin) {
        this.plugin = plugin;
    }

    public OwnerRef getConfig() {
        return config;
    }

    public void setConfig(OwnerRef config) {
        this.config = config;
    }

    public PluginWan getPlugin() {
        return (plugin);
    }

    /**
     * Index 0 maps to 4100 and any other index n to 5000+n, so index 3 gives 5003. Subclasses may
     * replace this scheme.
     */
    public int getSnmpIndex() {
        return (getIndex() == 0 ? 4100 :
                5000 + getIndex());
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public String label = null;


    public void load(java.util.Map conf) throws java.lang.Exception {
    }

    public java.util.Vector getItems() {
        return (channelGroups);
    }

    public java.util.Vector channelGroups = new Vector(); // contains only single chg


    /**
     * Returns true when any channel on this port, other than channel index 0, has no channel
     * group. The plugin must already be set.
     */
    public boolean hasActiveChannels() {
        Vector v = getPlugin().getIpTable().getChannelGroupLearner().getChannels(getIndex());
        for (int i = 0; i < v.size(); ++i) {
            ChannelInfo ci = (ChannelInfo) v.get(i);
            if (ci.getChannelIndex() == 0) continue;
            if (!ci.hasChannelGroup()) {
                return (true);
            }
        }
        ;
        return (false);
    }

    /**
     * Before a label is learned this reads like "X330W-2DS1-3, E1/T1 1". A learned label replaces
     * the toString part.
     */
    public String getTitle() {
        return (getPlugin().getModelName() + "-" + getModuleIndex() + ", " + (label == null ? toString() : label));
    }

    public String toString() {
        return (getTypeName() + " " + getIndex());
    }

    abstract public String getTypeName();
}

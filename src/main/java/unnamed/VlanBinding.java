package unnamed;

/**
 * The VLAN settings of one port: its PVID, tagging mode, binding style and static VLANs.
 */
public class VlanBinding {
    public SnmpVlanSource group = null;
    public int module = 0;
    public int port = 0;

    public VlanBinding(SnmpVlanSource group, int module, int port) {
        this.group = group;
        this.module = module;
        this.port = port;
    }

    /** The port's number among the bridge ports, as the BRIDGE-MIB rows number it. */
    public int getBridgePort() {
        // Each port step adds 128: port 1 of module 5 gives 5, port 2 of module 5 gives 133.
        return (port - 1) * 128 + module;
    }

    public VlanGroup getGroup() {
        return group;
    }

    public PvidSetting getPvidSetting() {
        return new PvidSetting();
    }

    public Setting getTaggingSetting() {
        // The binding passes itself as the port whose choices are asked for.
        return new Setting(SnmpVlanSource.taggingColumn, group.getTaggingModes(this));
    }

    public Setting getBindingSetting() {
        return new Setting(SnmpVlanSource.bindingColumn, group.getBindingStyles(this));
    }

    public void setStaticBinding(int vlan, boolean member) {
        group.setMember(vlan, getBridgePort(), member);
    }

    public boolean hasStaticBinding(int vlan) {
        return group.isMember(vlan, getBridgePort());
    }

    /** Whether the port carries the VLAN: as its PVID or as a static VLAN. */
    public boolean isMember(int vlan) {
        // The PVID is read from the group on every call; no PvidSetting keeps a value.
        return getPvidSetting().getVlanId() == vlan || hasStaticBinding(vlan);
    }

    public class PvidSetting {
        public int getVlanId() {
            return group.getPvid(getBridgePort());
        }

        public void setVlanId(int vlan) {
            group.setPvid(getBridgePort(), vlan);
        }
    }

    /** A setting of the port table shown by the labels of its choices. */
    public class Setting {
        public int column = 0;
        public VlanConfig config = null;

        public Setting(int column, VlanConfig config) {
            this.column = column;
            this.config = config;
        }

        /** The label of the port's value, or null when it cannot be read. */
        public String getValue() {
            // The column's value is read for the module and port of the enclosing binding.
            return config.toLabel(group.getPortValue(column, module, port));
        }

        public void setValue(String label) {
            group.setPortValue(column, module, port, config.toCode(label));
        }
    }
}

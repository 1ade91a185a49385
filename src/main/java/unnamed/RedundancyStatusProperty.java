package unnamed;

import jaltatia.config.Configuration;
import jaltatia.dm.redundancy.RedundancyModel;

public class RedundancyStatusProperty extends PortModeProperty {

    public RedundancyModel redundancyModel = null;
    public PortElement logicalPort = null;
    public Config configFactory = null;

    /**
     * All three collaborators are required, and null fails right away instead of on the first
     * isEnabled call.
     */
    public RedundancyStatusProperty(PortIdentity i, RedundancyModel m, PortElement p, Config c) {
        super(i);
        if (m == null) throw new NullPointerException("redundancyModel is null!");
        if (p == null) throw new NullPointerException("logicalPort is null!");
        if (c == null) throw new NullPointerException("configFactory is null!");

        redundancyModel = m;
        logicalPort = p;
        configFactory = c;
    }

    @Override
	public boolean isEnabled() {
        // First find my record in redundancy pairs and my peer port:
        NodeRecord me = findRedundancyPair(logicalPort);
        PortElement peer = getPeerPort(me, logicalPort);

        // Come back in case of failure:
        if (me == null || peer == null) return false;

        // A flagged pair enables the port regardless of the peer status:
        if (me.isFlag()) return true;

        // Otherwise redundancy must be supported:
        if (!redundancyModel.isSupported()) return false;

        // If port pair is OK, continue to check the peer status:
        return isPeerEnabled(peer);
    }


    /**
     * Returns true if the existing configuration for this property is
     * enabled on the peer port.  If the configuration for the port
     * cannot be retrieved, false is returned.
     */
    public boolean isPeerEnabled(PortElement peer) {
        // A peer with no configuration counts as not enabled.
        Configuration config =  (Configuration)configFactory.getConfiguration(peer);
        if (config == null) return false;
        
        // Peer is enabled only when its mode reads optionOne, so any other value, including null,
        // gives false.
        Object value = config.getAttribute(Attr.modeAttribute).getValue();
        return Attr.optionOne.equals(value);
    }

    public NodeRecord findRedundancyPair(PortElement port) {
        // Scans the groups in array order. A port found in none of them returns null.
        NodeRecord records[] = redundancyModel.getRedundancyGroups();
        for (int i = 0; i < records.length; i++) {
            if (port.equals(records[i].getPrimary())
                || port.equals(records[i].getSecondary())) {
                return records[i];
            }
        }
        return null;
    }

    public PortElement getPeerPort(NodeRecord record, PortElement mine) {
        if (record == null) return null;
        // If mine matches neither end of the pair, the primary is returned.
        return (record.getPrimary().equals(mine)
                ? record.getSecondary()
                : record.getPrimary());
    }
}

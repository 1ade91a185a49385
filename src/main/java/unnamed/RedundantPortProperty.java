package unnamed;

import java.util.HashSet;

/**
 *  Spanning tree status of a port. The property is always enabled while
 *  the device-wide spanning tree option is disabled.
 */
public class RedundantPortProperty extends MappedRow {

    private final PropertyGroup owner;
    public  Cell cell;
    public  final VarBind enableOid;

    public RedundantPortProperty( PropertyGroup owner, PortIdentity port, ValuePair[] options, boolean considerParent) {
        super( PortConfigStrings.spanningTreeStatus, ".1.3.6.1.2.1.17.2.15.1.4" + PortOidUtil.ifIndexSuffix( port), options, considerParent, true);
        this.owner = owner;
        // Overwritten below by the anonymous Cell, once both VarBinds are built.
        this.cell = null;  // Initialize cell and OID of the per-device option

        // This is the same OID that VlanPortProperty uses for the device-wide spanning tree
        // option.
        enableOid = new VarBind( ".1.3.6.1.4.1.81.28.1.5.1.1.13.1");
        // The provider hands out both OIDs, so the device option is fetched along with the port
        // status and isEnabled can read it.
        final HashSet set = new HashSet();
        set.add( enableOid);
        // Port OID index is built by ifIndexSuffix, so port 2 module 2 ends in .130.
        set.add( new VarBind( ".1.3.6.1.2.1.17.2.15.1.4" + PortOidUtil.ifIndexSuffix( port)));
        cell = new Cell() {

                @Override
				public HashSet getDependencies() { return set; }

                // A single cell with no successor; nothing is chained after it.
                @Override
				public Cell getNextCell() { return null; }
            };
    }

    public RedundantPortProperty( PropertyGroup owner, PortIdentity port) {
        this( owner, port, new ValuePair[] {
                    new ValuePair( PortConfigStrings.spanningTreeEnable, SpanningTreeValues.enableValue),
                    new ValuePair( PortConfigStrings.spanningTreeDisable, SpanningTreeValues.disableValue)
                }, false);
    }

    @Override
	public Cell getOidProvider() {
        return cell;
    }

    @Override
	public boolean isEnabled() {
        // Always enabled while the device-wide spanning tree option is disabled
        Object value = getContext().getLookup().getValue( enableOid);
        // Any value other than disable, including null, falls through to the inherited check.
        if( SpanningTreeValues.disableValue.equals( value)) {
            return true;
        }
        return super.isEnabled();
    }
}

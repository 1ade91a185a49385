/*
 * Row labelled port type that reads a per-port OID and passes null in place of a value table.
 */
package unnamed;

public class PortNameProperty extends MappedRow {

    public PortNameProperty( PortIdentity port) {
        super( PortConfigStrings.portType, ".1.3.6.1.4.1.81.9.1.1.5" + PortOidUtil.slotPortSuffix( port), null, true, true);
    }
}

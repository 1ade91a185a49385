/*
 * SNMP row for the administrative state of PPP session index, with up and down pairing Attr values
 * to InterfaceAttributes values.
 */
package unnamed;

/**
 * A row of the PPP session table
 */
public class PppSessionAdminStateRow extends MappedRow {
    public PppSessionAdminStateRow(final int index) {
        super(Attr.ADMIN_STATE, ".1.3.6.1.2.1.2.2.1.7." + index,
            new ValuePair[] {
                new ValuePair(Attr.ADMIN_STATE_UP, InterfaceAttributes.ADMIN_STATE_UP),
                new ValuePair(Attr.ADMIN_STATE_DOWN, InterfaceAttributes.ADMIN_STATE_DOWN),
            },
            false, true);
    }
}

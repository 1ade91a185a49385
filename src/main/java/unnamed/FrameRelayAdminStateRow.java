/*
 * Binds the port admin-state row to interfaces-table column .1.3.6.1.2.1.2.2.1.7 at index sub,
 * pairing port and interface up/down labels.
 */
package unnamed;

/**
 * Port row set
 */
public class FrameRelayAdminStateRow extends MappedRow {
    public FrameRelayAdminStateRow(final int sub) {
        super(PortAttributes.ADMIN_STATE, ".1.3.6.1.2.1.2.2.1.7." + sub, new ValuePair[] {
              new ValuePair(PortAttributes.ADMIN_STATE_UP, InterfaceAttributes.ADMIN_STATE_UP),
              new ValuePair(PortAttributes.ADMIN_STATE_DOWN, InterfaceAttributes.ADMIN_STATE_DOWN)
        }, false, true);
    }
}

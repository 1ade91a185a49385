/*
 * Binds the port MTU row to its OID column at index sub, accepting values from 64 through 1500.
 */
package unnamed;

/**
 * Port row set
 */
public class FrameRelayMtuRow extends MappedRow {
    public FrameRelayMtuRow(final int sub) {
        super(PortAttributes.MTU, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.8." + sub, null, false, true);
    }
    public boolean isValid(Object value) {
        return ((Integer) value).intValue() >= 64 && ((Integer) value).intValue() <= 1500;
    }
}

/*
 * Row for column 7 of PPP session index, without value mapping; isValid accepts values
 * ValueChecker finds within 0 to 32767.
 */
package unnamed;

/**
 * A row of the PPP session table
 */
public class PppSessionKeepaliveRow extends MappedRow {
    public PppSessionKeepaliveRow(final int index) {
        super(SpeedValues.PORT_COLUMN_7, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.7." + index, null, false, true);
    }

    public boolean isValid(Object value) {
        return ValueChecker.isWithinIntRange(value, 0, 32767);
    }
}

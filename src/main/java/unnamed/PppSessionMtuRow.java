package unnamed;

/**
 * A row of the PPP session table
 */
public class PppSessionMtuRow extends MappedRow {
    public PppSessionMtuRow(final int index) {
        super(SpeedValues.MTU, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.8." + index, null, false, true);
    }

    /**
     * MTU must be between 64 and 1500 inclusive.
     */
    public boolean isValid(Object value) {
        // Inclusive bounds: 64 and 1500 pass, 63 and 1501 fail.
        return ValueChecker.isWithinIntRange(value, 64, 1500);
    }
}

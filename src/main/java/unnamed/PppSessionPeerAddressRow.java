package unnamed;

/**
 * A row of the PPP session table
 */
public class PppSessionPeerAddressRow extends MappedRow {
    /**
     * The row is labelled PORT_COLUMN_2, and its OID is column 2 followed by the index.
     */
    public PppSessionPeerAddressRow(final int index) {
        // Column 2 for index, an unmapped value.
        super(SpeedValues.PORT_COLUMN_2, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.2." + index, null, true, true);
    }
}

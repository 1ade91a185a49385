/*
 * Row for the minimum-flags attribute of port; its two pairs map 1 to 1 and 2 to 2, so stored and
 * shown values match and just these two are listed.
 */
package unnamed;

/**
 * Port configuration table.
 */
public class SerialTransmitterDelayRow extends MappedRow {
    public SerialTransmitterDelayRow(final int port) {
        super(IdleCharAttributes.MIN_FLAGS, ".1.3.6.1.2.1.10.33.4.1.14." + port,
                        new ValuePair[] {
                            new ValuePair(new Integer(1), new Integer(1)),
                            new ValuePair(new Integer(2), new Integer(2)),
                        },
                        false, true);
    }
}

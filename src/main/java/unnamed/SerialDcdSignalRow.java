/*
 * Row for the DCD signal state of port, pairing none, on and off constants. The identifier appends
 * the port and then .6, e.g. port 3 ends in .3.6.
 */
package unnamed;

/**
 * Port configuration table.
 */
public class SerialDcdSignalRow extends MappedRow {
    public SerialDcdSignalRow(final int port) {
        super(IdleCharAttributes.DCD_STATE, ".1.3.6.1.2.1.10.33.5.1.3." + port + ".6",
                        new ValuePair[] {
                            new ValuePair(IdleCharAttributes.SIGNAL_NONE, LineAttributes.SIGNAL_NONE),
                            new ValuePair(IdleCharAttributes.SIGNAL_ON, LineAttributes.SIGNAL_ON),
                            new ValuePair(IdleCharAttributes.SIGNAL_OFF, LineAttributes.SIGNAL_OFF),
                        },
                        true, true);
    }
}

/*
 * Row for the CTS signal state of port, pairing none, on and off constants. The identifier appends
 * the port and then .2, e.g. port 3 ends in .3.2.
 */
package unnamed;

/**
 * Port configuration table.
 */
public class SerialCtsSignalRow extends MappedRow {
    public SerialCtsSignalRow(final int port) {
        super(IdleCharAttributes.CTS_STATE, ".1.3.6.1.2.1.10.33.5.1.3." + port + ".2",
                        new ValuePair[] {
                            new ValuePair(IdleCharAttributes.SIGNAL_NONE, LineAttributes.SIGNAL_NONE),
                            new ValuePair(IdleCharAttributes.SIGNAL_ON, LineAttributes.SIGNAL_ON),
                            new ValuePair(IdleCharAttributes.SIGNAL_OFF, LineAttributes.SIGNAL_OFF),
                        },
                        true, true);
    }
}

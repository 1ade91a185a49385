/*
 * Row for the RTS signal state of port, pairing none, on and off; it shares the DTR row's table
 * prefix, ending in the port and .1.
 */
package unnamed;

/**
 * Port configuration table.
 */
public class SerialRtsSignalRow extends MappedRow {
    public SerialRtsSignalRow(final int port) {
        super(IdleCharAttributes.RTS_STATE, ".1.3.6.1.2.1.10.33.6.1.3." + port + ".1",
                        new ValuePair[] {
                            new ValuePair(IdleCharAttributes.SIGNAL_NONE, LineAttributes.SIGNAL_NONE),
                            new ValuePair(IdleCharAttributes.SIGNAL_ON, LineAttributes.SIGNAL_ON),
                            new ValuePair(IdleCharAttributes.SIGNAL_OFF, LineAttributes.SIGNAL_OFF),
                        },
                        true, true);
    }
}

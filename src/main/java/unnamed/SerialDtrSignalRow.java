/*
 * Row for the DTR signal state of port, pairing none, on and off; it uses a different table prefix
 * from the CTS, DCD and DSR rows, ending in the port and .4.
 */
package unnamed;

/**
 * Port configuration table.
 */
public class SerialDtrSignalRow extends MappedRow {
    public SerialDtrSignalRow(final int port) {
        super(IdleCharAttributes.DTR_STATE, ".1.3.6.1.2.1.10.33.6.1.3." + port + ".4",
                        new ValuePair[] {
                            new ValuePair(IdleCharAttributes.SIGNAL_NONE, LineAttributes.SIGNAL_NONE),
                            new ValuePair(IdleCharAttributes.SIGNAL_ON, LineAttributes.SIGNAL_ON),
                            new ValuePair(IdleCharAttributes.SIGNAL_OFF, LineAttributes.SIGNAL_OFF),
                        },
                        true, true);
    }
}

/*
 * Row for the DSR signal state of port, pairing none, on and off constants. The identifier appends
 * the port and then .3, e.g. port 3 ends in .3.3.
 */
package unnamed;

/**
 * Port configuration table.
 */
public class SerialDsrSignalRow extends MappedRow {
    public SerialDsrSignalRow(final int port) {
        super(IdleCharAttributes.DSR_STATE, ".1.3.6.1.2.1.10.33.5.1.3." + port + ".3",
                        new ValuePair[] {
                            new ValuePair(IdleCharAttributes.SIGNAL_NONE, LineAttributes.SIGNAL_NONE),
                            new ValuePair(IdleCharAttributes.SIGNAL_ON, LineAttributes.SIGNAL_ON),
                            new ValuePair(IdleCharAttributes.SIGNAL_OFF, LineAttributes.SIGNAL_OFF),
                        },
                        true, true);
    }
}

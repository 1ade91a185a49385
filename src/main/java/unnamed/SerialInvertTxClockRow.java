/*
 * Row for column 9 of port, pairing two IdleCharAttributes values with ChannelTypes values; the
 * identifier ends with the port, e.g. port 2 ends in .9.2.
 */
package unnamed;

/**
 * Port configuration table.
 */
public class SerialInvertTxClockRow extends MappedRow {
    public SerialInvertTxClockRow(final int port) {
        super(IdleCharAttributes.PORT_COLUMN_9, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.9." + port,
                        new ValuePair[] {
                            new ValuePair(IdleCharAttributes.PORT_COLUMN_9_VALUE_1, ChannelTypes.PORT_COLUMN_9_VALUE_1),
                            new ValuePair(IdleCharAttributes.PORT_COLUMN_9_VALUE_2, ChannelTypes.PORT_COLUMN_9_VALUE_2),
                        },
                        false, true);
    }
}

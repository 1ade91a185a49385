/*
 * Row for column 11 of port, pairing two IdleCharAttributes values with ChannelTypes values; the
 * identifier ends with the port number.
 */
package unnamed;

/**
 * Port configuration table.
 */
public class SerialLoopbackRow extends MappedRow {
    public SerialLoopbackRow(final int port) {
        super(IdleCharAttributes.PORT_COLUMN_11, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.11." + port,
                        new ValuePair[] {
                            new ValuePair(IdleCharAttributes.PORT_COLUMN_11_VALUE_1, ChannelTypes.PORT_COLUMN_11_VALUE_1),
                            new ValuePair(IdleCharAttributes.PORT_COLUMN_11_VALUE_2, ChannelTypes.PORT_COLUMN_11_VALUE_2),
                        },
                        false, true);
    }
}

/*
 * Row for column 10 at index sub, pairing its two IdleCharAttributes values with ChannelTypes
 * values; PortConfigTable passes it the port number as sub.
 */
package unnamed;

/**
 * Port configuration table.
 */
public class SerialIgnoreDcdRow extends MappedRow {
    public SerialIgnoreDcdRow(final int sub) {
        super(IdleCharAttributes.PORT_COLUMN_10, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.10." + sub,
              new ValuePair[] {
                  new ValuePair(IdleCharAttributes.PORT_COLUMN_10_VALUE_1, ChannelTypes.PORT_COLUMN_10_VALUE_1),
                  new ValuePair(IdleCharAttributes.PORT_COLUMN_10_VALUE_2, ChannelTypes.PORT_COLUMN_10_VALUE_2),
              },
              false, true);
    }
}

/*
 * Defines the protocol row for one port with five labelled choices. The port slot ends the
 * identifier, so slot 4 gives one ending in ".15.4", and the first flag passed is true.
 */
package unnamed;

public class ProtocolItem extends MappedRow {

    public ProtocolItem(int portSlot) {
        super(ChannelGroupAttributes.PROTOCOL, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15."
                + portSlot, new ValuePair[] {
                new ValuePair(ChannelGroupAttributes.PROTOCOL_LABEL_1, ChannelTypes.PROTOCOL_1),
                new ValuePair(ChannelGroupAttributes.PROTOCOL_LABEL_2, ChannelTypes.PROTOCOL_2),
                new ValuePair(ChannelGroupAttributes.PROTOCOL_LABEL_3, ChannelTypes.PROTOCOL_3),
                new ValuePair(ChannelGroupAttributes.PROTOCOL_LABEL_4, ChannelTypes.PROTOCOL_4),
                new ValuePair(ChannelGroupAttributes.PROTOCOL_LABEL_5, ChannelTypes.PROTOCOL_5) },
                true, true);

    }
}

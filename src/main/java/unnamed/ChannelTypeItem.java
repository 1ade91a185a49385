/*
 * Defines the channel type row for one port with two labelled choices. Its key and labels come
 * from IdleCharAttributes, and the port slot ends the identifier.
 */
package unnamed;

public class ChannelTypeItem extends MappedRow {

    public ChannelTypeItem(int portSlot) {
        super(IdleCharAttributes.CHANNEL_TYPE, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.12."
                + portSlot, new ValuePair[] {
                new ValuePair(IdleCharAttributes.CHANNEL_TYPE_LABEL_1,
                        ChannelTypes.CHANNEL_TYPE_1),
                new ValuePair(IdleCharAttributes.CHANNEL_TYPE_LABEL_2,
                        ChannelTypes.CHANNEL_TYPE_2) }, false, true);

    }
}

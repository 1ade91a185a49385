/*
 * Defines the channel mode row for one port with two labelled choices. The slot ends the
 * identifier, so slot 2 gives one ending in ".14.2".
 */
package unnamed;

public class ChannelModeItem extends MappedRow {

    public ChannelModeItem(int portSlot) {
        super(ChannelGroupAttributes.CHANNEL_MODE, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14."
                + portSlot, new ValuePair[] {
                new ValuePair(ChannelGroupAttributes.CHANNEL_MODE_LABEL_1,
                        ChannelTypes.CHANNEL_MODE_1),
                new ValuePair(ChannelGroupAttributes.CHANNEL_MODE_LABEL_2,
                        ChannelTypes.CHANNEL_MODE_2) }, false, true);

    }
}

/*
 * Defines the channel identifier row for one port, with no value choices.
 */
package unnamed;

public class ChannelIdItem extends MappedRow {

    public ChannelIdItem(int portSlot) {
        super(ChannelGroupAttributes.CHANNEL_ID, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6."
                + portSlot, null, false, true);
    }

    /**
     * Text is accepted only when ValueChecker finds its length within 0 to 255.
     */
    public boolean isValidText(Object value) {
        return ValueChecker.hasLengthInRange(value, 0, 255);
    }

}

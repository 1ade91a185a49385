/*
 * Defines a port speed row with no value choices, displayed in kb/s.
 */
package unnamed;

public class SpeedItem extends MappedRow {

    public SpeedItem(int slot) {
        super(ChannelGroupAttributes.SPEED, ".1.3.6.1.2.1.2.2.1.5." + slot, null,
                true, true);
    }

    /**
     * Null shows "N/A". Any other value must be a Long, and integer division drops the remainder,
     * so 1544000 shows "1544 kb/s" and 999 shows "0 kb/s".
     */
    public Object mapToDisplay(Object value) {
        if (value == null) {
            return "N/A";
        }
        long longValue = ((Long) value).longValue();
        return "" + (longValue / 1000) + " kb/s";
    }

}

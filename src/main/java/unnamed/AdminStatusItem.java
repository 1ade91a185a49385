/*
 * Defines the admin status row for one port, offering two labelled choices (up and down) at an
 * identifier whose last component is the port slot.
 */
package unnamed;

public class AdminStatusItem extends MappedRow {

    public AdminStatusItem(int portSlot) {
        super(ChannelGroupAttributes.ADMIN_STATUS, ".1.3.6.1.2.1.2.2.1.7."
                + portSlot, new ValuePair[] {
                new ValuePair(ChannelGroupAttributes.ADMIN_UP_LABEL, StatusValues.ADMIN_UP),
                new ValuePair(ChannelGroupAttributes.ADMIN_DOWN_LABEL,
                        StatusValues.ADMIN_DOWN) }, false, true);

    }
}

/*
 * Defines the service row for one port with two labelled choices, at an identifier whose last
 * component is the port slot.
 */
package unnamed;

public class ServiceItem extends MappedRow {

    public ServiceItem(int portSlot) {
        super(ChannelGroupAttributes.SERVICE, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.3."
                + portSlot, new ValuePair[] {
                new ValuePair(ChannelGroupAttributes.SERVICE_LABEL_1, ChannelTypes.SERVICE_1),
                new ValuePair(ChannelGroupAttributes.SERVICE_LABEL_2,
                        ChannelTypes.SERVICE_2) }, false, true);

    }
}

/*
 * SNMP row for the LMI auto sense attribute at index sub, with enabled and disabled pairing
 * PortAttributes values to ChannelTypes values.
 */
package unnamed;

/**
 * Port row set
 */
public class FrameRelayLmiAutoSenseRow extends MappedRow {
    public FrameRelayLmiAutoSenseRow(final int sub) {
        super(PortAttributes.LMI_AUTO_SENSE, ".1.3.6.1.4.1.6889.2.1.6.2.4.1.1.2." + sub, new ValuePair[] {
              new ValuePair(PortAttributes.LMI_AUTO_SENSE_ENABLED, ChannelTypes.LMI_AUTO_SENSE_ENABLED),
              new ValuePair(PortAttributes.LMI_AUTO_SENSE_DISABLED, ChannelTypes.LMI_AUTO_SENSE_DISABLED)
        }, false, true);
    }
}

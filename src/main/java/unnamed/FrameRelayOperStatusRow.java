/*
 * Pairs six port operational-status labels with the channel-type ones for the OID column at index
 * sub. It is the only frame-relay row here that passes true as MappedRow's first flag.
 */
package unnamed;

/**
 * Port row set
 */
public class FrameRelayOperStatusRow extends MappedRow {
    public FrameRelayOperStatusRow(final int sub) {
        super(PortAttributes.OPER_STATUS, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + sub, new ValuePair[] {
              new ValuePair(PortAttributes.OPER_STATUS_1, ChannelTypes.OPER_STATUS_1),
              new ValuePair(PortAttributes.OPER_STATUS_2, ChannelTypes.OPER_STATUS_2),
              new ValuePair(PortAttributes.OPER_STATUS_3, ChannelTypes.OPER_STATUS_3),
              new ValuePair(PortAttributes.OPER_STATUS_4, ChannelTypes.OPER_STATUS_4),
              new ValuePair(PortAttributes.OPER_STATUS_5, ChannelTypes.OPER_STATUS_5),
              new ValuePair(PortAttributes.OPER_STATUS_6, ChannelTypes.OPER_STATUS_6),
        }, true, true);
    }
}

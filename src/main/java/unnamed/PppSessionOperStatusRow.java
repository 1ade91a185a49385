package unnamed;

/**
 * A row of the PPP session table
 */
public class PppSessionOperStatusRow extends MappedRow {
    /**
     * Each pair ties a SpeedValues label to a ChannelTypes code. A seventh device state needs a
     * seventh pair here.
     */
    public PppSessionOperStatusRow(final int index) {
        // Operational status for index. Six states map one to one onto the same ChannelTypes codes
        // used by FrameRelayOperStatusRow.
        super(SpeedValues.OPER_STATUS, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + index,
                new ValuePair[] {
                    new ValuePair(SpeedValues.OPER_STATUS_1, ChannelTypes.OPER_STATUS_1),
                    new ValuePair(SpeedValues.OPER_STATUS_2, ChannelTypes.OPER_STATUS_2),
                    new ValuePair(SpeedValues.OPER_STATUS_3, ChannelTypes.OPER_STATUS_3),
                    new ValuePair(SpeedValues.OPER_STATUS_4, ChannelTypes.OPER_STATUS_4),
                    new ValuePair(SpeedValues.OPER_STATUS_5, ChannelTypes.OPER_STATUS_5),
                    new ValuePair(SpeedValues.OPER_STATUS_6, ChannelTypes.OPER_STATUS_6),
                },
                true, true);
    }
}

package unnamed;

/**
 * Frame relay table
 */
public class FrameRelayIpcpStatusRow extends MappedRow {
    public FrameRelayIpcpStatusRow(final int index) {
        // IP status for index, mapped between not opened and opened.
        super(SpeedValues.PPP_IP_STATUS, ".1.3.6.1.2.1.10.23.3.1.1.1." + index,
                new ValuePair[] {
                    new ValuePair(SpeedValues.PPP_IP_NOT_OPENED, LmiValues.NOT_OPENED),
                    new ValuePair(SpeedValues.PPP_IP_OPENED, LmiValues.OPENED),
                }, true, true);
    }
}

/*
 * Row for the IP status of PPP session index, pairing not-opened and opened SpeedValues constants
 * with LmiValues constants.
 */
package unnamed;

/**
 * A row of the PPP session table
 */
public class PppSessionIpcpStatusRow extends MappedRow {
    public PppSessionIpcpStatusRow(final int index) {
        super(SpeedValues.PPP_IP_STATUS, ".1.3.6.1.2.1.10.23.3.1.1.1." + index,
                new ValuePair[] {
                    new ValuePair(SpeedValues.PPP_IP_NOT_OPENED, LmiValues.NOT_OPENED),
                    new ValuePair(SpeedValues.PPP_IP_OPENED, LmiValues.OPENED),
                }, true, true);
    }
}

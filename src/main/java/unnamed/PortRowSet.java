package unnamed;

/**
 * The rows of a frame-relay interface (ifIndex sub), read by FrameRelayConfig.
 */
public class PortRowSet extends ConfigEntry {
    /**
     * sub is appended to each OID; for sub 5 the LMI type is read at .1.3.6.1.2.1.10.32.1.1.2.5,
     * with codes 1 to 6 as LMI_TYPE_1 to LMI_TYPE_6.
     */
    public PortRowSet(int sub) {
        addAttribute(new FrameRelayLmiAutoSenseRow(sub));
        addAttribute(new FrameRelayAdminStateRow(sub));
        addAttribute(new FrameRelayOperStatusRow(sub));
        addAttribute(new FrameRelayMtuRow(sub));
        addAttribute(new FrameRelayLastFaultMessageRow(sub));
        addAttribute(new FrameRelayTimeSinceFaultRow(sub));
        // LMI type of interface sub: frDlcmiState of the frame relay DTE MIB
        addAttribute(new MappedRow(PortAttributes.LMI_TYPE, ".1.3.6.1.2.1.10.32.1.1.2." + sub, new ValuePair[] {
              new ValuePair(PortAttributes.LMI_TYPE_1, new Integer(1)),
              new ValuePair(PortAttributes.LMI_TYPE_2, new Integer(2)),
              new ValuePair(PortAttributes.LMI_TYPE_3, new Integer(3)),
              new ValuePair(PortAttributes.LMI_TYPE_4, new Integer(4)),
              new ValuePair(PortAttributes.LMI_TYPE_5, new Integer(5)),
              new ValuePair(PortAttributes.LMI_TYPE_6, new Integer(6))
        }, false, true));
        addAttribute(new BackupDescriptionRow(sub));
    }
}

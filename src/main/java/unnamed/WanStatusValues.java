package unnamed;

/**
 * The operational status labels of WAN ports, as ElementAttributeResolver turns them into status
 * colours: up is OK, testing a warning, down and fault fatal, dormant shows no status.
 */
public class WanStatusValues {
    public static final String okValue = BundleOids.operationalStatus1;
    /**
     * Down is the fatal value; fault, at operational status 4, is shown as fatal too.
     */
    public static final String fatalValue = BundleOids.operationalStatus2;
    public static final String warningValue = BundleOids.operationalStatus3;
    public static final String faultValue = BundleOids.operationalStatus4;
    /**
     * Dormant shows no status colour.
     */
    public static final String ignoredValue = BundleOids.operationalStatus5;
}

/*
 * Row for the time-since-fault attribute at index sub, with no value mapping; formatValue shows
 * the raw count as days:hours:minutes:seconds.
 */
package unnamed;

/**
 * Port row set
 */
public class FrameRelayTimeSinceFaultRow extends MappedRow {
    public FrameRelayTimeSinceFaultRow(final int sub) {
        super(PortAttributes.TIME_SINCE_FAULT, ".1.3.6.1.2.1.10.32.3.1.6." + sub, null, true, true);
    }
    public Object formatValue(Object value) {
        if (value != null) {
            // Hundredths are dropped first, e.g. 9012345 gives 90123 s, shown as 1:1:2:3 with no
            // zero padding; a non-Long value throws.
            long v = ((Long) value).longValue() / 100L;
            long s = v % 60L;
            long m = (v / 60L) % 60L;
            long h = (v / 3600L) % 24L;
            long d = v / 86400L;
            return d + ":" + h + ":" + m + ":" + s;
        }
        return null;
    }
}

/*
 * Derives an on/off flag from the shaping rate OID of the port's module. A rate of zero or less
 * shows false, and any positive rate shows true. A missing reading or a rate of -1 makes the row
 * unavailable.
 */
package unnamed;

public class TrafficShapingEnabledProperty extends MappedRow {
    public TrafficShapingEnabledProperty( PortIdentity port) {
        super( "Traffic Shaping Enabled", ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.30." + port.getModule(), false);
    }

    @Override
    public boolean isAvailable() {
        Integer rate =  (Integer)readValue();
        return !(rate == null || rate.intValue() == -1);
    }
    
    @Override
    public Object mapToDisplay( Object raw) {
        Integer rate = (Integer)raw;
        if(rate == null) {
            return null;
        }
        return rate.intValue() <= 0 ? Boolean.FALSE : Boolean.TRUE;
    }

    @Override
    public Cell getValueProvider() {
        return null;
    }
}

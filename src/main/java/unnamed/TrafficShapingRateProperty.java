/*
 * Shows a module's shaping rate, read from the same OID as TrafficShapingEnabledProperty, divided
 * by 1000, and writes it back multiplied by 1000. The row is enabled only while the sibling
 * labelled Traffic Shaping Enabled reads true, or at all times when no such sibling is found.
 */
package unnamed;

public class TrafficShapingRateProperty extends MappedRow  {
    public static Integer defaultRate = new Integer(1);
    
    public TrafficShapingRateProperty( PortIdentity port) {
        super( "Traffic Shaping Rate", ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.30." + port.getModule(), false);
    }
    
    @Override
    public Object mapToDisplay( Object raw) {
        if( raw == null) {
            return null;
        }
        
        int value = ((Integer)raw).intValue();
        
        if( value < 0) {
            return null;
        }
        
        // Integer division drops the remainder, so a raw 2500 shows as 2 and is written back as
        // 2000.
        return new Integer( (int)( value / 1000));
    }

    @Override
    public Object mapToRaw( Object value) {
        // Expects a non-null Integer, and a value such as 3 is sent as 3000.
        int mbit = ((Integer) value).intValue();
        return new Integer( mbit * 1000);
    }
    
    @Override
    public Object getValue() {
        Object value = super.getValue();
        // When the enabled sibling reads true but the value is 0, defaultRate is returned instead,
        // so the row never shows 0 in that state.
        if( value != null && ((Integer)value).intValue() == 0 && 
            getEnabledProperty() != null && Boolean.TRUE.equals( getEnabledProperty().getValue())) {
            value = defaultRate;
        }
        return value;
    }

    @Override
    public boolean isAvailable() {
        Integer rate =  (Integer)readValue();
        return !(rate == null || rate.intValue() == -1);
    }
    
    @Override
    public boolean isEnabled() {
        Attribute enabledProperty = getEnabledProperty();
        if( enabledProperty == null) {
            return true;
        }
        
        return Boolean.TRUE.equals( enabledProperty.getValue());
    }
    
    public NamedProperty getEnabledProperty() {
        // Looked up by this label string, which must match the label TrafficShapingEnabledProperty
        // passes to its constructor.
        return getProperty( "Traffic Shaping Enabled");
    }
}

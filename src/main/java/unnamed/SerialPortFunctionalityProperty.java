/*
 * Derived row that joins the interface type and speed rows' display values with a space. It loads
 * through both rows' OID providers and has no value provider, so nothing is written back.
 */
package unnamed;

public class SerialPortFunctionalityProperty extends NamedProperty{
	// INTERNAL VALUES *************************************************
	public String title = ChannelGroupAttributes.titleLabel;
	// CONSTRUCTORS ****************************************************
	/** Constructor: creates a new <code>SerialPortFunctionalityProperty</code> object. */
	public SerialPortFunctionalityProperty(){
		super();
	}
	// MAIN ************************************************************

	public Object getDisplayValue() {
		// A null display value appears as the text "null", e.g. "X null" when speed has no value.
		return getProperty(ChannelGroupAttributes.ifType).getDisplayValue() + " " +  getProperty(ChannelGroupAttributes.speed).getDisplayValue();
	}

	public String getLabel() {
		return title;
	}
	public Object[] getMappedValues() {
		return null;
	}
	public boolean isEnabled() {
		return true;
	}
	public Cell getValueProvider(){
		return null;
	}
	public Cell getOidProvider() {				
		return ValueCombiner.combine(((NamedProperty) getProperty(ChannelGroupAttributes.ifType)).getOidProvider(), 
				                     ((NamedProperty) getProperty(ChannelGroupAttributes.speed)).getOidProvider());
	}
}

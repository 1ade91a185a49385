package unnamed;

import java.util.HashSet;

/** Represents a Value row whose value is mapped from an OID.<br> */
public class MappedRow extends NamedProperty {
	// INTERNAL VALUES *******************************************************************
    public Object[] cachedValues;
	/**
	 * Flag passed in as display; it is what isEnabled returns.
	 */
	public boolean enabled;
	public VarBind oid;
	public String name;
	public ValuePair[] valueMappings;
	/**
	 * When true, the row counts as available only once a source exists.
	 */
	public boolean required = false;
	// CONSTRUCTORS **********************************************************************
    /** Constructor: creates a new <code>MappedRow</code> object. */
	public MappedRow(String label, String oid, ValuePair[] pairs, boolean display, boolean modifiable){
		super();
		this.name = label;
		this.valueMappings = pairs;
		this.enabled = display;
		this.oid = new VarBind(oid);
		required = modifiable;
	}// end of MappedRow(String, String, ValuePair[], boolean, boolean):void
	/** Constructor: creates a new <code>MappedRow</code> object. */
	public MappedRow(String label, String oid, ValuePair[] pairs, boolean display){
		this(label, oid, pairs, display, false);
   	}// end of MappedRow(String, String, ValuePair[], boolean):void
	/** Constructor: creates a new <code>MappedRow</code> object. */
	public MappedRow(String label, String oid, boolean display){
		this(label, oid, null, display);
	}// end of MappedRow(String, String, boolean):void
    public String getLabel(){
		return name;
    }// end of getLabel():String
	public boolean isEnabled(){
		return enabled;
	}// end of isEnabled():boolean
	public VarBind getOid(){
		return this.oid;
	}// end of getOid():VarBind
	/**
	 * Returns null with no context instead of failing.
	 */
	public Object readValue(){
		if(getContext() == null) return null;
		return getContext().getLookup().getValue(getOid());
	}// end of readValue():Object
	public Object getDisplayValue() {
		return mapToDisplay(readValue());
	}// end of getDisplayValue():Object
	/**
	 * Choice labels are built once and cached; later changes to valueMappings are not seen.
	 */
	public Object[] getMappedValues(){
		if (valueMappings == null) {
			return null;
		}
        if (cachedValues != null){
            return cachedValues;
        }
		// A lone pair with a null raw value means pass-through, so no choice list.
		if (valueMappings.length==1 && valueMappings[0].second==null) {
			return null;
		}
		int min = valueMappings.length;
		Object[] options = new Object[min];
		for (int i=0; i<min; i++) {
			options[i] = valueMappings[i].first;
		}
        cachedValues = options;
        return cachedValues;
	}// end of getMappedValues():Object[]
	public boolean isAvailable(){
		// Optional rows are always available; required ones need a loaded source.
		return required ? (getDisplayValue()!=null) : true;
	}// end of isAvailable():boolean
	public VarBind getValueOid(){
		// Converts the shown label back to raw, then puts it on a fresh VarBind for the same OID.
		Object setting = mapToRaw(getValue());
		VarBind var = new VarBind(getOid().getOid());
		var.setValue(setting);
		return var;
	}// end of getValueOid()
	public void setRequired(boolean modifiable){
		required = modifiable;
	}// end of setRequired(boolean)
    public boolean equalValues(Object obj1, Object obj2){
		// Null-safe equality; two nulls are equal.
		return (obj1 == obj2 || obj1 != null && obj1.equals(obj2));
	}// end of equalValues(Object, Object)
	public Object mapToDisplay(Object value) {
        if (valueMappings == null) {
            return value;
        }
		/** A single mapping without a raw value passes the value through. */
        if (valueMappings.length==1 && valueMappings[0].second==null) {
            return value;
        }
        for (int i=0; i<valueMappings.length; i++) {
            if (equalValues(valueMappings[i].second, value)) {
                return valueMappings[i].first;
            }
        }
                // A raw value that no pair matches shows as null.
                return null;
    }// end of mapToDisplay(Object):Object
	public Object mapToRaw(Object value) {
		Object result = value;
		if (valueMappings != null) {
			for (int i=0; i<valueMappings.length; i++) {
				// Scans every pair without stopping, so with duplicate labels the last match wins;
				// an unmapped value passes through unchanged.
				if (equalValues(valueMappings[i].first, value)) {
					result = valueMappings[i].second;
				}
			}
		}
		return result;
	}// end of mapToRaw(Object):Object
	public Cell oidSource = new Cell(){
		public HashSet dependencies = new HashSet();
		public HashSet getDependencies(){
			// The set is reused and refilled on each call, so callers must not keep it.
			dependencies.clear();
			dependencies.add( getOid());
			return dependencies;
		}
		public Cell getNextCell(){
			return null;
		}
	};
	public Cell valueOidSource = new Cell(){
		public HashSet dependencies = new HashSet();
		public HashSet getDependencies(){
			dependencies.clear();
			// Holds the current value mapped to raw, built fresh on every call.
			dependencies.add( getValueOid());
			return dependencies;
		}
		public Cell getNextCell(){
			return null;
		}
	};
	public Cell getOidProvider(){
		return oidSource;
	}
	public Cell getValueProvider(){
		return valueOidSource;
	}
	/** @return a debug string describing this instance.*/
	public String describe(){
		return super.describe()
		+ "\n\tValueMapping: "
		+ Attribute.formatValueMappings(valueMappings);
	}// end of describe():String
}

package unnamed;

public class VersionedAttribute extends AttributeBase {             
    public AttributeAccessor primaryAccessor = null;       
    public AttributeAccessor secondaryAccessor = null;
    
    /**
     * Primary constructor.
     *
     * @param rowIdent  unique identifier for the attribute instance
     * @param editable  whether the attribute can be edited
     * @param prototype attribute value type
     * @param primary   accessor to the primary values
     * @param secondary accessor to the secondary values
     * @param tableModel    table representing the attribute
     */
    public VersionedAttribute(final String rowIdent,
                              final boolean editable,
                              final Class prototype,
                              final AttributeAccessor primary,
                              final AttributeAccessor secondary,
                              final SnmpTableModel tableModel) {        

        // Passes null where the base class takes a single accessor; the two accessors below
        // replace it.
        super(rowIdent, editable, prototype, null, tableModel);

        this.primaryAccessor = primary;
        this.secondaryAccessor = secondary;
    }

    /**
     * Resolve object to the corresponding data value.
     *
     * @param obj   table record object value
     */    
    public Object getValue(final Object obj) {
        if(!(obj instanceof NodeRecord))
            return null;

        NodeRecord record = (NodeRecord)obj;

        // The record flag selects the accessor: set means secondary, clear means primary.
        // Non-record objects resolve to null.
        VarBind accessor = record.isFlag() ? readValue(obj, secondaryAccessor) : readValue(obj, primaryAccessor);

        return accessor.getValue();
    }
    
    /**
     * Sets the value through both accessors on the target object.
     *
     * @param  target  a reference to the target object
     * @param  value   the target value of the field/attribute
     */
    public void setValue(final Object target, final Object value) {
        // Writes go to both accessors, secondary first, so either may be read later whatever the
        // flag.
        writeValue(target, this.secondaryAccessor, value);
        writeValue(target, this.primaryAccessor, value);
    }    

    /**
     * Clear the values of the accessors applied to the target object.
     *
     * @param  target  a reference to the target object
     */
    public void clearValues(final Object target) {
        clearValue(target, this.primaryAccessor);
        clearValue(target, this.secondaryAccessor);
    }
    
    /**
     * Tells if the accessor corresponding to the target object has been set.
     *
     * @param   target  the object containing the field or method
     * @return  <code>true</code> if the value has been set
     */
    public boolean isSet(final Object target) {
        if(!(target instanceof NodeRecord))
            return false;

        NodeRecord node = (NodeRecord)target;

        // Reports the state of the accessor the flag selects only; the other one is not checked.
        return node.isFlag() ? checkValue(target, this.secondaryAccessor) : checkValue(target, this.primaryAccessor);
    }
}

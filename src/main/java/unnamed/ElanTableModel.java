/*
 * Describes a six-column SNMP table plus a leading row-state column, each attribute read through
 * its own accessor on one shared SnmpTable. The constructor adds every column and registers its
 * accessor, then adds a filter that hides rows whose activity value is zero. retrieveRows loads
 * rows and sorts them by the ID column. snmpSaveAll reloads after saving, so the rows are read
 * back from SNMP.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;
import jaltatia.table.edit.EditableRowStateColumn;

import java.util.Vector;

public class ElanTableModel extends SnmpPolicyTableModel {
    
    public ElanTableModel(SNMP_Session session) 
    {
	// Built with no policy; its columns and accessors come from the calls below.
	super((SnmpPolicy)null);
	
	// Every column accessor and the filter's accessor share this one SnmpTable on the session.
	SnmpTable table = new SnmpTable(session);
	AttributeAccessor AttrAccessor_1 = new AttributeAccessor(table, 
								 new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.1"));
	addColumn(new AttributeBase(FormLabels.idColumn, true, AttrAccessor_1, this)
	    {
		/**
		 * Returns the id as "V" followed by its number, with 100 shown as "V0"
		 */

		public Object getValue(Object itemAt) 
		{
		    Integer val = (Integer)super.getValue(itemAt);

		    // A null value passes through as null instead of becoming "Vnull"; for 7 the result is
		    // "V7".
		    if (val == null) { return null; }

		    int intVal = val.intValue();
		    return (intVal == 100) ? "V0" : "V" + intVal;
		}

		// Calls getValue, so the cell shows the same V-prefixed text rather than the raw number.
		public String toDisplayString(Object itemAt) 
		{
		    // Format the value for display
		    return getValue(itemAt).toString();
		}
		public String getDescription() 
		{
		    return FormLabels.idColumn;
		}
	    }
	  );
	
	addAccessor(AttrAccessor_1);
	
	AttributeAccessor AttrAccessor_2 = new AttributeAccessor(table, 
								 new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.2"));
	addColumn(new AttributeBase(FormLabels.addressColumn, true, AttrAccessor_2, this)
	    {
		/**
		 * Returns the raw bytes as a hex string separated by dashes
		 */
		
		public Object getValue(Object itemAt) 
		{
		    // Reads the raw bytes through this column's own accessor rather than super.getValue,
		    // so the text is built straight from the SNMP bytes.
		    return (BitVector.toHexString(readValue(itemAt, getAccessor()).getRawBytes(), "-"));
		}
		
		
		public String toDisplayString(Object itemAt) 
		{
		    // Format the value for display
		    return (String)getValue(itemAt);
		}
		public String getDescription() 
		{
		    return FormLabels.addressDescription;
		}
	    }
	  );
	
	addAccessor(AttrAccessor_2);
	
	AttributeAccessor AttrAccessor_3 = new AttributeAccessor(table,
								 new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.11"));
	addColumn(new AttributeBase(FormLabels.thirdColumn, true, AttrAccessor_3, this)
	    {
		public String toDisplayString(Object itemAt) {
		    // Format the value for display.
		    return getValue(itemAt).toString();
		}
		
		public String getDescription() {
		    return FormLabels.thirdColumnDescription;
		}
	    }
	  );
	
	addAccessor(AttrAccessor_3);
	
	AttributeAccessor AttrAccessor_4= new AttributeAccessor(table,
								new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.3"));
	addColumn(new AttributeBase(FormLabels.ipAddressColumn, false, AttrAccessor_4, this)
	    {
		// The base check runs first, and && skips the IP address check when it fails; both must
		// pass.
		public boolean isValid(Object itemAt, Object aValue) {
		    
		    return (super.isValid(itemAt, aValue)
			    &&
			    ValueChecker.isValidIpAddress(aValue));
		}

		/**
		 * Converts the entered string to an IpAddress
		 * before it is written to the SNMP object
		 */

		public void writeValue(Object itemAt, AttributeAccessor field, Object value)
		{
		    // The entered value's toString text is parsed into an IpAddress here, so the base
		    // write receives an address object, not the string.
		    super.writeValue(itemAt, field, new IpAddress(value.toString()));
		}
		
		public String toDisplayString(Object itemAt) {
		    return getValue(itemAt).toString();
		}
		
		public String getDescription() {
		    return FormLabels.ipAddressDescription;
		}
	    }
	  );

	addAccessor(AttrAccessor_4);
	
	AttributeAccessor AttrAccessor_5 = new AttributeAccessor(table, 
								 new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.4"));
	addColumn(new AttributeBase(FormLabels.fifthColumn, true, AttrAccessor_5, this)
	    {
		public String toDisplayString(Object itemAt) {
		    return getValue(itemAt).toString();
		}
		
		public String getDescription() {
		    return FormLabels.fifthColumnDescription;
		}
	    }
	  );

	addAccessor(AttrAccessor_5);
	
	AttributeAccessor AttrAccessor_6 = new AttributeAccessor(table, 
								 new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.6"));
	addColumn(new AttributeBase(FormLabels.sixthColumn, true, AttrAccessor_6, this)
	    {
		public String toDisplayString(Object itemAt) {
		    return getValue(itemAt).toString();
		}
		
		public String getDescription() {
		    return FormLabels.sixthColumnDescription;
		}
	    }
	  );

	addAccessor(AttrAccessor_6);

	// Inserted at index 0 after the six attribute columns, which moves each of them right by one;
	// retrieveRows finds the ID column by name.
	getColumns().add(0, new EditableRowStateColumn("", getRowStateSource()));
	
	// Adds one more accessor, for an OID that no column displays, and the filter that reads it.
	addActiveFilter(this, table);
    }

    public void retrieveRows(boolean promptMode, ExtendedObjectFilter filterForm,
			     boolean stopFlag) throws Exception {
	// The index is looked up before loading and reused for the sort after it.
	int idIndex          = findColumn(FormLabels.idColumn);

	super.retrieveRows(promptMode, filterForm, stopFlag);

	System.err.println("\t\t\t\tsorting config..." + idIndex);
	// The sort runs between beginUpdate and endUpdate, then a single fireTableDataChanged tells
	// views about the new order.
	beginUpdate();
	super.sort(idIndex, false);
	endUpdate();
	fireTableDataChanged();
	
	return;
    }

    /**
     *   Saves the values to the table
     */
    public void snmpSaveAll(Vector vRows, ExtendedObjectFilter filterForm, RowSelectionModel rowSelection) throws Exception {
        // Reloading after the base save makes the rows show values read back rather than the edits
        // just sent.
        super.snmpSaveAll(vRows, filterForm, rowSelection);
        
        super.reload(); 
    }
    
	public static void addActiveFilter(SnmpPolicyTableModel model, SnmpTable table) 
	{
    	final AttributeAccessor accessor = new AttributeAccessor(table,
    			new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.12"));
    	model.addAccessor(accessor);

    	// only rows whose value at this OID is non-zero are shown
    	model.addFilter(new SerializableObjectFilter() {
    		private final SnmpPolicyTableModel outerModel;
    		private final AttributeAccessor outerAccessor;
    		{
        		// The instance initializer copies the captured model and accessor into the
        		// filter's final fields.
        		outerModel = model;
        		outerAccessor = accessor;
        	}

    		public boolean accepts(Object data) {
    			Object obj = outerModel.getRowValue(data, outerAccessor);

    			// A null value hides the row, as does "0", while "1" shows it; text that is not an
    			// integer makes parseInt throw NumberFormatException.
    			return (obj != null && Integer.parseInt(obj.toString()) != 0);
    		}
    	}, false);
    }
    
}

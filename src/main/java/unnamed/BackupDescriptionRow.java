package unnamed;

import java.util.HashSet;

/** Shows the port this port backs up or is backed up by,
 * together with the other port's label.
 */
public class BackupDescriptionRow extends NamedProperty{
	// INTERNAL VALUES ******************************************************************
	public VarBind oidIndex = null;
	/**
	 * Second OID; a non-zero value here marks this port as "backup of".
	 */
	public VarBind oidAlias = null;
	public HashSet oids = new HashSet();
	public boolean isBackupOf = false;
	public boolean isBackupBy = false;
	public VarBind nameOid = null;
	public VarBind descOid = null;
	public String label = null;
	// CONSTRUCTORS *********************************************************************
	/** Constructor: creates a new <code>BackupDescriptionRow</code> object. */
	public BackupDescriptionRow(int index){
		oidIndex = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17." + index);
		oidAlias = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.20." + index);
		oids.add(oidIndex);
		oids.add(oidAlias);
	}// end of BackupDescriptionRow(int)
	/** Constructor: creates a new <code>BackupDescriptionRow</code> object. */
	public BackupDescriptionRow(int index, String label){
		this.label = label;
		oidIndex = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17." + index);
		oidAlias = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.20." + index);
		oids.add(oidIndex);
		oids.add(oidAlias);
	}// end of BackupDescriptionRow(int, String)
	// MAIN *****************************************************************************
	public String getLabel(){
		return ChannelGroupAttributes.backupLabel;
	}// end of getLabel():String
	/** @return the OIDs from which to load this attribute.*/
	public Cell getOidProvider(){
		// Returns the value provider on purpose: its chain resolves the partner index, then leads
		// to oidProvider.
		return valueProvider;
	}// end of getOidProvider():Cell
	/** @return no value OIDs, since this attribute is not written back. */
	public Cell getValueProvider(){
		return null;
	}// end of getValueProvider():Cell
	public boolean isAvailable(){
		return getDisplayValue() != null;
	}// end of isAvailable():boolean
	/** @return the preferred value for DisplayValue.
	 */
	public Object getDisplayValue(){
		// Null until the value provider has resolved a partner index.
		if(nameOid == null || descOid == null){
			return null;
		}
		String name = (String)getContext().getLookup().getValue(nameOid);
		String desc = (String)getContext().getLookup().getValue(descOid);
		String val = null;
		if(name != null && desc != null){
			// If both flags are set, "Backup Of" wins because it is assigned second.
			if(isBackupBy) val = "Backup By - ";
			if(isBackupOf) val = "Backup Of - ";
			
			val += name; 
			// An empty description leaves off the brackets, e.g. "Backup Of - p2" instead of
			// "Backup Of - p2 (x)".
			if(!"".equals(desc)){
				val += " (" + desc + ")";
			}
		}
		return val;
	}// end of getDisplayValue():Object
	public boolean isEnabled(){
		return true;
	}// end of isEnabled():boolean
	public Object[] getMappedValues(){
		return null;
	}// end of getMappedValues():Object[]
	/**
	 * Prefers the first OID; returns -1 when both are missing or zero. The flags are set here and
	 * never cleared.
	 */
	public int getIndex(){
		Integer oid2 = (Integer)getContext().getLookup().getValue(oidIndex);
		Integer rval = (Integer)getContext().getLookup().getValue(oidAlias);
		if(oid2 != null && oid2.intValue()!=0){
			isBackupBy = true;
			return oid2.intValue();
		}else if(rval != null && rval.intValue()!=0){
			isBackupOf = true;
			return rval.intValue();
		}else{
			return -1;
		}
	}// end of getIndex():int
	
	public Cell oidProvider = new Cell(){
		public HashSet getDependencies(){
			return oids;
		}// end of getDependencies():HashSet
		public Cell getNextCell() {
			return null;
		}// end of getNextCell():Cell
	};
	public Cell valueProvider = new Cell(){
		public HashSet getDependencies(){
			int index = getIndex();
			// No partner means no dependencies, so null is returned.
			if(index == -1) return null;
			// Rebuilds the name and description OIDs for the partner port on each call.
			nameOid = new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + index);
			descOid = new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + index);
			HashSet rval = new HashSet();
			rval.add(nameOid);
			rval.add(descOid);
			return rval;
		}// end of getDependencies():HashSet
		public Cell getNextCell(){
			return oidProvider;
		}// end of getNextCell():Cell
	};
	
}

/*
 * Edits one port column of a redundancy pair table as "module/port" text. Four accessors hold the
 * numbers: primarySlot and primaryAltSlot hold the module number, and secondarySlot and
 * secondaryAltSlot hold the port number. Each record's isFlag chooses which pair is read. Writes
 * go to both pairs and are then reported to the RedundancyTableModel that owns the column. isValid
 * checks a proposed port against that table and the RedundancyModel.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;

import java.util.StringTokenizer;

public class RedundantPortAttribute extends AttributeBase {

	
    public AttributeAccessor primarySlot = null;
    public AttributeAccessor secondarySlot = null;
    public AttributeAccessor primaryAltSlot = null;
    public AttributeAccessor secondaryAltSlot = null;

    public RedundancyModel redundancyModel;
    public RedundantPortAttribute(String label, SnmpTableModel model, boolean flag,
            AttributeAccessor slotA, AttributeAccessor slotB,
            AttributeAccessor slotC, AttributeAccessor slotD,
            RedundancyModel model1) {
        // The String class is loaded once and cached in stringClass.
        super(label, flag, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, 
        		null,model);
        redundancyModel = model1;
        primarySlot = slotA;
        secondarySlot = slotB;
        primaryAltSlot = slotC;
        secondaryAltSlot = slotD;
        setEditable(true);
    }

    public Object getValue(Object obj) {
        int i = getIndexB(obj);
        int j = getIndexA(obj);
        // The text is built as module then port: a module value of 2 and a port value of 14 give
        // "2/14". If either value is missing, the result is null.
        if(j != -1 && i != -1)
            return (new StringBuffer("")).append(j).append("/").append(i).toString();
        else
            return null;
    }

    public String getLabel(Object obj) {
        // Only a column named exactly "Primary" shows the primary element's subtitle; any other
        // column shows the secondary's.
        if(getColumnName().equals((new StringBuffer("Primary")).toString()))
            return ((NodeRecord) obj).getPrimary() == null ? null : ((Titled) 
            		((NodeRecord) obj).getPrimary()).getSubtitle();
        else
            return ((NodeRecord) obj).getSecondary() == null ? null : ((Titled) 
            		((NodeRecord) obj).getSecondary()).getSubtitle();
    }

    public int getIndexB(Object obj) {
        VarBind binding = null;
        if(((NodeRecord) obj).isFlag())
        	binding = readValue(obj, secondaryAltSlot);
        else
        	binding = readValue(obj, secondarySlot);
        // An unset binding gives -1. Any set value must be an Integer.
        if(binding.getValue() == null)
            return -1;
        else
            return ((Integer) binding.getValue()).intValue();
    }

    public int getIndexA(Object obj) {
        VarBind binding = null;
        if(((NodeRecord) obj).isFlag())
        	binding = readValue(obj, primaryAltSlot);
        else
        	binding = readValue(obj, primarySlot);
        if(binding.getValue() == null)
            return -1;
        else
            return ((Integer) binding.getValue()).intValue();
    }

    public void setValue(Object obj, Object obj1) {
        NodeRecord noderecord = (NodeRecord)obj;
        Integer integer = null;
        Integer integer1 = null;
        PortElement portelement = null;
        if(obj1 instanceof String){
            StringTokenizer stringtokenizer = new StringTokenizer(obj1.toString(), "/");
            // Text is assumed to have been checked by isValid. A non-numeric token throws
            // NumberFormatException, and fewer than two tokens throws NoSuchElementException.
            integer = new Integer(stringtokenizer.nextToken().toString());
            integer1 = new Integer(stringtokenizer.nextToken().toString());
        }else
            if(obj1 instanceof PortElement){
                portelement = (PortElement)obj1;
                integer = new Integer(portelement.getModule().getIndex());
                integer1 = new Integer(portelement.getIndex());
            } else{
                return;
            }
        // Both pairs are written whatever the record's flag is, so either pair reads back the same
        // module and port.
        writeValue(obj, primarySlot, integer);
        writeValue(obj, primaryAltSlot, integer);
        writeValue(obj, secondarySlot, integer1);
        writeValue(obj, secondaryAltSlot, integer1);
        // Typed text only refreshes the row state, while a picked PortElement is also handed to
        // the controller as the row's port.
        if(obj1 instanceof String)
            getController().applyRowState(noderecord, this);
        else
            getController().setRowPort(noderecord, this, portelement);
    }

    public void clearValues(Object obj) {
        clearValue(obj, primarySlot);
        clearValue(obj, secondarySlot);
        clearValue(obj, primaryAltSlot);
        clearValue(obj, secondaryAltSlot);
        getController().applyRowState((NodeRecord)obj, this);
    }

    public boolean isSet(Object obj) {
        if(!(obj instanceof NodeRecord))
            return false;
        // A record counts as set when either slot of the pair selected by its flag holds a value.
        if(((NodeRecord) obj).isFlag())
            return checkValue(obj, primaryAltSlot) || checkValue(obj, secondaryAltSlot);
        else
            return checkValue(obj, primarySlot) || checkValue(obj, secondarySlot);
    }

    public boolean isValid(Object obj, Object obj1) {
        if(obj1 instanceof PortElement)
            return true;
        if(!(obj1 instanceof String))
            return false;
        if(obj1.equals("1/2"))
            System.err.println("");

        // StringTokenizer skips empty tokens, so "3//7" also passes as module 3, port 7.
        StringTokenizer stringtokenizer = new StringTokenizer(obj1.toString(), "/");
        if(stringtokenizer.countTokens() != 2)
            return false;
        String s = stringtokenizer.nextToken();
        String s1 = stringtokenizer.nextToken();
        int i = 0;
        int j = 0;
        try {
            i = Integer.parseInt(s1);
            j = Integer.parseInt(s);
        }catch(Exception exception) {
            return false;
        }
        PortElement portelement = getController().findPort(j, i);
        if(portelement == null)
            return false;
        // Entering the port the record already holds in this column is always accepted, before the
        // eligibility checks.
        if(this == getController().primaryPort && portelement.equals(((NodeRecord) obj).getPrimary()))
            return true;
        if(this == getController().secondaryPort && portelement.equals(((NodeRecord) obj).getSecondary()))
            return true;
        // The primary column must also pass isPrimary, and every column must pass isBackup.
        if(this == getController().primaryPort && !redundancyModel.isPrimary(portelement))
            return false;
        if(!redundancyModel.isBackup(portelement))
            return false;
        // The port is finally rejected if the controller reports it in use elsewhere for this
        // record and column.
        return !getController().isInUse(portelement, obj, this);
    }

    public RedundancyTableModel getController() {
        return (RedundancyTableModel)super.getTable();
    }

 

    public static Class stringClass;
    
    
    
    public static  Class classForName(String className){
    	try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			Error err = new NoClassDefFoundError(e.getMessage());
			throw  err;
		}
    }

}

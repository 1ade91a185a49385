/*
 * Wraps a local and a remote property under one label and passes each call on to the one chosen by
 * the group's QoS control row. Reads, checks, enablement and modification state follow the chosen
 * item. The OID and value provider cells combine both items and the selector. reset and release
 * act on both items.
 */
package unnamed;

public class QosControlItem extends NamedProperty
{

   
    // ------------------------------------------------------------------------
    //  initialization
    // ------------------------------------------------------------------------
    public String propertyID = null;
    public NamedProperty localItem = null;
    public NamedProperty remoteItem = null;
    
    /**
     * All three arguments are required; a null one throws a NullPointerException naming that
     * argument.
     */
    public QosControlItem(String propertyID, NamedProperty itemForQOScontrolLocal, NamedProperty itemForQOScontrolRemote) {
        
    	if(propertyID == null)
            throw new NullPointerException("propertyID is null!");
    	if(itemForQOScontrolLocal == null)
            throw new NullPointerException("itemForQOScontrolLocal is null!");
    	if(itemForQOScontrolRemote == null)
            throw new NullPointerException("itemForQOScontrolRemote is null!");
    	
    	this.propertyID = propertyID;
        this.localItem = itemForQOScontrolLocal;
        this.remoteItem = itemForQOScontrolRemote;
    }

    public Object[] getMappedValues()
    
    {
        if(isRemoteMode())
            return remoteItem.getMappedValues();
        else
            return localItem.getMappedValues();
    }

    public boolean isValid(Object obj)
    {
        if(isRemoteMode())
            return remoteItem.isValid(obj);
        else
            return localItem.isValid(obj);
    }

    public String getLabel() { return propertyID; }
    /**
     * Both items' providers are always combined; the selector's provider is added only when the
     * group holds a QoS control row.
     */
    public Cell getOidProvider() { Cell c = ValueCombiner.combine(localItem.getOidProvider(), remoteItem.getOidProvider()); return getActiveItem() == null ? c : ValueCombiner.combine(c, getActiveItem().getOidProvider()); }
    public Cell getValueProvider() { Cell c = ValueCombiner.combine(localItem.getValueProvider(), remoteItem.getValueProvider()); return getActiveItem() == null ? c : ValueCombiner.combine(c, getActiveItem().getValueProvider()); }
    public boolean isEnabled() {
        if(isRemoteMode())
            return remoteItem.isEnabled();
        else
            return localItem.isEnabled();
    }

   
    public Object getValue() {
        
    	if(isRemoteMode())
            return remoteItem.getValue( );
        else
            return localItem.getValue( );
    }
   

     public Object getDisplayValue() {
        
    	if(getActiveItem() != null)
            getActiveItem().getDisplayValue();
        
    	if(isRemoteMode())
            return remoteItem.getDisplayValue();
        else
            return localItem.getDisplayValue();
    }
    

    /**
     * Looked up by label in the group at each call, so it follows the row's current value and is
     * null when the group lacks that row.
     */
    public NamedProperty getActiveItem() { 
    	return (NamedProperty)getGroup().getAttribute(ConfigLabels.qosControl);	 
    }
    
    /**
     * Remote only when the selector exists and its value equals the remote label; a missing
     * selector, a null value or any other value all mean local mode.
     */
    public boolean isRemoteMode() {
        
    	return getActiveItem() != null && ConfigLabels.remoteLabel.equals(getActiveItem().getValue());
    	
    }

    public boolean isModified()
    {
        if(isRemoteMode())
            return remoteItem.isModified();
        else
            return localItem.isModified();
    }

    public boolean hasValue()
    {
        if(isRemoteMode())
            return remoteItem.hasValue();
        else
            return localItem.hasValue();
    }

    public void setValue(Object obj)

        throws IllegalArgumentException
    {
        if(isRemoteMode())
            remoteItem.setValue(obj);
        localItem.setValue(obj);
        
    }

    /**
     * Clears the cached value inherited from NamedProperty as well as both wrapped items.
     */
    public void reset()
    {
        super.cachedValue = null;
        localItem.reset();
        remoteItem.reset();
    }

    public void release()
    {
        localItem.release();
        remoteItem.release();
    }

    public boolean isAvailable() {
        
    	if(isRemoteMode())
            return remoteItem.isAvailable();
        else
            return localItem.isAvailable();
    }

}

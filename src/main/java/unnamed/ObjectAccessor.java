/*
 * Declares access to a value held by an object: reading its values, matching, checking whether it
 * is editable, visible or read-only, and applying, updating, resetting or removing it.
 */
package unnamed;

public interface ObjectAccessor extends Accessor {    
    public Object[] getValues(Object obj);        
    boolean matches(Object obj, Object value);
    boolean isEditable(Object obj);            
    void applyValue(Object obj, Object value) throws Exception ;
    void updateValue(Object obj, Object value) throws Exception ;
    boolean isVisible(Object obj);
    boolean isReadOnly(Object obj);        
    void resetValue(Object obj);    
    void removeValue(Object obj) throws Exception ;    
}

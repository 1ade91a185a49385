package unnamed;

/**
 * Collector callback; called when a refresh
 * to gather new data has occured.
 *
 */
public interface RefreshCallback {
    /** 
     * Notify listener that a refresh has occured.
     */    
    public void onRefresh();
    
    /**
     * Notify listener that update may have occured.
     */
    public void onUpdate();
}

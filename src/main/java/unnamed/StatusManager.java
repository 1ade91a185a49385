/*
 * Derives the status of items from their configuration attributes. `loadData` loads the status
 * fields for the current data items through a `ConfigurationAccessor` and then clears the cache,
 * so items should be set and loaded before status is queried. `getCachedStatus` memoizes
 * `computeStatus`, which for a `ConfigSource` combines the item's own status with the cached
 * status of each child, using the severity combiner from `StatusLabels`.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import java.util.WeakHashMap;

public class StatusManager
{

    public StatusManager(Config config)
    {
        configurationAccessor = null;
        statusFields = null;
        dataItems = new Vector();
        // Weak keys let cached entries disappear with their items.
        valueCache = new WeakHashMap();
        statusCombiner = StatusLabels.getStatusCombiner();
        configurationAccessor = new ConfigurationAccessor(config);
        statusFields = getStatusFields();
    }

    public void setDataItems(Collection collection)
    {
        dataItems = collection;
    }

    public void loadData()
    {
        try
        {
            // A load failure is only logged, but the cache is still cleared afterwards.
            configurationAccessor.loadValues(dataItems.iterator(), statusFields);
        }
        catch(Exception exception)
        {
            log.error("Failed in: loadDataFromNetwork ", exception);
        }
        valueCache.clear();
    }

    public Object getStatus(Titled titled)
    {
        return getConfigValue(titled, StatusLabels.operationalStatusLabel);
    }

    /**
     * The `containsKey` check lets a cached null be returned without being recomputed.
     */
    public Object getCachedStatus(Titled titled)
    {
        Object obj = valueCache.get(titled);
        if(valueCache.containsKey(titled))
            return obj;
        Object obj1 = computeStatus(titled);
        valueCache.put(titled, obj1);
        return obj1;
    }

    /**
     * The child list is cloned so that changes during the loop do not affect it. For example, own
     * status OK with children at Warning and Fatal gives `combine(OK, Warning)` = Warning, then
     * `combine(Warning, Fatal)` = Fatal. Children are resolved through the cache.
     */
    public Object computeStatus(Titled titled)
    {
        if(!(titled instanceof ConfigSource))
            return getStatus(titled);
        Vector vector = (Vector)((ConfigSource)titled).getItems().clone();
        Object obj = getStatus(titled);
        for(int i = 0; i < vector.size(); i++)
        {
            Object obj1 = getCachedStatus((Titled)vector.elementAt(i));
            obj = statusCombiner.combine(obj, obj1);
        }

        return obj;
    }

    public Object getStatusOf(PortElement portelement)
    {
        return getConfigValue(portelement, Attr.portStatusLabel);
    }

    /**
     * The messages ["a", "b"] give "Faults: a, b", and an empty list gives "". A missing value
     * throws inside the `try` and yields null.
     */
    public String getFaultText(Titled titled)
    {
        try
        {
            StringBuffer stringbuffer = new StringBuffer();
            Vector vector = (Vector)getConfigValue(titled, StatusLabels.faultMessagesLabel);
            Iterator iterator = vector.iterator();
            if(!iterator.hasNext())
                return "";
            stringbuffer.append("Faults: ");
            while(iterator.hasNext()) 
            {
                stringbuffer.append((String)iterator.next());
                if(iterator.hasNext())
                    stringbuffer.append(", ");
            }
            return stringbuffer.toString();
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    public Object getConfigValue(Object obj, String s)
    {
        return configurationAccessor.getValue(obj, s);
    }

    /**
     * Builds the list lazily on the first call, which the constructor makes, holding the
     * operational status, fault messages and port status labels.
     */
    public Vector getStatusFields()
    {
        if(statusFields != null)
        {
            return statusFields;
        } else
        {
            statusFields = new Vector();
            statusFields.add(StatusLabels.operationalStatusLabel);
            statusFields.add(StatusLabels.faultMessagesLabel);
            statusFields.add(Attr.portStatusLabel);
            return statusFields;
        }
    }

    private static final Log log = LogManager.getLogger("jaltatia.dm.status.StatusManager");
    public ConfigurationAccessor configurationAccessor;
    public Vector statusFields;
    public Collection dataItems;
    public WeakHashMap valueCache;
    public StatusCombiner statusCombiner;

}

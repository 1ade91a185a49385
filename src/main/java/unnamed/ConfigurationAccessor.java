/*
 * Reads and writes per-item configuration attributes through a `Config` source that maps each item
 * object to a `Configuration`. The bulk `loadValues` and `reloadValues` methods gather the
 * distinct configurations of the given items and pass them, with the list of attribute names, to
 * `ConfigurationLoader`. The single-item getters and setters catch every exception and answer null
 * or false, so a missing item or attribute never reaches the caller. `resetItems` and `anyAlarmed`
 * walk each item against each attribute name.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class ConfigurationAccessor
{

    public ConfigurationAccessor(Config config)
    {
        configurationSource = null;
        setConfigurationSource(config);
    }

    public void setConfigurationSource(Config config)
    {
        configurationSource = config;
    }

    /**
     * Both overloads with fewer arguments funnel into the five-argument form. The one-flag form
     * passes the same flag for both booleans, and this form uses true with no error listener.
     */
    public void loadValues(Iterator iterator, Vector vector)
        throws Exception
    {
        loadValues(iterator, vector, true, null);
    }

    public void loadValues(Iterator iterator, Vector vector, boolean flag, ErrorListener errorlistener)
        throws Exception
    {
        loadValues(iterator, vector, flag, flag, errorlistener);
    }

    /**
     * With no source set, this returns without touching the loader. The `HashSet` removes
     * duplicates, so several items that map to the same `Configuration` are loaded once. Items
     * without a configuration are skipped. An empty iterator still calls the loader, with an empty
     * set.
     */
    public void loadValues(Iterator iterator, Vector vector, boolean flag, boolean flag1, ErrorListener errorlistener)
        throws Exception
    {
        if(configurationSource == null)
            return;
        Iterator iterator1 = iterator;
        HashSet hashset = new HashSet();
        do
        {
            if(!iterator1.hasNext())
                break;
            Object obj = iterator1.next();
            Configuration configuration = (Configuration)configurationSource.getConfiguration(obj);
            if(configuration != null)
                hashset.add(configuration);
        } while(true);
        ConfigurationLoader.load(hashset, vector, flag, flag1, errorlistener);
    }

    public void reloadValues(Iterator iterator, Vector vector)
        throws Exception
    {
        reloadValues(iterator, vector, true, null);
    }

    public void reloadValues(Iterator iterator, Vector vector, boolean flag, ErrorListener errorlistener)
        throws Exception
    {
        reloadValues(iterator, vector, flag, flag, errorlistener);
    }

    /**
     * Collects configurations exactly as `loadValues` does, but hands them to
     * `ConfigurationLoader.reload`.
     */
    public void reloadValues(Iterator iterator, Vector vector, boolean flag, boolean flag1, ErrorListener errorlistener)
        throws Exception
    {
        if(configurationSource == null)
            return;
        Iterator iterator1 = iterator;
        HashSet hashset = new HashSet();
        do
        {
            if(!iterator1.hasNext())
                break;
            Object obj = iterator1.next();
            Configuration configuration = (Configuration)configurationSource.getConfiguration(obj);
            if(configuration != null)
                hashset.add(configuration);
        } while(true);
        ConfigurationLoader.reload(hashset, vector, flag, flag1, errorlistener);
    }

    /**
     * Any exception along the lookup chain, including a null source, yields null. A returned null
     * therefore cannot tell a stored null apart from a missing item or attribute.
     */
    public Object getValue(Object obj, String s)
    {
        try
        {
            return ((Configuration)configurationSource.getConfiguration(obj)).getAttribute(s).getValue();
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * Failures are dropped silently, so the caller cannot tell whether the value was written.
     */
    public void setValue(Object obj, String s, Object obj1)
    {
        try
        {
            ((Configuration)configurationSource.getConfiguration(obj)).getAttribute(s).setValue(obj1);
        }
        catch(Exception exception) { }
    }

    public Attribute getConfigItem(Object obj, String s)
    {
        try
        {
            return ((Configuration)configurationSource.getConfiguration(obj)).getAttribute(s);
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    /**
     * An item counts as inactive when it has no configuration, when that configuration is
     * disabled, or when the lookup throws.
     */
    public boolean isActive(Object obj)
    {
        try
        {
            Configuration configuration = (Configuration)configurationSource.getConfiguration(obj);
            return configuration != null && !configuration.isDisabled();
        }
        catch(Exception exception)
        {
            return false;
        }
    }

    /**
     * Resets each named attribute on each item that has a configuration. Because `next()` sits
     * inside the `try`, a bad entry (for example a non-String name) is skipped and the loop moves
     * on to the next name.
     */
    public void resetItems(Iterator iterator, Vector vector)
    {
        do
        {
            if(!iterator.hasNext())
                break;
            Object obj = iterator.next();
            Configuration configuration = (Configuration)configurationSource.getConfiguration(obj);
            if(configuration != null)
            {
                Iterator iterator1 = vector.iterator();
                do
                {
                    if(!iterator1.hasNext())
                        break;
                    try
                    {
                        String s = (String)iterator1.next();
                        Attribute attribute = configuration.getAttribute(s);
                        attribute.reset();
                    }
                    catch(Exception exception) { }
                } while(true);
            }
        } while(true);
    }

    /**
     * True as soon as one attribute of one item is modified, as LagEditor.hasChanges asks.
     * Attributes that cannot be read are skipped.
     */
    public boolean anyAlarmed(Iterator iterator, Vector vector)
    {
        do
        {
            if(!iterator.hasNext())
                break;
            Object obj = iterator.next();
            Configuration configuration = (Configuration)configurationSource.getConfiguration(obj);
            if(configuration != null)
            {
                Iterator iterator1 = vector.iterator();
                do
                {
                    if(!iterator1.hasNext())
                        break;
                    try
                    {
                        String s = (String)iterator1.next();
                        Attribute attribute = configuration.getAttribute(s);
                        // Returns at the first modified attribute found. With items A and B, where
                        // only B has a changed attribute, every name on A is checked before B
                        // answers true.
                        if(attribute.isModified())
                            return true;
                    }
                    catch(Exception exception) { }
                } while(true);
            }
        } while(true);
        return false;
    }

    /**
     * Public and replaceable through `setConfigurationSource`; each call reads the current value.
     */
    public Config configurationSource;
}

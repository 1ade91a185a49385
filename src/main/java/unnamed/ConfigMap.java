package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Map keyed by class whose lookups fall back to the superclasses.
 */
public class ConfigMap extends HashMap {
    /**
     * Looks up the value registered for the class of the given object.
     */
    public Object resolve(Object value) {
        return ConfigMap.resolveByObject(this, value);
    }

    /**
     * Looks up the value registered for the class of the given object in the map.
     */
    public static Object resolveByObject(Map map, Object value) {
        // Throws NullPointerException on a null value.
        return ConfigMap.resolveByClass(map, value.getClass());
    }
    
    /**
     * Walks up the superclass chain until a registered class is found.
     */
    public static Object resolveByClass(Map map, Class cls) {
        // Reaching null means the chain passed Object (or began at an interface) with no match.
        if(cls == null)
            return null;

        Object value = map.get(cls);

        // A key mapped to null counts as registered and stops the walk; only absent keys move on
        // to the superclass.
        if(value == null && !map.containsKey(cls))
            return ConfigMap.resolveByClass(map, cls.getSuperclass());

        return value;
    }
}

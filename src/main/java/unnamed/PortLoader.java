/*
 * Tracks a module's pluggable ports by polling one SNMP value per configured id. Each poll fetches
 * a type code per id and recreates a Port only where the code changed since the last poll. It
 * returns the current non-null ports in id order. Type codes map to port classes loaded by name
 * and cached in static fields shared by all loaders, and subclasses finish each new port in
 * onPortCreated.
 */
package unnamed;

import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.snmp.SNMP_Session;

import java.util.Iterator;
import java.util.Vector;

public abstract class PortLoader
{
    /**
     * Type codes from the last poll, one per id. They start at zero, so the first poll creates a
     * port for every nonzero code.
     */
    public int previousIndexes[];
    /**
     * Current port for each id, in the same order as ids; a slot stays null while creation fails.
     */
    public Port ports[];
    public Vector oids = null;
    public Module module = null;
    public int ids[] = null;

    public PortLoader(Module module, int ids[])
    {
        this.module = module;
        this.ids = ids;
        int n = ids.length;
        previousIndexes = new int[n];
        ports = new Port[n];
    }

    public Vector poll(SNMP_Session session) throws Exception
    {
        Port p = null;
        // The fetched array must be no longer than ids, since it indexes previousIndexes and ids
        // directly. Example: previous {2523, 2527} and fetched {2523, 2524} recreate only the
        // second port, now from the LX class.
        int indexes[] = fetchIndexes(session);
        for (int i = 0; i < indexes.length; ++i)
            if (previousIndexes[i] != indexes[i])
                ports[i] = createPort(indexes[i], ids[i]);
        // The fetched array replaces the old one for the next comparison.
        previousIndexes = indexes;
        Vector ret = new Vector();
        for (int i = 0; i < ports.length; ++i)
            if (ports[i] != null)
                ret.addElement(ports[i]);
        return ret;
    }

    /**
     * Called with the fetched code as type and the configured id as index. Any exception is
     * printed and null returned, and the slot stays null until the code changes again.
     */
    public Port createPort(int type, int index)
    {
        System.out.println(new StringBuffer().append("CREATING GBIC PORT OF TYPE ").append(type).toString());
        try {
            Port ret = (Port)classForType(type).newInstance();
            ret.setIndex(index);
            ret.setModule(module);
            // The hook runs after index and module are set, so subclasses can rely on both.
            onPortCreated(ret);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public abstract void onPortCreated(Port port);

    /**
     * Built once and cached. Each OID is the fixed prefix plus module index and id: module 3 and
     * id 5 give ".1.3.6.1.4.1.81.9.1.1.4.3.5".
     */
    public Vector getOids()
    {
        if (oids != null)
            return oids;
        oids = new Vector();
        for (int i = 0; i < ids.length; ++i)
            oids.add(new VarBind(new StringBuffer().append(".1.3.6.1.4.1.81.9.1.1.4.")
                                     .append(module.getIndex()).append(".")
                                     .append(ids[i]).toString()));
        return oids;
    }

    public int[] fetchIndexes(SNMP_Session session) throws Exception
    {
        // One GET request for all OIDs. Every returned value must be an Integer, or the cast
        // throws out of poll.
        Vector vbs = session.send(SnmpRequest.getRequest(getOids())).getVarBinds();
        Iterator i = vbs.iterator();
        int res[] = new int[vbs.size()];
        for (int j = 0; j < vbs.size(); ++j)
            res[j] = ((Integer)((VarBind)vbs.elementAt(j)).getValue()).intValue();
        return res;
    }

    /**
     * Known codes map to specific classes, each loaded on first use and cached; any other code
     * maps to the unknown-port class.
     */
    public Class classForType(int val)
    {
        switch (val)
        {
        case 2523:
            return sxClass == null ? (sxClass = classForName("jaltatia.p330dm.element.PortGBIC_SX")) : sxClass;

        case 2524:
            return lxClass == null ? (lxClass = classForName("jaltatia.p330dm.element.PortGBIC_LX")) : lxClass;

        case 2527:
            return notPresentClass == null ? (notPresentClass = classForName("jaltatia.p330dm.element.PortGBIC_NotPresent")) : notPresentClass;

        case 2528:
            return notSupportedClass == null ? (notSupportedClass = classForName("jaltatia.p330dm.element.PortGBIC_NotSupported")) : notSupportedClass;

        case 2541:
            return sfpSxClass == null ? (sfpSxClass = classForName("jaltatia.p330dm.element.PortGBIC_SFP_SX")) : sfpSxClass;

        case 2542:
            return sfpLxClass == null ? (sfpLxClass = classForName("jaltatia.p330dm.element.PortGBIC_SFP_LX")) : sfpLxClass;

        case 2547:
            return sfpNotPresentClass == null ? (sfpNotPresentClass = classForName("jaltatia.p330dm.element.PortGBIC_SFP_NotPresent")) : sfpNotPresentClass;

        case 2548:
            return sfpNotSupportedClass == null ? (sfpNotSupportedClass = classForName("jaltatia.p330dm.element.PortGBIC_SFP_NotSupported")) : sfpNotSupportedClass;
        }
        return getUnknownClass();
    }

    public Class getUnknownClass()
    {
        return unknownClass == null ? (unknownClass = classForName("jaltatia.p330dm.element.PortGBIC_Unknown")) : unknownClass;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so createPort's catch of Exception
     * does not stop it.
     */
    public static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static caches shared by every loader, filled lazily by classForType and getUnknownClass.
     */
    public static Class sxClass;
    public static Class lxClass;
    public static Class notPresentClass;
    public static Class notSupportedClass;
    public static Class sfpSxClass;
    public static Class sfpLxClass;
    public static Class sfpNotPresentClass;
    public static Class sfpNotSupportedClass;
    public static Class unknownClass;
}

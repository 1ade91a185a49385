package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The VLANs known to a context, by number (Integer to VlanId).
 */
public class VlanCollection {
    public AppContext context = null;
    public Hashtable vlans = new Hashtable();

    public VlanCollection(AppContext context) {
        this.context = context;
    }

    public Hashtable getVlans() {
        return vlans;
    }

    /** Takes the VLANs of the context's store again and tells the context's callbacks. */
    public void fireVlansChanged() {
        // Loaded before the callbacks run, so they see the new VLANs.
        load(context.getStore());
        context.fireUpdate();
    }

    public void load(VlanSource store) {
        Hashtable read = new Hashtable();
        for (Enumeration e = store.getVlanNumbers().elements(); e.hasMoreElements();) {
            Integer n = (Integer) e.nextElement();
            VlanId id = new VlanId(n.intValue(), null);
            id.setName(store.getVlanName(n.intValue()));
            read.put(n, id);
        }
        // Swapped in whole: no reader sees a half-filled table, and one holding the old table
        // keeps the old VLANs.
        vlans = read;
    }
}

package unnamed;

import jaltatia.javalog.LogManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.Timer;

/**
 * The VLAN client: the VLANs and the ports' bindings of the elements the factory accepts, taken
 * from the store it is given, the VLAN chosen to be shown, and the callbacks told of changes. The
 * RMI address (the applet parameter RMIAddress, null when absent) is kept as given; the data comes
 * through the store.
 */
public class AppContext {
    public VlanSource store = null;
    public String rmiAddress = null;
    public NodeCollection factory = null;
    public VlanCollection registry = new VlanCollection(this);
    /** VlanBinding by element. */
    public Map bindings = new HashMap();
    public Object selectedVlan = null;
    public Vector callbacks = new Vector();
    public Scheduler scheduler = new Scheduler();
    /** The window of the dialogs; null while no dialog is shown. */
    public ConfigBasePanel mainWindow = null;

    public AppContext(VlanSource store, String rmiAddress, NodeCollection factory) {
        this.store = store;
        this.rmiAddress = rmiAddress;
        this.factory = factory;
    }

    public void addRefreshCallback(RefreshCallback callback) {
        callbacks.add(callback);
    }

    public VlanSource getStore() {
        return store;
    }

    /** Reads the VLANs and the bindings again, then tells the callbacks. */
    public void refresh() {
        try {
            store.refresh();
        } catch (SnmpException e) {
            LogManager.getDefaultLog().error("Could not read the VLANs", e);
        }
        // The bindings are built in a new map and swapped in whole, so the old map stays in use
        // until the new one is complete.
        Map read = new HashMap();
        for (Iterator i = factory.iterator2(); i.hasNext();) {
            Object element = i.next();
            if (!factory.accepts(element))
                continue;
            VlanBinding binding = store.createBinding(factory.getParentIndex(element), factory.getIndex(element));
            // Elements the store gives no binding for are left out, and getBinding returns null
            // for them.
            if (binding != null)
                read.put(element, binding);
        }
        bindings = read;
        registry.load(store);
        // The callbacks are copied first, so a callback may add or remove callbacks while it is
        // told.
        Object[] all = callbacks.toArray();
        for (int i = 0; i < all.length; i++)
            ((RefreshCallback) all[i]).onRefresh();
    }

    /** Tells the callbacks that the VLANs or the bindings may have changed. */
    public void fireUpdate() {
        Object[] all = callbacks.toArray();
        for (int i = 0; i < all.length; i++)
            ((RefreshCallback) all[i]).onUpdate();
    }

    /** The VLANs, in order. */
    public Vector getVlans() {
        Vector vlans = new Vector(registry.getVlans().values());
        // Sorting requires the VLAN objects to be Comparable with each other.
        java.util.Collections.sort(vlans);
        return vlans;
    }

    public Object getSelectedVlan() {
        return selectedVlan;
    }

    public void setSelectedVlan(Object vlan) {
        selectedVlan = vlan;
        // Changing the selection counts as an update, so the callbacks are told.
        fireUpdate();
    }

    /** The element's binding, or null when the element has none. */
    public VlanBinding getBinding(Object element) {
        return (VlanBinding) bindings.get(element);
    }

    /** Whether the element carries the selected VLAN; false while all VLANs are shown. */
    public boolean isInSelectedVlan(Object element) {
        VlanBinding binding = getBinding(element);
        // A selected VLAN must be a VlanId; null means all VLANs are shown.
        return selectedVlan != null && binding != null && binding.isMember(((VlanId) selectedVlan).getNumber());
    }

    public VlanCollection getVlanRegistry() {
        return registry;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public ConfigBasePanel getMainWindow() {
        return mainWindow;
    }

    public String getTitle() {
        return "VLANs";
    }

    public boolean isInteractive() {
        // Interactive only while a window of dialogs is shown.
        return mainWindow != null;
    }

    /** Runs tasks on the event thread after a delay; a task scheduled again before it ran runs once. */
    public static class Scheduler {
        public Hashtable timers = new Hashtable();

        public synchronized void schedule(final Runnable task, long delay) {
            // Timers are kept by task, so scheduling the same Runnable again restarts its timer.
            // For example, a task scheduled with 500 ms and again 300 ms later runs once, 500 ms
            // after the second call.
            Timer timer = (Timer) timers.get(task);
            if (timer == null) {
                // Swing timers take the delay in milliseconds as an int, hence the cast.
                timer = new Timer((int) delay, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        task.run();
                    }
                });
                // Fires once; the timer stays in the map and is restarted the next time the task
                // is scheduled.
                timer.setRepeats(false);
                timers.put(task, timer);
            }
            timer.restart();
        }
    }
}

package jaltatia.dm;

import jaltatia.dm.app.DM_Booter;
import jaltatia.launch.CancelException;
import jaltatia.launch.ProgressListener;
import jaltatia.snmp.SNMP_Session;

import java.awt.Component;
import java.util.Map;

import unnamed.AppController;
import unnamed.ConfigBasePanel;
import unnamed.SnmpSessionListeners;

/**
 * The device manager as a container that is handed its SNMP session: createSession makes it from
 * the parameters, configureSession prepares it, and startSession gives it to the window, which
 * then learns the device through it.
 */
public class DM_Container extends DM_Booter {

    public SNMP_Session session = null;

    public DM_Container() {
    }

    public void init(Map map, Component component, ProgressListener progressListener)
        throws CancelException, Exception {
        // The session is made first: createController copies the session field as it then stands,
        // so it must already be started.
        createSession(map);
        super.init(map, component, progressListener);
    }

    public void createSession(Map map) throws Exception {
        SNMP_Session s = SNMP_Session.createFromMap(map);
        configureSession(s, map);
        // configureSession runs before startSession, so the session's listeners are in place
        // before the session field holds it.
        startSession(s, map);
    }

    /** Gives the session the listeners that its dialogs and sub-agent sessions share. */
    public void configureSession(SNMP_Session s, Map map) {
        SnmpSessionListeners.setForSession(s, new SnmpSessionListeners());
    }

    public void startSession(SNMP_Session s, Map map) {
        // Only records the session; the window receives it in createController.
        session = s;
    }

    /** The window, which works over the session started here. */
    public AppController createController(Map map) {
        // createWindowFactory must return a ConfigBasePanel, or this cast throws
        // ClassCastException.
        ConfigBasePanel window = (ConfigBasePanel) createWindowFactory();
        window.session = session;
        return window;
    }
}

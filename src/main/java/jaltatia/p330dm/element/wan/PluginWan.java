/*
 * Base for WAN plugin modules. It learns the module's own WAN IP over SNMP, opens a separate
 * session to that address, and uses it to start the channel table and the interface statistics.
 * Subclasses supply the model name and their extra ports, and createPorts puts an Ethernet port at
 * index 0 ahead of them. load drives the sequence: learnWanIp, then the base load, then a
 * background thread that fetches an IF-MIB ifName for each port and stores it as the port's label.
 */
package jaltatia.p330dm.element.wan;

import jaltatia.p330dm.element.PluginModuleP330;
import jaltatia.snmp.SNMP_Session;

import java.awt.Point;
import java.util.Vector;

import unnamed.IpAddress;
import unnamed.InterfaceManager;
import unnamed.OwnerRef;
import unnamed.SnmpSessionListeners;
import unnamed.SnmpRequest;
import unnamed.VarBind;
import unnamed.WanChannelManager;

/**
 * Base class for X330W plugins
 */
public abstract class PluginWan extends PluginModuleP330 {
    /**
     * Holds the session aimed at the learned WAN IP. Ports built by createPorts and by the shown
     * subclasses all share this one OwnerRef.
     */
    public OwnerRef config = new OwnerRef();
    public WanChannelManager ipTable = new WanChannelManager();
    public InterfaceManager stats = new InterfaceManager();

    public PluginWan() {
    }

    /**
     * The queried instance is 150 plus the module index, so module 3 reads instance 153. A failed
     * get prints and returns, leaving cfg as it was.
     */
    public void learnWanIp(OwnerRef cfg) {
        VarBind vb = new VarBind(".1.3.6.1.4.1.81.7.9.1.1.9." + (150 + getModule().getIndex()));

        try {
            vb = getOwner().getSession().sendGet(vb);
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Failed learning WAN IP");
            return;
        }

        // Any value type other than IpAddress makes this cast throw to the caller.
        IpAddress ip = (IpAddress) vb.getValue();

        String oldIp = null;

        if (cfg.getSession() != null) {
            oldIp = cfg.getSession().getAddress().toString();
        }
        ;

        // check if already learned
        if (oldIp != null && oldIp.equals(ip.toString())) return;

        SNMP_Session def = getOwner().getSession();
        // The new session copies version and security from the owner's session but targets the
        // learned address.
        SNMP_Session ss = SNMP_Session.createDefaultPort(def.getVersion(), ip.toString(), null, "", def.getSecurity());

        // Registers the owner session's listeners for the new session as well.
        SnmpSessionListeners.setForSession(ss, SnmpSessionListeners.getForSession(def));

        cfg.setSession(ss);

        // stats.init receives ipTable, so the table is started on the new session first.
        ipTable.start(cfg.getSession(), super.module.getIndex(), getModelName());
        stats.init(cfg.getSession(), super.module.getIndex(), ipTable);
    }

    public WanChannelManager getIpTable() {
        return ipTable;
    }

    public InterfaceManager getStats() {
        return stats;
    }


    public void load(java.util.Map conf) {
        // learnWanIp runs first so config has its session before the port-name thread reads it.
        // load returns without waiting for the names.
        learnWanIp(config);
        super.load(conf);
        new Thread() {
            public void run() {
                loadPortNames(getItems());
            }
        }.start();
    }

    /**
     * Sends one Get with one ifName binding per port, built from getSnmpIndex (index 0 gives 4100,
     * index 2 gives 5002). Labels are assigned by position, so response bindings are matched to
     * ports in request order. Any exception, including a null session, is only printed, and ports
     * not yet reached keep their old labels.
     */
    public void loadPortNames(Vector ports) {
        Vector bv = new Vector();
        Vector rsp = new Vector();

        SnmpRequest rq;
        VarBind vb;

        for (int i = 0; i < ports.size(); ++i) {
            PortWAN pw = (PortWAN) ports.elementAt(i);
            vb = new VarBind(".1.3.6.1.2.1.31.1.1.1.1." + pw.getSnmpIndex());
            bv.add(vb);
        }
        try {
            rq = new SnmpRequest("Get", bv);
            bv = config.getSession().send(rq).getVarBinds();
            for (int i = 0; i < ports.size(); ++i) {
                PortWAN pw = (PortWAN) ports.elementAt(i);
                pw.setLabel(((VarBind) bv.elementAt(i)).getValue().toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    abstract public String getModelName();

    abstract public Vector createPorts2();


    /**
     * buildPorts creates the ports from the origins and class. Each one is then bound to cfg and
     * to this plugin, which PortWAN needs to reach the IP table.
     */
    public Vector createWanPorts(Point orgs[], Class tpl, int offset, OwnerRef cfg) {
        Vector ret = buildPorts(orgs, tpl, offset);
        for (int i = 0; i < ret.size(); ++i) {
            ((PortWAN) ret.get(i)).setConfig(cfg);
            ((PortWAN) ret.get(i)).setPlugin(this);
        }
        ;
        return (ret);
    }


    /**
     * The Ethernet port is fixed at origin (77,18) with index 0, which gives it SNMP index 4100.
     * It always comes first, followed by the subclass's createPorts2 ports.
     */
    public Vector createPorts() {
        Vector ret = new Vector();
        Point p = new Point(77, 18);

        PortWAN sub = new PortWAN_Ether();
        sub.setIndex(0);
        sub.setConfig(getConfig());
        sub.setModule(this.getModule());
        sub.setPlugin(this);
        sub.getModel().setParent(this, p);

        ret.add(sub);
        ret.addAll(createPorts2());
        return ret;
    }


    /**
     * Example: model X330W-2DS1 in module 3 gives "X330W-2DS1-3".
     */
    public String getTitle() {
        return getModelName() + "-" + getModule().getIndex();
    }

    public String toString() {
        return (getModelName());
    }

    public OwnerRef getConfig() {
        return (config);
    }
}

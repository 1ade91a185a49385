/*
 * Models a chassis module with four slots for media modules and keeps a separate SNMP session to
 * an address read through the owner's session. load builds the ports once, refreshes that session,
 * then scans the slots on a background thread for at most three seconds; getModuleClass and
 * createModule turn the slot type codes into MediaModule subclasses. On any change the child list
 * is rebuilt from the superclass list, the filled slots in order, and the MG and MGP nodes.
 */
package jaltatia.p330dm.element.mg;

import jaltatia.dm.element.Module;
import jaltatia.p330dm.element.ModuleP330;
import jaltatia.snmp.SNMP_Session;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;
import java.util.Vector;

import lucent.util.StringLoader;

import unnamed.AbstractNode;
import unnamed.IconElement;
import unnamed.IpAddress;
import unnamed.ImagePlacement;
import unnamed.OwnerRef;
import unnamed.SnmpSessionListeners;
import unnamed.VarBind;

public class ModuleG700 extends ModuleP330 {

  public static final String moduleName;
  public static final VarBind moduleTypeOid;
  /**
   * Last type code read per slot, slot 1 at index 0; 0 means empty. Also the monitor locked by
   * slot updates and buildChildList.
   */
  public int[] slotTypes;
  /**
   * Indexed by slot number 1 to 4; entry 0 is never filled.
   */
  public Module[] slotModules;
  /**
   * Set by the background slot scan when it found a change; load reads it after its wait.
   */
  public boolean changed;
  /**
   * Holds the session refreshSession builds; slot modules and the MG and MGP nodes take it as
   * their owner.
   */
  public OwnerRef sessionHolder;
  public AbstractNode mgItem;
  public AbstractNode mgpItem;
  /**
   * Slot 1 sits at 25,31; slots 2 to 4 are stacked at x 274, at y 1, 31 and 61.
   */
  public Point[] slotPoints;

  /** The media gateway node, which ElementConfigRegistry knows by this class. */
  public static class MG extends AbstractNode {
    public String getTitle() {
      return "MG";
    }
  }

  /** The media gateway processor node, which ElementConfigRegistry knows by this class. */
  public static class MGP extends AbstractNode {
    public String getTitle() {
      return "MGP";
    }
  }

  public ModuleG700() {
    this.slotTypes = new int[4];
    this.slotModules = new Module[5];
    this.changed = false;
    this.sessionHolder = new OwnerRef();
    this.mgItem = new MG();
    this.mgpItem = new MGP();
    this.slotPoints = new Point[] { new Point(25, 31), new Point(274, 1),
        new Point(274, 31), new Point(274, 61) };

    // Base picture plus a type-suffixed label at 499,22, the same corner the bounds below start
    // at.
    IconElement tag = new IconElement() {
      public ImagePlacement[] getParts(String type) {
        return new ImagePlacement[] {
            new ImagePlacement("g700.gif", 0, 0),
            new ImagePlacement(this.insertSuffix("g700_label.gif", type), 499, 22) };
      }
    };

    tag.setBounds(new Rectangle(499, 22, 35, 7));
    setVlanTable(tag);

    this.mgItem.setOwner(this.sessionHolder);
    this.mgpItem.setOwner(this.sessionHolder);
  }

  public String getModelName() {
    return ModuleG700.moduleName;
  }

  /**
   * An update is needed if the ports were just created, if either superclass update call returns
   * true, or if the slot scan reports a change.
   */
  public void load(Map p1) {
    boolean update = false;
    if (super.ports == null) {
      super.ports = this.createPorts();
      update = true;
    }
    // Refreshed first because the slot scan below reads from the holder's session.
    this.refreshSession(this.getSessionHolder());
    if (this.updatePluginModule()) {
      update = true;
    }
    if (this.updateCascadeModule()) {
      update = true;
    }
    final Object lock = new Object();

    Runnable r = new Runnable() {
      public void run() {
        boolean x = ModuleG700.this.updateSlotModules(getSessionHolder().getSession());
        synchronized (lock) {
          if (x) {
            ModuleG700.this.changed = true;
          }
          lock.notify();
        }
      }
    };
    // The scan runs on its own thread; if it outlasts the wait, load goes on without it, and a
    // change it finds later is seen through changed on a later load.
    new Thread(r).start();
    // wait at most 3 seconds for the slot scan to finish
    synchronized (lock) {
      try {
        lock.wait(3000L);
      } catch (Exception ex) {
      }
      if (this.changed) {
        update = true;
      }
    }
    if (update) {
      // Rebuilt only on change, so repeated loads with the same slots keep the existing list.
      super.children = this.buildChildList();
    }
  }

  public Vector buildChildList() {
    Vector retVal = super.buildChildList();
    synchronized (this.slotTypes) {
      // Starts at 1 because slotModules is indexed by slot number; empty slots are skipped, so
      // three filled slots give three entries in slot order.
      for (int i = 1; i < this.slotModules.length; ++i) {
        if (this.slotModules[i] != null) {
          retVal.add(this.slotModules[i]);
        }
      }
      // MG and MGP come after the slot modules.
      retVal.add(this.mgItem);
      retVal.add(this.mgpItem);
    }
    return retVal;
  }

  public OwnerRef getSessionHolder() {
    return this.sessionHolder;
  }

  public AbstractNode getMgItem() {
    return this.mgItem;
  }

  public AbstractNode getMgpItem() {
    return this.mgpItem;
  }

  public void refreshSession(OwnerRef sessionHolder) {
    // The OID ends in this module's index plus 10; index 3 ends in .13.
    VarBind vb = new VarBind(".1.3.6.1.4.1.81.7.9.1.1.9." + (this.getIndex() + 10));
    VarBind response;
    try {
      response = this.getOwner().getSession().get(vb.getOid());
    } catch (Exception ex) {
      // A failed request leaves the holder with whatever session it already had.
      ex.printStackTrace();
      return;
    }
    IpAddress address = (IpAddress) response.getValue();
    IpAddress current = null;
    if (sessionHolder.getSession() != null) {
      current = sessionHolder.getSession().getAddress();
    }
    // A missing address, or the same address the current session uses, leaves the holder
    // untouched, so repeated loads do not build a new session.
    if (address == null) {
      return;
    }
    if (current != null && current.equals(address)) {
      return;
    }
    // The new session copies version, security, listeners, timeout and retries from the owner's
    // session and differs only in its address.
    SNMP_Session session = this.getOwner().getSession();
    SNMP_Session newSession = SNMP_Session.createDefaultPort(session.getVersion(),
        address.toString(), null, "", session.getSecurity());
    SnmpSessionListeners.setForSession(newSession,
        SnmpSessionListeners.getForSession(session));
    newSession.setTimeout(session.getTimeout());
    newSession.setRetries(session.getRetries());
    sessionHolder.setSession(newSession);
  }

  public Point[] getPortPoints() {
    return new Point[] { new Point(235, 87), new Point(252, 87) };
  }

  /**
   * Returns true when any slot's code differs from the last reading; returns false and changes
   * nothing if the session has no address or the read fails.
   */
  public boolean updateSlotModules(SNMP_Session session) {
    if (session.getAddress() == null) {
      return false;
    }
    int[] types = null;
    boolean change = false;
    try {
      types = readSlotTypes(session);
    } catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
    synchronized (this.slotTypes) {
      // Only slots whose code changed are rebuilt, and a code of 0 clears the slot. If
      // createModule returns null for an unknown code, the slot stays empty but the code is still
      // recorded, so it is not tried again until the code changes.
      for (int i = 0; i < 4; ++i) {
        if (types[i] != this.slotTypes[i]) {
          change = true;
          MediaModule mod = null;
          if (types[i] != 0) {
            mod = this.createModule(types[i], i + 1);
          }
          this.slotModules[i + 1] = mod;
        }
      }
      this.slotTypes = types;
    }
    return change;
  }

  /**
   * An unknown type gives a null class, whose newInstance call throws inside the try, so
   * createModule returns null.
   */
  public MediaModule createModule(int type, int index) {
    Object module = null;
    final Class moduleClass = this.getModuleClass(type);
    try {
      module = (MediaModule) moduleClass.newInstance();
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
    ((MediaModule) module).setIndex(index);
    ((MediaModule) module).setModule(this);
    ((MediaModule) module).setOwner(this.getSessionHolder());
    ((MediaModule) module).getModel().setParent(this, this.getSlotPoint(index,
        (MediaModule) module));
    return (MediaModule) module;
  }

  /**
   * Uses only the slot number: slot 2 gives slotPoints[1], which is 274,1.
   */
  public Point getSlotPoint(int slot, Module module) {
    return this.slotPoints[slot - 1];
  }

  /**
   * Codes 1 and 5 both map to MM_E1T1; codes without a case, such as 8, give null. Each class is
   * loaded once and cached in a static field.
   */
  public Class getModuleClass(int type) {
    System.out.println("Module type Code Is " + type);
    try {
      switch (type) {
        case 1: {
          return ModuleG700.e1t1Class == null ? (ModuleG700.e1t1Class = loadClass("jaltatia.p330dm.element.mg.MM_E1T1"))
              : ModuleG700.e1t1Class;
        }
        case 2: {
          return ModuleG700.briClass == null ? (ModuleG700.briClass = loadClass("jaltatia.p330dm.element.mg.MM_BRI"))
              : ModuleG700.briClass;
        }
        case 3: {
          return ModuleG700.dcpClass == null ? (ModuleG700.dcpClass = loadClass("jaltatia.p330dm.element.mg.MM_DCP"))
              : ModuleG700.dcpClass;
        }
        case 4: {
          return ModuleG700.analogClass == null ? (ModuleG700.analogClass = loadClass("jaltatia.p330dm.element.mg.MM_Analog"))
              : ModuleG700.analogClass;
        }
        case 5: {
          return ModuleG700.e1t1Class == null ? (ModuleG700.e1t1Class = loadClass("jaltatia.p330dm.element.mg.MM_E1T1"))
              : ModuleG700.e1t1Class;
        }
        case 6: {
          return ModuleG700.voipClass == null ? (ModuleG700.voipClass = loadClass("jaltatia.p330dm.element.mg.MM_VOIP"))
              : ModuleG700.voipClass;
        }
        case 7: {
          return ModuleG700.s8300Class == null ? (ModuleG700.s8300Class = loadClass("jaltatia.p330dm.element.mg.MM_S8300"))
              : ModuleG700.s8300Class;
        }
        case 9: {
          return ModuleG700.mm714Class == null ? (ModuleG700.mm714Class = loadClass("jaltatia.p330dm.element.mg.MM_714"))
              : ModuleG700.mm714Class;
        }
        case 10: {
          return ModuleG700.mm722Class == null ? (ModuleG700.mm722Class = loadClass("jaltatia.p330dm.element.mg.MM_722"))
              : ModuleG700.mm722Class;
        }
        case 17: {
          return ModuleG700.mm717Class == null ? (ModuleG700.mm717Class = loadClass("jaltatia.p330dm.element.mg.MM_717"))
              : ModuleG700.mm717Class;
        }
        case 18: {
          return ModuleG700.mm716Class == null ? (ModuleG700.mm716Class = loadClass("jaltatia.p330dm.element.mg.MM_716"))
              : ModuleG700.mm716Class;
        }
      }
      return null;
    } catch (Exception ex2) {
      return null;
    }
  }

  public static int[] readSlotTypes(SNMP_Session session) throws Exception {
    VarBind vb = session.get(ModuleG700.moduleTypeOid.getOid());
    return parseSlotTypes(vb.getRawBytes());
  }

  // slot type codes start at byte offset 4, one byte per slot
  public static int[] parseSlotTypes(byte[] bytes) {
    int[] stypes = new int[4];
    int j = 0;
    int i = 4;
    // Bytes 4 to 7 fill slots 1 to 4, each as a signed value; a 6-byte reply fills only slots 1
    // and 2 and leaves slots 3 and 4 at 0, which reads as empty.
    while (i < bytes.length && j < 4) {
      stypes[j] = bytes[i];
      ++j;
      ++i;
    }
    return stypes;
  }

  public Point getOrigin() {
    return new Point(50, 70);
  }

  public static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  static {
    moduleName = StringLoader.getInstance().c("G700");
    moduleTypeOid = new VarBind(".1.3.6.1.4.1.6889.2.9.1.1.8.0");
  }

  public static Class e1t1Class;
  public static Class briClass;
  public static Class dcpClass;
  public static Class analogClass;
  public static Class voipClass;
  public static Class s8300Class;
  public static Class mm714Class;
  public static Class mm722Class;
  public static Class mm717Class;
  public static Class mm716Class;

}

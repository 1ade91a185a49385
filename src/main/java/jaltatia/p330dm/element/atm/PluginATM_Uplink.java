/*
 * Base for uplink plug-in modules that paint a variant image over a shared uplink picture, expose
 * one port whose class each subclass names, and reach the module over their own SNMP session. load
 * calls refreshSession on the module's session holder before deferring to the superclass load, so
 * the holder already points at the address read for this module when that load runs.
 */
package jaltatia.p330dm.element.atm;

import jaltatia.p330dm.element.PluginModuleP330;
import jaltatia.snmp.SNMP_Session;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.Vector;

import lucent.util.ViewUtils;

import unnamed.ImageComposer;
import unnamed.IconElement;
import unnamed.IpAddress;
import unnamed.Oid;
import unnamed.OwnerRef;
import unnamed.SnmpSessionListeners;
import unnamed.VarBind;

public abstract class PluginATM_Uplink extends PluginModuleP330 {
  /**
   * Holds the per-module session; refreshSession replaces it only when the address read from the
   * device differs from the current one.
   */
  public OwnerRef sessionHolder = new OwnerRef();

  public PluginATM_Uplink() {
    IconElement icon = new IconElement() {
      public BufferedImage into = ImageComposer.loadImage("atmUplink.gif");

      // Paints the subclass image, with the element id suffix applied, at offset 5,3 onto the one
      // base image and returns that same object, so each call draws over the last result.
      public Image buildImage(String elementId) {
        ImageComposer.drawImage2(into, ViewUtils.getImage(this
            .insertSuffix(PluginATM_Uplink.this.getImageName(), elementId)), 5, 3);
        return into;
      }
    };

    // Bounds start at the same 5,3 offset the variant image is drawn at.
    icon.setBounds(new Rectangle(5, 3, 46, 9));
    setView(icon);
  }

  public void load(Map p1) {
    refreshSession(this.sessionHolder);
    super.load(p1);
  }

  public abstract String getImageName();

  public abstract Class getPortClass();

  public String getTitle() {
    return "ATM Uplink";
  }

  public Vector createPorts() {
    return this.buildPorts(new Point[] { new Point(17, 19) }, this.getPortClass(),
        this.getSlot());
  }

  public OwnerRef getSessionHolder() {
    return this.sessionHolder;
  }

  public void refreshSession(OwnerRef sessionHolder) {
    // The OID ends in the module index plus 50; index 2 ends in .52.
    Oid oid = new Oid(".1.3.6.1.4.1.81.7.9.1.1.9." + (this.getModule().getIndex() + 50));
    VarBind vb;
    try {
      vb = getOwner().getSession().get(oid);
    } catch (Exception ex) {
      ex.printStackTrace();
      return;
    }
    IpAddress address = (IpAddress) vb.getValue();

    String current = null;
    if (sessionHolder.getSession() != null) {
      current = sessionHolder.getSession().getAddress().toString();
    }

    // Comparing address strings keeps the existing session when nothing moved, so repeated loads
    // do not build new sessions.
    if (current != null && current.equals(address.toString())) {
      return;
    }

    SNMP_Session session = this.getOwner().getSession();
    SNMP_Session neew = SNMP_Session.createDefaultPort(session.getVersion(), address
        .toString(), null, "", session.getSecurity());

    SnmpSessionListeners.setForSession(neew,
        SnmpSessionListeners.getForSession(session));

    neew.setRetries(session.getRetries());
    neew.setTimeout(session.getTimeout());

    sessionHolder.setSession(neew);
  }
}

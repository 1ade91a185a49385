/*
 * Base for modules placed in a ModuleG700 slot. Ports are built once, on the first load, from
 * getPortPoints, with one class per 1-based index from getPortClass; getItems returns that vector,
 * which stays null until load has run.
 */
package jaltatia.p330dm.element.mg;

import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.dm.element.VModule;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import unnamed.ModelSource;

public abstract class MediaModule extends VModule {

  public Module module;
  public Vector ports = null;

  public String getTitle() {
    // With parent title G, module type M and index 3 the title reads "G, Mv3".
    return getModule().getTitle() + ", " + this.getModuleType() + "v"
        + this.getIndex();
  }

  public abstract String getModuleType();

  public void setModule(Module module) {
    this.module = module;
  }

  public Module getModule() {
    return module;
  }

  public Vector getItems() {
    return ports;
  }

  public void load(Map p1) {
    if (ports == null) {
      ports = this.createPorts();
    }
  }

  public abstract Point[] getPortPoints();

  public abstract Class getPortClass(int var1);

  public Vector createPorts() {
    Point[] portPoints = this.getPortPoints();
    Vector ports = new Vector();
    Port port = null;
    for (int i = 0; i < portPoints.length; i++) {
      Class port_c = this.getPortClass(i + 1);
      try {
        port = (Port) port_c.newInstance();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      ((ModelSource) port).getModel().setParent(this, portPoints[i]);
      port.setOwner(this.getOwner());
      port.setModule(this);
      port.setIndex(i + 1);
      ports.add(port);
    }
    return ports;
  }

}

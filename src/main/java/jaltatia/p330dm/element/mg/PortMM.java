/*
 * Base for slot module ports; getMediaModule requires the owning module to be a MediaModule.
 */
package jaltatia.p330dm.element.mg;

import jaltatia.dm.element.VPort;

public abstract class PortMM extends VPort {
  public MediaModule getMediaModule() {
    return (MediaModule) getModule();
  }

  public abstract Object getTypeId();
}

/*
 * Holds one static logger, obtained at class load and returned by getLog.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

public class VmAttributeLog {
  private static final Log log = LogManager.getLogger("jaltatia.vlan.db.VM_Attribute");

  public static Log getLog() {
    return log;
  }

}

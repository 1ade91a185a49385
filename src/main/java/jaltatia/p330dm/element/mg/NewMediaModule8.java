/*
 * Layout for eight-port modules of the newer kind: one row at y 4, x from 46 to 172 in steps of
 * 18.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Point;

public abstract class NewMediaModule8 extends MediaModule {
  public Point[] portPoints = { new Point(46, 4), new Point(64, 4), new Point(82, 4), new Point(
      100, 4), new Point(118, 4), new Point(136, 4), new Point(154, 4),
      new Point(172, 4) };

  public Point[] getPortPoints() {
    return portPoints;
  }
}

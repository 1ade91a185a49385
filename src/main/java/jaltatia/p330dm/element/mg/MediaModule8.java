/*
 * Layout for eight-port modules: one row of ports at y 7, from x 32 to 151 in steps of 17.
 */
package jaltatia.p330dm.element.mg;

import java.awt.Point;

public abstract class MediaModule8 extends MediaModule {
  public Point[] portPoints = {
      new Point(32, 7), new Point(49, 7), new Point(66, 7), new Point(83, 7),
      new Point(100, 7), new Point(117, 7), new Point(134, 7), new Point(151, 7) };

  public Point[] getPortPoints() {
    return this.portPoints;
  }
}

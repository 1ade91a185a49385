/*
 * Empty subclass of PortGBIC that keeps the inherited p330txrx.gif image.
 */
package jaltatia.p330dm.element;

public class PortGBIC_SX extends PortGBIC {
}

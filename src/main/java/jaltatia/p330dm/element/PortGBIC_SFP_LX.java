/*
 * Empty subclass of PortGBIC_SFP that keeps the sfp.gif image.
 */
package jaltatia.p330dm.element;

public class PortGBIC_SFP_LX extends PortGBIC_SFP {
}

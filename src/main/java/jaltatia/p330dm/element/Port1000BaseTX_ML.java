/*
 * Empty subclass of Port1000BaseTX that keeps its image and LagWanPort type.
 */
package jaltatia.p330dm.element;

public class Port1000BaseTX_ML extends Port1000BaseTX {
}

/*
 * Empty subclass of Port10_100BaseT, loaded by name for every ModuleP334TML base port.
 */
package jaltatia.p330dm.element;

public class Port10_100BaseTP334TML extends Port10_100BaseT {
}

/*
 * Port variant that passes the pair "TRUNK" and "FXO Trunk" to its base constructor.
 */
package jaltatia.p330dm.element.mg;

public class PortMM_Trunk extends PortMM_ {


    public PortMM_Trunk() {
        super("TRUNK", "FXO Trunk");
    }
}

/*
 * Port variant that passes the pair "LINE" and "FXS Line" to its base constructor.
 */
package jaltatia.p330dm.element.mg;

public class PortMM_Line extends PortMM_ {


    public PortMM_Line() {
        super("LINE", "FXS Line");
    }


}

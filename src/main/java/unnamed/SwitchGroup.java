/*
 * Bridge group for a port that adds the port name and port type rows after the AccessRow from
 * BridgeGroup.
 */
package unnamed;

public class SwitchGroup extends BridgeGroup {

    public SwitchGroup( PortIdentity port ) {
        super(port);
        addAttribute( new PortNameProperty( port));
        addAttribute( new PortTypeProperty( port));
    }
}

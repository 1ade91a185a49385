package unnamed;

public class SwitchGroup extends BridgeGroup {

    /**
     * Adds name and type rows after the BridgeGroup access row.
     */
    public SwitchGroup( PortIdentity port ) {
        super(port);
        addProperty( new PortNameProperty( port));
        addProperty( new PortTypeProperty( port));
    }
}

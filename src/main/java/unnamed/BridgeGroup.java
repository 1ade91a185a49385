/*
 * Security table group for one port, extended with an AccessRow built for that same port.
 */
package unnamed;

public class BridgeGroup extends SecurityTableGroup {

    public BridgeGroup( PortIdentity port) {
        super( port);
        addAttribute( new AccessRow( port));

    }
}

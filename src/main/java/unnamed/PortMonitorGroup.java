/*
 * Security table group for one port, with an AccessRow for that port added at construction.
 */
package unnamed;

public class PortMonitorGroup extends SecurityTableGroup {

    public PortMonitorGroup( PortIdentity port) {
        super( port);
        addAttribute( new AccessRow( port));
    }
}

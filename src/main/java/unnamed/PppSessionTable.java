/*
 * Groups the PPP session rows of one port: six PPP rows and a backup description row, each built
 * from the port number. getIdentifier gives null.
 */
package unnamed;

public class PppSessionTable extends ConfigEntry {
    public PppSessionTable(final int port) {
        addAttribute(new PppSessionPeerAddressRow(port));
        addAttribute(new PppSessionMtuRow(port));
        addAttribute(new PppSessionKeepaliveRow(port));
        addAttribute(new PppSessionAdminStateRow(port));
        addAttribute(new PppSessionOperStatusRow(port));
        addAttribute(new PppSessionIpcpStatusRow(port));
        addAttribute(new BackupDescriptionRow(port));
    }

    public Object getIdentifier() {
        return null;
    }
}

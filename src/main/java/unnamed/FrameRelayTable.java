package unnamed;

public class FrameRelayTable extends ConfigEntry {
    /**
     * Six column rows plus a backup description row, all sharing one index.
     */
    public FrameRelayTable(final int port) {
        addAttribute(new FrameRelayPeerAddressRow(port));
        addAttribute(new FrameRelayMtuRow(port));
        addAttribute(new FrameRelayKeepaliveRow(port));
        addAttribute(new FrameRelayAdminStateRow(port));
        addAttribute(new FrameRelayOperStatusRow(port));
        addAttribute(new FrameRelayIpcpStatusRow(port));
        addAttribute(new BackupDescriptionRow(port));
    }

    public Object getIdentifier() {
        return null;
    }
}

package unnamed;

public class FrameRelayTable extends ConfigEntry {
    /**
     * Six column rows plus a backup description row, all sharing one index.
     */
    public FrameRelayTable(final int port) {
        addAttribute(new FrameRelayTable$1(port));
        addAttribute(new FrameRelayTable$2(port));
        addAttribute(new FrameRelayTable$3(port));
        addAttribute(new FrameRelayTable$4(port));
        addAttribute(new FrameRelayTable$5(port));
        addAttribute(new FrameRelayTable$6(port));
        addAttribute(new BackupDescriptionRow(port));
    }

    public Object getIdentifier() {
        return null;
    }
}

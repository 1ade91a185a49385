package unnamed;

public class FrameRelayTable extends ConfigEntry {
    /**
     * Six column rows plus a backup description row, all sharing one index.
     */
    public FrameRelayTable(final int port) {
        addRow(new FrameRelayTable$1(port));
        addRow(new FrameRelayTable$2(port));
        addRow(new FrameRelayTable$3(port));
        addRow(new FrameRelayTable$4(port));
        addRow(new FrameRelayTable$5(port));
        addRow(new FrameRelayTable$6(port));
        addRow(new BackupDescriptionRow(port));
    }

    public Object getValue() {
        return null;
    }
}

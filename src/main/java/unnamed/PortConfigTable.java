package unnamed;

/**
 * Load port settings from port.
 */
public class PortConfigTable extends ConfigEntry {
    /**
     * Adds the ten rows in this fixed order. Every row shares the same port index.
     */
    public PortConfigTable(final int port) {
        addRow(new PortConfigTable$1(port));
        addRow(new PortConfigTable$2(port));
        addRow(new PortConfigTable$3(port));
        addRow(new PortConfigTable$4(port));
        addRow(new PortConfigTable$5(port));
        addRow(new PortConfigTable$6(port));
        addRow(new PortConfigTable$7(port));
        addRow(new PortConfigTable$8(port));
        addRow(new PortConfigTable$9(port));
        addRow(new PortConfigTable$10(port));
    }

    /**
     * The table has no single value of its own, only its rows.
     */
    public Object getValue() {
        return null;
    }
}

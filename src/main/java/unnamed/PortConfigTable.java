package unnamed;

/**
 * Load port settings from port.
 */
public class PortConfigTable extends ConfigEntry {
    /**
     * Adds the ten rows in this fixed order. Every row shares the same port index.
     */
    public PortConfigTable(final int port) {
        addAttribute(new PortConfigTable$1(port));
        addAttribute(new PortConfigTable$2(port));
        addAttribute(new PortConfigTable$3(port));
        addAttribute(new PortConfigTable$4(port));
        addAttribute(new PortConfigTable$5(port));
        addAttribute(new PortConfigTable$6(port));
        addAttribute(new PortConfigTable$7(port));
        addAttribute(new PortConfigTable$8(port));
        addAttribute(new PortConfigTable$9(port));
        addAttribute(new PortConfigTable$10(port));
    }

    /**
     * The table has no single value of its own, only its rows.
     */
    public Object getValue() {
        return null;
    }
}

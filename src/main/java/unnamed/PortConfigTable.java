/*
 * Groups the ten serial line attribute rows for one port into a single ConfigEntry, which
 * createUspPage uses for the advanced tab.
 */
package unnamed;

/**
 * Load port settings from port.
 */
public class PortConfigTable extends ConfigEntry {
    public PortConfigTable(final int port) {
        addAttribute(new SerialLinecodeRow(port));
        addAttribute(new SerialDcdSignalRow(port));
        addAttribute(new SerialDsrSignalRow(port));
        addAttribute(new SerialDtrSignalRow(port));
        addAttribute(new SerialRtsSignalRow(port));
        addAttribute(new SerialCtsSignalRow(port));
        addAttribute(new SerialInvertTxClockRow(port));
        addAttribute(new SerialLoopbackRow(port));
        addAttribute(new SerialTransmitterDelayRow(port));
        addAttribute(new SerialIgnoreDcdRow(port));
    }

    /**
     * The entry has no value of its own; its content is the rows.
     */
    public Object getValue() {
        return null;
    }
}

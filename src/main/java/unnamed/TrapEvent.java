package unnamed;

/**
 * A received trap or inform that a filter matched, with the packet's bytes.
 */
public class TrapEvent {
    /**
     * Null until set; nothing here copies or checks it.
     */
    public byte[] data;
}

package unnamed;

/**
 * The duplex mode of a LAG, addressed as a port of its base module.
 */
public class PortOptionRow extends AtmConnectionBase {
    public PortOptionRow(SlotNumbered lag) {
        super(lag);
    }
}

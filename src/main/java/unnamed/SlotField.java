package unnamed;

/**
 * The identifier of a media module slot, "v" and the slot number the gateway reports for it
 * (slot 2 shows "v2"); port identifiers start with it.
 */
public class SlotField extends MappedRow {
    public SlotField(int slot) {
        super(ConfigLabels.mmIdentifier, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.1." + slot, null, true, true);
    }

    public Object mapToDisplay(Object value) {
        // A missing value stays null instead of showing "vnull".
        return value == null ? null : "v" + value;
    }
}

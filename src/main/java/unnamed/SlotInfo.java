package unnamed;

/**
 * Where a module sits in the stack: its index, which ends the OIDs of the module tables.
 */
public interface SlotInfo extends IndexProvider {
}

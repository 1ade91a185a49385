package unnamed;

/**
 * A status decoded from the fault mask that also depends on another row of the configuration (the
 * primary row, the port classification); both are read with it.
 */
public abstract class StructuredLabel extends BytesValueField {

    public NamedProperty getPrimaryRow() {
        return getProperty(PortConfigStrings.portClassification);
    }

    /**
     * The field's OIDs and the port classification's are combined, so one read fetches both values
     * the status depends on.
     */
    public Cell getOidProvider() {
        return ValueCombiner.combine(super.getOidProvider(), getPrimaryRow().getOidProvider());
    }
}

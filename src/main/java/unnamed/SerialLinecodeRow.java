/*
 * Row for the line encoding of port, offering NRZ and NRZI, each paired between IdleCharAttributes
 * and LineAttributes.
 */
package unnamed;

/**
 * Port configuration table
 */
public class SerialLinecodeRow extends MappedRow {
    public SerialLinecodeRow(final int port) {
        super(IdleCharAttributes.ENCODING, ".1.3.6.1.2.1.10.33.4.1.9." + port,
            new ValuePair[] {
                new ValuePair(IdleCharAttributes.ENCODING_NRZ, LineAttributes.ENCODING_NRZ),
                new ValuePair(IdleCharAttributes.ENCODING_NRZI, LineAttributes.ENCODING_NRZI)
            },
            false, true);
    }
}

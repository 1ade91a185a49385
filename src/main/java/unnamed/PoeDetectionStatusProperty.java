package unnamed;

/**
 * The status of a Power over Ethernet port, decoded from the port fault mask: a port fault is
 * fatal, an inline power failure alone a warning.
 */
public class PoeDetectionStatusProperty extends BytesValueField {

    /**
     * Bits 0 to 4 are the port faults, bit 13 the inline power failure.
     */
    public static final byte[] portFaults = new BitVector("1111_1000", (byte) 0).getBytes();
    public static final byte[] inlineFailure = new BitVector("0000_0000 0000_0100", (byte) 0).getBytes();

    public PoeDetectionStatusProperty() {
    }

    public Object decode(byte[] faultMask) {
        // Port faults are tested first, so they outrank an inline power failure.
        if(BitVector.intersects(portFaults, faultMask))
            return StatusLabels.fatalLabel;
        // This is reached only when no port fault bit is set.
        if(BitVector.intersects(inlineFailure, faultMask))
            return StatusLabels.warningLabel;
        return StatusLabels.okLabel;
    }
}

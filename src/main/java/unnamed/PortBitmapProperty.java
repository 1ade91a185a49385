package unnamed;

import java.util.Vector;

/**
 * The fault messages of a switch port, one per fault bit set in the port fault mask.
 */
public class PortBitmapProperty extends BytesListField {

    public PortBitmapProperty() {
    }

    public Vector decodeBits(byte[] faultMask) {
        Vector faults = new Vector();
        // Bits 0 to 4 are the same port faults that PoeDetectionStatusProperty treats as fatal,
        // and the list keeps bit order.
        if(BitVector.getBit(faultMask, 0))
            faults.add(PortConfigStrings.faultAutoPartition);
        if(BitVector.getBit(faultMask, 1))
            faults.add(PortConfigStrings.faultRemotePort);
        if(BitVector.getBit(faultMask, 2))
            faults.add(PortConfigStrings.faultConnectionLost);
        if(BitVector.getBit(faultMask, 3))
            faults.add(PortConfigStrings.faultConnectionProblem);
        if(BitVector.getBit(faultMask, 4))
            faults.add(PortConfigStrings.faultAutoNegFailed);
        // The list is empty when no fault bit is set.
        return faults;
    }
}

package unnamed;

import java.util.Vector;

/**
 * The fault messages of a stack module, one per fault bit set in the module fault mask.
 */
public class ModuleP330FaultMessagesField extends BytesListField {

    public ModuleP330FaultMessagesField() {
    }

    /**
     * Bits 7, 8 and 13 to 16 are the faults ModuleP330BytesField counts as fatal; bit 18 is the
     * inline power failure.
     */
    public Vector decodeBits(byte[] faultMask) {
        // Messages follow bit order. An empty Vector means no listed fault bit is set.
        Vector faults = new Vector();
        if(BitVector.getBit(faultMask, 7))
            faults.add(ModuleStrings.mainPowerFault);
        if(BitVector.getBit(faultMask, 8))
            faults.add(ModuleStrings.bupsFault);
        if(BitVector.getBit(faultMask, 13))
            faults.add(ModuleStrings.bupsFansFault);
        if(BitVector.getBit(faultMask, 14))
            faults.add(ModuleStrings.moduleFansFault);
        if(BitVector.getBit(faultMask, 15))
            faults.add(ModuleStrings.cascadingUpLost);
        if(BitVector.getBit(faultMask, 16))
            faults.add(ModuleStrings.cascadingDownLost);
        // Bits 9 to 12 and 17 add no message. Bit 18 is listed but is not among the fatal bits.
        if(BitVector.getBit(faultMask, 18))
            faults.add(ModuleStrings.moduleInlineFailure);
        return faults;
    }
}

package unnamed;

import java.util.Vector;

/**
 * The cascading up link of a module: its monitoring setting, and a status and fault message taken
 * from the module fault mask bit that reports the link lost.
 */
public class CascadeUpConfiguration extends ConfigEntry {

    public SlotInfo module = null;

    public CascadeUpConfiguration(SlotInfo module) {
        this.module = module;
        addAttribute(new ShelfPortRow(module));
        addAttribute(new ModuleP330StringField(module));
        addAttribute(new BytesValueField() {
            public Object decode(byte[] faultMask) {
                // Bit 15 is the cascading-up bit (CascadeDownConfiguration uses 16). The status
                // and the fault list must read the same bit.
                return BitVector.getBit(faultMask, 15) ? StatusLabels.fatalLabel : StatusLabels.okLabel;
            }
        });
        addAttribute(new BytesListField() {
            public Vector decodeBits(byte[] faultMask) {
                Vector faults = new Vector();
                // When the bit is clear the list is empty, which means no fault.
                if(BitVector.getBit(faultMask, 15))
                    faults.add(ModuleStrings.cascadingUpLost);
                return faults;
            }
        });
    }

    public Object getIdentifier() {
        return module;
    }
}

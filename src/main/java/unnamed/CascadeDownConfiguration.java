package unnamed;

import java.util.Vector;

/**
 * The cascading down link of a module: its monitoring setting, and a status and fault message taken
 * from the module fault mask bit that reports the link lost.
 */
public class CascadeDownConfiguration extends ConfigEntry {

    public SlotInfo module = null;

    public CascadeDownConfiguration(SlotInfo module) {
        this.module = module;
        addAttribute(new DeviceOidVariable(module));
        addAttribute(new ModuleP330StringField(module));
        addAttribute(new BytesValueField() {
            public Object decode(byte[] faultMask) {
                // Bit 16 is the cascading-down bit (CascadeUpConfiguration uses 15). The status
                // and the fault list read the same bit, so change them together.
                return BitVector.getBit(faultMask, 16) ? StatusLabels.fatalLabel : StatusLabels.okLabel;
            }
        });
        addAttribute(new BytesListField() {
            public Vector decodeBits(byte[] faultMask) {
                Vector faults = new Vector();
                // When the bit is clear the list is empty, which means no fault.
                if(BitVector.getBit(faultMask, 16))
                    faults.add(ModuleStrings.cascadingDownLost);
                return faults;
            }
        });
    }

    public Object getIdentifier() {
        return module;
    }
}

/*
 * Builds the attribute set for a single media module, keyed by its slot. It holds a computed
 * title, the gateway number and slot, mapped rows read from the module table, and derived
 * hardware-version, status and fault-message fields. Most rows take their OID from a fixed prefix
 * followed by "." and the slot, so every read targets this module's entry. The fault-mask row is
 * the shared source: the status field and the fault-message field both find it by its label and
 * decode its bytes. All attributes are enabled at the end, and refresh does nothing until a
 * session exists.
 */
package unnamed;

import java.util.Vector;

import lucent.util.StringLoader;

public class ModuleConfiguration extends ConfigEntry
{
    public final MediaModuleInfo target;

    public static final StringLoader loader = StringLoader.getInstance();

    public ModuleConfiguration(final MediaModuleInfo mmi)
    {
        // target must be set first, because getIndexSuffix, called while the rows below are built,
        // reads the slot from it.
        this.target = mmi;

        addAttribute(new Attribute()
        {
            public String getLabel()
            {
                return ConfigLabels.mmTitle;
            }

            public void setValue(Object newValue)
            {
            }

            public Object getDisplayValue()
            {
                return null;
            }

            public Object[] getMappedValues()
            {
                return null;
            }

            public boolean isEnabled()
            {
                return true;
            }

            // The title is computed on each read; location name X, number 2 and slot 3 give "X-2,
            // " followed by the loaded "MM SLOT" text and "-3". setValue ignores writes.
            public Object getValue()
            {
                final String locationString = new StringBuffer().append(target.getLocationName()).append("-").append(target.getLocationNumber()).toString();
                final String slotString = loader.c("MM SLOT") + "-" + target.getSlot();

                return new StringBuffer().append(locationString).append(", ").append(slotString).toString();
            }
        });

        // The gateway number takes its OID suffix from OidSuffixes2 and not from the module slot.
        addAttribute(new MappedRow(ConfigLabels.gatewayNumber, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.1"), true));

        addAttribute(new SlotField(mmi.getSlot()));

        // The module type is shown through these pairs, each of which matches a label to a code
        // from OidSuffixes2.
        addAttribute(new MappedRow(ConfigLabels.mmType, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.2" + getIndexSuffix(),
                new ValuePair[] {
            new ValuePair(ConfigLabels.moduleE1t1, OidSuffixes2.code8),
            new ValuePair(ConfigLabels.moduleBri, OidSuffixes2.code5),
            new ValuePair(ConfigLabels.moduleDcp, OidSuffixes2.code6),
            new ValuePair(ConfigLabels.moduleAna, OidSuffixes2.code7),
            new ValuePair(ConfigLabels.moduleE1t1WithVoip, OidSuffixes2.code4),
            new ValuePair(ConfigLabels.moduleVoip, OidSuffixes2.code9),
            new ValuePair(ConfigLabels.moduleS8300, OidSuffixes2.code10),
            new ValuePair(ConfigLabels.moduleMm717, OidSuffixes2.code13),
            new ValuePair(ConfigLabels.moduleMm714, OidSuffixes2.code11),
            new ValuePair(ConfigLabels.moduleMm722, OidSuffixes2.code12),
            new ValuePair(ConfigLabels.moduleMm716, OidSuffixes2.code14),
            new ValuePair(ConfigLabels.moduleUnknown, OidSuffixes2.code15)
        }, true));

        addAttribute(new MappedRow(ConfigLabels.mmDescription, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.3" + getIndexSuffix(), true));

        // The module name is the only row here built with false in place of true, and it accepts a
        // value only when ValueChecker.hasLengthInRange(value, 0, 32) holds.
        addAttribute(new MappedRow(ConfigLabels.mmName, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.4" + getIndexSuffix(), false) {

            public boolean isValid(Object value)
            {
                return ValueChecker.hasLengthInRange(value, 0, 32);
            }
        });

        addAttribute(new MappedRow(ConfigLabels.serialNumber, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.5" + getIndexSuffix(), true));

        addAttribute(new MappedRow(ConfigLabels.moduleHwVintage, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.6" + getIndexSuffix(), true));

        addAttribute(new MappedRow(ConfigLabels.moduleHwSuffix, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.7" + getIndexSuffix(), true));

        // Hardware version: vintage and suffix joined
        addAttribute(new NamedProperty()
        {
            public String getLabel()
            {
                return ConfigLabels.mmHwVersion;
            }

            // Both providers combine the vintage and suffix rows, so refreshing this field fetches
            // both parts.
            public Cell getValueProvider()
            {
                ValueCombiner combined = new ValueCombiner();
                combined.add(getProperty(ConfigLabels.moduleHwVintage).getValueProvider());
                combined.add(getProperty(ConfigLabels.moduleHwSuffix).getValueProvider());
                return combined;
            }

            public Cell getOidProvider()
            {
                ValueCombiner combined = new ValueCombiner();
                combined.add(getProperty(ConfigLabels.moduleHwVintage).getOidProvider());
                combined.add(getProperty(ConfigLabels.moduleHwSuffix).getOidProvider());
                return combined;
            }

            public Object getValue()
            {
                String vintage = (String)getProperty(ConfigLabels.moduleHwVintage).getValue();
                String suffix = (String)getProperty(ConfigLabels.moduleHwSuffix).getValue();
                // The two parts are joined without a separator, so vintage "3" and suffix "B" give
                // "3B"; if either part is missing, the result is null.
                return vintage != null && suffix != null ? new StringBuffer().append(vintage).append(suffix).toString() : null;
            }

            public Object getDisplayValue()
            {
                return null;
            }

            public boolean isEnabled()
            {
                return true;
            }

            public Object[] getMappedValues()
            {
                return null;
            }
        });

        addAttribute(new MappedRow(ConfigLabels.fwVersion, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.8" + getIndexSuffix(), true));

        addAttribute(new MappedRow(ConfigLabels.numberOfPorts, ".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.9" + getIndexSuffix(), true));

        // This row carries the fault-mask label that the two decoding fields below look up.
        addAttribute(new StringValueField(".1.3.6.1.4.1.6889.2.9.1.1.11.1.1.10" + getIndexSuffix())
        {});

        addAttribute(new BytesValueField()
        {

            public Object decode(byte faultMask[])
            {
                // The checks run in order and the first match wins, so a mask that meets both
                // pattern1 and pattern2 reports externalValueC; a mask that meets none reports
                // okLabel.
                if(BitVector.intersects(pattern1, faultMask))
                    return ConfigLabels.externalValueC;
                if(BitVector.intersects(pattern2, faultMask))
                    return ConfigLabels.externalValueB;
                if(BitVector.intersects(pattern3, faultMask))
                    return StatusLabels.warningLabel;
                else
                    return StatusLabels.okLabel;
            }

            // The patterns are built once for each field instance, before decode can run.
            public final byte pattern1[] = (new BitVector("0010_0000", (byte) 0x00)).getBytes();
            public final byte pattern2[] = (new BitVector("1100_0110", (byte) 0x00)).getBytes();
            public final byte pattern3[] = (new BitVector("0000_1000", (byte) 0x00)).getBytes();
        });


        addAttribute(new BytesListField()
        {
            public Vector decodeBits(byte faultMask[])
            {
                // Adds one message for each set bit among 0, 1, 2, 4, 5 and 6, in that order; with
                // none set, the result is an empty vector and not null.
                final Vector options = new Vector();

                if(BitVector.getBit(faultMask, 0))
                    options.add(FaultMaskBits.faultBit0);
                if(BitVector.getBit(faultMask, 1))
                    options.add(FaultMaskBits.faultBit1);
                if(BitVector.getBit(faultMask, 2))
                    options.add(FaultMaskBits.faultBit2);
                if(BitVector.getBit(faultMask, 4))
                    options.add(FaultMaskBits.faultBit4);
                if(BitVector.getBit(faultMask, 5))
                    options.add(FaultMaskBits.faultBit5);
                if(BitVector.getBit(faultMask, 6))
                    options.add(FaultMaskBits.faultBit6);

                return options;
            }
        });

        // This runs last so that it covers every attribute added above.
        TableUtils.setEnabledForAll(this, true);
    }

    public void addAttribute(Attribute field)
    {
        super.addAttribute(field);
    }

    public String getIndexSuffix()
    {
        // Gives "." followed by the slot, so slot 4 yields ".4", which the row OIDs above append.
        return "." + target.getSlot();
    }

    public Object getIdentifier()
    {
        // The module info object itself serves as the identifier.
        return target;
    }

    public void refresh(Vector errors, ErrorListener listener)
        throws Exception
    {
        // Without a session, refresh returns at once, adding nothing to errors and never calling
        // the listener.
        if(getContext().getSession() == null)
        {
            return;
        } else
        {
            super.refresh(errors, listener);
            return;
        }
    }
}

/*
 * Defines the SNMP-backed attributes of one configuration entry, registered in the constructor:
 * plain OID rows, rows with label/code value pairs or validity checks, and derived properties
 * computed from other attributes of the same group. The subnet mask is read from a table indexed
 * by the current IP, the DSCP and Dot1p priority properties switch between local and remote rows
 * through the QoS control row, and operational status and fault messages are both computed from
 * the two fault mask fields. Refresh is skipped while the context has no session.
 */
package unnamed;

import jaltatia.p330dm.element.mg.ModuleG700;
import jaltatia.snmp.SNMP_Session;

import java.util.HashSet;
import java.util.Vector;

public class Mg700ConfigForm extends ConfigEntry
{
    public Object getIdentifier() { return null; }

    public void setSession(SNMP_Session session)
    {
        super.setSession(session);
        // Runs after the base call has stored the session. Every entry of this type sets max
        // repetitions on its session to 15.
        session.setMaxRepetitions(15);
    }


    // ------------------------------------------------------------------------
    //  initialization
    // ------------------------------------------------------------------------
    
    public Mg700ConfigForm() {
    	
    	// The identifier is shown padded by padToThreeDigits, so a raw value of 7 is displayed as
    	// "007".
    	addAttribute(new MappedRow(ConfigLabels.mgIdentifier, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.1"), true) { 
    	
            public Object getDisplayValue() { 
                return padToThreeDigits(super.getDisplayValue());
            }

        });

    	addAttribute(new MappedRow(ConfigLabels.macAddress, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.2"), true) { 
    	
            // The incoming object is checked only for null. The text itself comes from the raw
            // bytes that the context lookup holds for this row's OID, written in hexadecimal with
            // "-" as the separator.
            public Object mapToDisplay(Object obj) {
                if(obj == null)
                    return null;
                return BitVector.toHexString(getContext().getLookup().getBytes(getOid()), "-");
            }

        });
     
    	addAttribute(new MappedRow(ConfigLabels.fwVersion, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.3"), true));

    	// The pairs map the on and off labels to the codes exchanged over SNMP; the DHCP-for-VLAN
    	// row below follows the same pattern.
    	addAttribute(new MappedRow(ConfigLabels.useDhcpForIp, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.7"), new ValuePair[] {

            new ValuePair(ConfigLabels.useDhcpForIpOn, OidSuffixes2.code88), new ValuePair(ConfigLabels.useDhcpForIpOff, OidSuffixes2.code89)
            
        }, true));
    	        
    	addAttribute(new MappedRow(ConfigLabels.useDhcpForVlan, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.8"), new ValuePair[] {
             new ValuePair(ConfigLabels.useDhcpForVlanOn, OidSuffixes2.code90), new ValuePair(ConfigLabels.useDhcpForVlanOff, OidSuffixes2.code91)
        
        }, true));
    	 
    	addAttribute(new MappedRow( ConfigLabels.currentIp, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.4"), true));
    	
        // Has no OID of its own. Its OID is built at read time from the current IP row's value, so
        // the mask can only be found after that IP is known.
        addAttribute(new NamedProperty() {
        	
            public String getLabel() { return ConfigLabels.currentSubnetMask; }

            // Looks up the current IP row by label in this entry's group at every call, so this
            // property works only in a group that also holds that row.
            public NamedProperty getCurrentIpItem() { return (NamedProperty)getGroup().getAttribute(ConfigLabels.currentIp);}

            public VarBind getSubnetMaskVarBind() { 
                
        	Object obj = getCurrentIpItem().getValue();
        	
                if(obj == null)
                    return null;
                else
                    return new VarBind(".1.3.6.1.2.1.4.20.1.3." + obj.toString());
            }

            public Object getDisplayValue() { 
        	
                VarBind varbind = getSubnetMaskVarBind();
                // Reads the mask from the context lookup under the built VarBind; it is null while
                // the IP is still unknown.
                return varbind != null ? getContext().getLookup().getValue(varbind) : null;
               
            }

         
             // Chains to the current IP's OID provider through getNextCell, and declares the built
             // mask OID as its dependency, or null when no IP is known yet.
             public Cell range = new Cell() {

             public Cell getNextCell() { return getCurrentIpItem().getOidProvider(); }

             public HashSet getDependencies() { 
                
            	VarBind varbind = getSubnetMaskVarBind();
                 return varbind == null ? null : NamedProperty.toSet(varbind);
                 
             }
            };

            public Cell getOidProvider() { return range; }

            public boolean isEnabled() { return true; }

            // No mapped values and no value provider: the mask reaches the form only through
            // getDisplayValue.
            public Object[] getMappedValues() { return null; }
            public Cell getValueProvider() { return null; }
        });
    	  
        addAttribute(new DefaultRouteItem());
        addAttribute(new MappedRow(ConfigLabels.currentVlanId,  OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.2.7"), true));
        // The configured IP accepts only values that ValueChecker treats as valid IP addresses.
        addAttribute(new MappedRow(ConfigLabels.configurationIp,  OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.10"), false){ 

            public boolean isValid(Object obj) { return ValueChecker.isValidIpAddress(obj); }

        });

    	addAttribute(new MappedRow(ConfigLabels.configurationVlanId, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.2.6"), false) { 
    	
            // The configured VLAN id has to fall within the integer range 1 to 3071, as checked by
            // ValueChecker.isWithinIntRange.
            public boolean isValid(Object obj) { return ValueChecker.isWithinIntRange(obj, 1, 3071); }

        });
    	    
        // QosControlItem reads this row by label and treats the remote label as remote mode; any
        // other value selects the local rows.
        addAttribute(new MappedRow(ConfigLabels.qosControl, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.2.1"), new ValuePair[] {
                
             new ValuePair(ConfigLabels.remoteLabel, OidSuffixes2.code93), 
    	     new ValuePair(ConfigLabels.localLabel, OidSuffixes2.code92)
    	        
    	     }, true));
    	    
    	// Each of the four rows is kept in a local variable because it is both registered on its
    	// own and wrapped by a QosControlItem.
    	MappedRow itemForDSCPlocal = new MappedRow(ConfigLabels.localDscp, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.2.4"), true);
        MappedRow itemForDSCPRemote = new MappedRow(ConfigLabels.remoteDscp, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.2.2"), true);
        MappedRow itemForDot1Plocal = new MappedRow(ConfigLabels.localDot1pPriority, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.2.5"), false) {

            // Local Dot1p priority accepts only values in the range 0 to 7; the remote row has no
            // check of its own.
            public boolean isValid(Object obj) { return ValueChecker.isWithinIntRange(obj, 0, 7); }

        };

        MappedRow itemForDot1Premote = new MappedRow(ConfigLabels.remoteDot1pPriority, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.2.3"), true);
        
        addAttribute(itemForDSCPlocal);
        addAttribute(itemForDSCPRemote);
        // The combined DSCP property passes every read and check on to the local or the remote
        // DSCP row, as the QoS control row decides.
        addAttribute(new QosControlItem(ConfigLabels.dscp, itemForDSCPlocal, itemForDSCPRemote));
        addAttribute(itemForDot1Plocal);
        addAttribute(itemForDot1Premote);
        addAttribute(new QosControlItem(ConfigLabels.dot1pPriority, itemForDot1Plocal, itemForDot1Premote));
        
        // The MGP and RTP fault mask fields are the inputs of both derived properties below, which
        // find them through getProperty by label.
        addAttribute(new SnmpValueField(ConfigLabels.mgpFaultmask, ".1.3.6.1.4.1.6889.2.9.1.2.1.15.0", null, true, false));
        addAttribute(new SnmpValueField(ConfigLabels.rtpFaultmask, ".1.3.6.1.4.1.6889.2.7.1.15.0", null, true, false));
        addAttribute( new SnmpRowItem());
        addAttribute(new NamedProperty() {

            public String getLabel() { return StatusLabels.operationalStatusLabel; }

            // Checked in a fixed order: an overlap with mask1 on the MGP mask wins, then mask2,
            // then mask3 on the RTP mask; no overlap gives OK. Any exception, such as a
            // ClassCastException when a mask value is not a byte array, makes the result null, and
            // hasValue then reports false.
            public Object getValue() {
                try {

                    byte mgpMask [] = (byte[])getProperty(ConfigLabels.mgpFaultmask).getValue();
                    Object rtpMask = getProperty(ConfigLabels.rtpFaultmask).getValue();
                    // A missing RTP mask stays null, and the RTP check below is then skipped
                    // instead of failing.
                    byte rtpByte[] = rtpMask == null ? null : (byte[])rtpMask;

                    if(BitVector.intersects(Mg700ConfigForm.mask1, mgpMask))
                        return ConfigLabels.externalValueC;
                    if(BitVector.intersects(Mg700ConfigForm.mask2, mgpMask))
                        return ConfigLabels.externalValueB;
                    if(rtpByte != null && BitVector.intersects(Mg700ConfigForm.mask3, rtpByte))
                        return StatusLabels.fatalLabel;
                    else
                        return StatusLabels.okLabel;

                }
                catch(Exception exception) {
                    return null;
                }
            }

            public Object getDisplayValue() { return null; }

            public boolean hasValue() { return getValue() != null; }

            public boolean isEnabled() { return true; }

            public Object[] getMappedValues() { return null; }

            // Both fault mask providers are combined into one cell, so this derived value depends
            // on both fields.
            public Cell getOidProvider() { 
        	return ValueCombiner.combine(getProperty(ConfigLabels.mgpFaultmask).getOidProvider(), getProperty(ConfigLabels.rtpFaultmask).getOidProvider());
            }

            public Cell getValueProvider() { return null; }

        });
         
        addAttribute(new NamedProperty() {

            public String getLabel() { return StatusLabels.faultMessagesLabel; }

            // Any exception while reading or casting the masks gives null, just as in the status
            // property.
            public Object getValue() {
               
        	try {
                
        	   byte mgpMask [] = (byte[])getProperty(ConfigLabels.mgpFaultmask).getValue();
                   Object rtpMask = getProperty(ConfigLabels.rtpFaultmask).getValue();
                   byte rtpByte[] = rtpMask == null ? null : (byte[])rtpMask;
                   return collectFaults(mgpMask, rtpByte);
                   
        	}
        	catch(Exception exception) {
                  return null;
            }
            
        }

            public Object getDisplayValue() { return null; }

            public boolean hasValue() { return getValue() != null; }

            public boolean isEnabled() { return true; }

            public Object[] getMappedValues() { return null; }

            public Cell getOidProvider() { 
        	
        	return ValueCombiner.combine(getProperty(ConfigLabels.mgpFaultmask).getOidProvider(), getProperty(ConfigLabels.rtpFaultmask).getOidProvider());
        	
            }

            // Tests MGP bits 0 to 11, 14 and 15 in that order; bits 12 and 13 are not tested. RTP
            // bit 7 is tested only when the RTP mask exists. For example, MGP bits 1 and 3 set and
            // a null RTP mask give [mgpFault1, mgpFault3].
            public Vector collectFaults(byte mgpMask[], byte rtpMask[]) {
                
        	Vector faults = new Vector();
                
        	if(BitVector.getBit(mgpMask, 0))
                  faults.add(FaultMaskBits.mgpFault0);
                
        	if(BitVector.getBit(mgpMask, 1))
                  faults.add(FaultMaskBits.mgpFault1);
                
        	if(BitVector.getBit(mgpMask, 2))
                   faults.add(FaultMaskBits.mgpFault2);
                 
        	if(BitVector.getBit(mgpMask, 3))
                   faults.add(FaultMaskBits.mgpFault3);
                
        	if(BitVector.getBit(mgpMask, 4))
                   faults.add(FaultMaskBits.mgpFault4);
                
        	if(BitVector.getBit(mgpMask, 5))
                   faults.add(FaultMaskBits.mgpFault5);
                
        	if(BitVector.getBit(mgpMask, 6))
                   faults.add(FaultMaskBits.mgpFault6);
                
        	if(BitVector.getBit(mgpMask, 7))
                   faults.add(FaultMaskBits.mgpFault7);
                
        	if(BitVector.getBit(mgpMask, 8))
                   faults.add(FaultMaskBits.mgpFault8);
                
        	if(BitVector.getBit(mgpMask, 9))
                   faults.add(FaultMaskBits.mgpFault9);
                
        	if(BitVector.getBit(mgpMask, 10))
                   faults.add(FaultMaskBits.mgpFault10);
                
        	if(BitVector.getBit(mgpMask, 11))
                   faults.add(FaultMaskBits.mgpFault11);
                
        	if(BitVector.getBit(mgpMask, 14))
                   faults.add(FaultMaskBits.mgpFault14);
                
        	if(BitVector.getBit(mgpMask, 15))
                   faults.add(FaultMaskBits.mgpFault15);
                
        	if(rtpMask != null && BitVector.getBit(rtpMask, 7))
                   faults.add(FaultMaskBits.rtpFault7);
                
        	return faults;
            }

            public Cell getValueProvider() { return null; }

        });
         
        // Runs after every attribute has been added, so all of them are enabled, including the
        // derived ones.
        TableUtils.setEnabledForAll(this, true);
        
    }

    public void refresh(Vector refreshEntries, ErrorListener errorListener) throws Exception {
    	
    	if(getContext().getSession() == null) // skip the refresh while no container is set
    	    return;
    	
    	// With a session present, the refresh is passed unchanged to ConfigEntry, using the given
    	// entries and error listener.
    	super.refresh(refreshEntries, errorListener);
    }

    /**
     * Sends a direct GET for the same identifier OID used by the identifier row and pads the
     * result the same way. SnmpException propagates to the caller.
     */
    public static String getAssignedId(ModuleG700 module)
        throws SnmpException {
        
    	VarBind varbind = new VarBind(OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.1.1"));
        Object obj = module.getSessionHolder().getSession().sendGet(varbind).getValue();
    	return padToThreeDigits(obj);
    }

    /**
     * Left-pads only values one or two characters long: "7" gives "007", "42" gives "042", and
     * "1234" is returned unchanged. A null input gives null.
     */
    public static String padToThreeDigits(Object obj) {
      
    	if(obj == null)
            return null;
    	
        String s = obj.toString();
       
    	if(s.length() == 1)
            return "00" + s;
        if(s.length() == 2)
            return "0" + s;
        else
            return s;
        
    }

    /**
     * Fixed byte masks built once from BitVector patterns; mask1 and mask2 are tested against the
     * MGP mask and mask3 against the RTP mask.
     */
    private static final byte mask1[] = (new BitVector("1111_1101 1111_0001", (byte)0)).getBytes();
    private static final byte mask2[] = (new BitVector("0000_0010 0000_0010", (byte)0)).getBytes();
    private static final byte mask3[] = (new BitVector("01", (byte)1)).getBytes();

}

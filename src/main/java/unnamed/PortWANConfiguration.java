/*
 * Builds the attribute rows of one WAN router plug-in port. Rows that read device tables use the
 * port's getModule() value as the index suffix: a port whose module is 3 reads ifType at
 * .1.3.6.1.2.1.2.2.1.3.3. The auto-negotiation, duplex and alternate duplex rows are built on a
 * fixed internal identity instead of the given port. The flow control and traffic shaping rows use
 * the given port.
 */
package unnamed;

/**
 * The configuration of a port of a WAN router plug-in, from the router's interface tables indexed
 * by the port's ifIndex (PortIdentity.getModule).
 */
public class PortWANConfiguration extends ConfigEntry {

    /**
     * Gives no identifier; PropertyGroup, by contrast, returns its port.
     */
    @Override
	public Object getIdentifier() {
        return null;
    }

    public PortWANConfiguration( PortIdentity port) {
        // A fixed identity, always module 0 port 1, whatever port was passed in; the rows built on
        // it address that one port.
        PortIdentity internal = new PortIdentity() {

                @Override
				public int getModule() {
                    return 0;
                }

                @Override
				public int getPort() {
                    return 1;
                }
            };

        // Basic information / interface
        addAttribute( new MappedRow( PortConfigStrings.portDescription, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + port.getModule(), null, false, true) {
                @Override
				public boolean isValid( Object raw) {
                    // A description is accepted only when ValueChecker finds its length within 0
                    // to 255.
                    return ValueChecker.hasLengthInRange( raw, 0, 255);
                }
            });

        // A static representation for a 10/100 interface.
        addAttribute( new ValueRow() {
                @Override
				public String getLabel() {
                    return PortConfigStrings.portType;
                }

                @Override
				public Object getDisplayValue() {
                    // A fixed text; this row reads nothing from the device.
                    return "10/100 BaseTX";
                }
            });
        // Select whether it's a 10 or 100 Mbit ethernet.
        addAttribute( new MappedRow( PortConfigStrings.portFunctionality, ".1.3.6.1.2.1.2.2.1.3." + port.getModule(),
                                    new ValuePair[]{ new ValuePair( PortConfigStrings.ethernetType + " - 10mb", AttributeCodes.ethernet10Value),
                                              new ValuePair( PortConfigStrings.fastEthernet + " - 100mb", AttributeCodes.ethernet100Value)}, true, true));
        // Administrative status of the interface.
        addAttribute( new MappedRow( Attr.modeAttribute, ".1.3.6.1.2.1.2.2.1.7." + port.getModule(),
                                    new ValuePair[]{ new ValuePair( Attr.optionOne, AttributeCodes.ifAdminUpValue),
                                              new ValuePair( Attr.optionTwo, AttributeCodes.ifAdminDownValue)}, false, true));

        // The auto-negotiation row, the same class PropertyGroup creates for that label, here
        // addressed to the internal identity.
        addAttribute( new AccessRow( internal));

        // Duplex mode
        addAttribute( new AtmConnectionRow( internal, new ValuePair[] {
                        new ValuePair( PortConfigStrings.halfDuplex, IntegerConstants.halfDuplexValue),
                        new ValuePair( PortConfigStrings.fullDuplex, IntegerConstants.fullDuplexValue) 
                    }, false));
        // A second duplex row, also on the internal identity.
        addAttribute( new AtmConnectionAlt( internal));
        // Only two labels: getMappedValues below returns these two, not the three that the value
        // pairs of the flow control row name.
        final Object[] names = { 
            PortConfigStrings.noFlowControl, 
            PortConfigStrings.flowSym 
        };
        // Flow control is read on the given port, unlike the duplex rows above.
        addAttribute( new AtmOperStatusRow( port, new ValuePair[] {
                    new ValuePair( PortConfigStrings.noFlowControl, IntegerConstants.noFlowControlValue),
                    new ValuePair( PortConfigStrings.flowSym, IntegerConstants.flowSymValue),
                    new ValuePair( PortConfigStrings.flowProprietary, IntegerConstants.flowProprietaryValue)
                }, false) {
                @Override
				public Object[] getMappedValues() {
                    return names;
                }
            });

        // Operational status comes from an enterprise table indexed by the module number; the five
        // BundleOids labels map to the five ChannelTypes codes.
        addAttribute( new MappedRow( StatusLabels.operationalStatusLabel, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + port.getModule(), new ValuePair[] {
                    new ValuePair( BundleOids.operationalStatus1, ChannelTypes.operationalStatusCode1),
                    new ValuePair( BundleOids.operationalStatus2, ChannelTypes.operationalStatusCode2),
                    new ValuePair( BundleOids.operationalStatus3, ChannelTypes.operationalStatusCode3),
                    new ValuePair( BundleOids.operationalStatus4, ChannelTypes.operationalStatusCode4),
                    new ValuePair( BundleOids.operationalStatus5, ChannelTypes.operationalStatusCode5)
                }, true, true));
        
        // Both traffic shaping rows are built on the given port.
        addAttribute( new TrafficShapingEnabledProperty( port));
        addAttribute( new TrafficShapingRateProperty( port));
    }
}

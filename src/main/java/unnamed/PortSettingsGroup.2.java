package unnamed;

public class PortSettingsGroup extends ConfigEntry {

    @Override
	public Object getPort() {
        return null;
    }

    public PortSettingsGroup( PortIdentity port) {
        // A fixed port 1, module 0 identity is used for the access, duplex and speed rows,
        // regardless of the port argument.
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
        addProperty( new MappedRow( PortConfigStrings.portDescription, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + port.getModule(), null, false, true) {
                @Override
				public boolean isValid( Object raw) {
                    return ValueChecker.hasLengthInRange( raw, 0, 255);
                }
            });

        // A static representation for a 10/100 interface.
        addProperty( new ValueRow() {
                @Override
				public String getLabel() {
                    return PortConfigStrings.portType;
                }

                @Override
				public Object getDisplayValue() {
                    return "10/100 BaseTX";
                }
            });
        // Select whether it's a 10 or 100 Mbit ethernet.
        addProperty( new MappedRow( PortConfigStrings.portFunctionality, ".1.3.6.1.2.1.2.2.1.3." + port.getModule(),
                                    new ValueOption[]{ new ValueOption( PortConfigStrings.ethernetType + " - 10mb", AttributeCodes.ethernet10Value),
                                              new ValueOption( PortConfigStrings.fastEthernet + " - 100mb", AttributeCodes.ethernet100Value)}, true, true));
        // Administrative status of the interface.
        addProperty( new MappedRow( Attr.modeAttribute, ".1.3.6.1.2.1.2.2.1.7." + port.getModule(),
                                    new ValueOption[]{ new ValueOption( Attr.optionOne, AttributeCodes.ifAdminUpValue),
                                              new ValueOption( Attr.optionTwo, AttributeCodes.ifAdminDownValue)}, false, true));

        addProperty( new AccessRow( internal));

        // Duplex mode
        addProperty( new AtmConnectionRow( internal, new ValueOption[] {
                        new ValueOption( PortConfigStrings.halfDuplex, IntegerConstants.halfDuplexValue),
                        new ValueOption( PortConfigStrings.fullDuplex, IntegerConstants.fullDuplexValue) 
                    }, false));
        addProperty( new AtmConnectionAlt( internal));
        // Same flow control handling as PortPropertyGroup, with three decodable options and two
        // selectable.
        final Object[] names = { 
            PortConfigStrings.noFlowControl, 
            PortConfigStrings.flowSym 
        };
        addProperty( new AtmOperStatusRow( port, new ValueOption[] {
                    new ValueOption( PortConfigStrings.noFlowControl, IntegerConstants.noFlowControlValue),
                    new ValueOption( PortConfigStrings.flowSym, IntegerConstants.flowSymValue),
                    new ValueOption( PortConfigStrings.flowProprietary, IntegerConstants.flowProprietaryValue)
                }, false) {
                @Override
				public Object[] getMappedValues() {
                    return names;
                }
            });

        addProperty( new MappedRow( StatusLabels.operationalStatusLabel, ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + port.getModule(), new ValueOption[] {
                    new ValueOption( BundleOids.operationalStatus1, ChannelTypes.operationalStatusCode1),
                    new ValueOption( BundleOids.operationalStatus2, ChannelTypes.operationalStatusCode2),
                    new ValueOption( BundleOids.operationalStatus3, ChannelTypes.operationalStatusCode3),
                    new ValueOption( BundleOids.operationalStatus4, ChannelTypes.operationalStatusCode4),
                    new ValueOption( BundleOids.operationalStatus5, ChannelTypes.operationalStatusCode5)
                }, true, true));
        
        // Both traffic shaping rows read the same OID, and the rate row finds the enabled row by
        // its label.
        addProperty( new TrafficShapingEnabledProperty( port));
        addProperty( new TrafficShapingRateProperty( port));
    }
}

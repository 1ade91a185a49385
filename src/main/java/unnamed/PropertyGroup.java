package unnamed;

/**
 * The configuration of one switch port (or LAG), addressed by its PortIdentity. Rows the subclasses
 * do not add are made on first use from their label by createProperty.
 */
public class PropertyGroup extends ConfigEntry {

    /**
     * Public and mutable. The rows built by createProperty take whatever port is set at the time
     * of each call.
     */
    public PortIdentity port = null;

    public PropertyGroup(PortIdentity port) {
        this.port = port;
    }

    /**
     * The port is the group's identifier, so a group built with a null port has a null identifier.
     */
    public Object getIdentifier() {
        return port;
    }

    /**
     * The port rows every port has; labels none of them carries give null.
     */
    public Attribute createProperty(String label) {
        // Labels are tested in this order and the first match wins. Each call builds a new row.
        if(PortConfigStrings.portName.equals(label))
            return new AtmVpiTable(port);
        if(PortConfigStrings.portFunctionality.equals(label))
            return new AtmPortTable(port);
        if(PortConfigStrings.autoNegotiation.equals(label))
            return new AccessRow(port);
        if(PortConfigStrings.autoNegStatus.equals(label))
            return new WanPortNameTable(port);
        if(PortConfigStrings.duplexMode.equals(label))
            return new AtmConnectionBase(port);
        if(PortConfigStrings.portSpeed.equals(label))
            return new TrapTableRow(port);
        if(PortConfigStrings.flowControl.equals(label))
            return new SnmpPolicyRow(port);
        if(PortConfigStrings.flowControlCapabilities.equals(label))
            return new ProtocolRow(port);
        if(PortConfigStrings.portClassification.equals(label))
            return new PortMacLearningProperty(port);
        if(PortConfigStrings.vlanMode.equals(label))
            return new WanPortConfigTable(port);
        // The port VLAN (dot1qPvid), the port numbered as in the bridge tables.
        if(Attr.vlanId.equals(label))
            return new MappedRow(label, ".1.3.6.1.2.1.17.7.1.4.5.1.1" + PortOidUtil.ifIndexSuffix(port), null, false, true);
        if(PortConfigStrings.vlanBindingMode.equals(label))
            return new WanLinkTable(port);
        if(PortConfigStrings.priorityLevel.equals(label))
            return new WanChannelTable(port);
        if(Attr.circuitName.equals(label))
            return new WanCircuitTable(port);
        // The LAG index of the port in the switch port table; 0 when the port is in no LAG.
        if(PortConfigStrings.lagId.equals(label))
            return new MappedRow(label, ".1.3.6.1.4.1.81.28.1.4.1.1.15" + PortOidUtil.slotPortSuffix(port), false);
        // The port's MAC security state (see Attr.STATE), with the device Security Mode's choices.
        if(Attr.STATE.equals(label))
            return new MappedRow(label, ".1.3.6.1.4.1.81.28.1.4.1.1.16" + PortOidUtil.slotPortSuffix(port), SettingsGroupB.options, false, true);
        // Unlike the other rows, this one is built without the port.
        if(PortConfigStrings.lagName.equals(label))
            return new LagPortRow();
        // This row is also given the group itself, not only the port.
        if(PortConfigStrings.spanningTreeStatus.equals(label))
            return new RedundantPortProperty(this, port);
        if(PortConfigStrings.spanningTreeState.equals(label))
            return new StpPortStatus(port);
        if(PortConfigStrings.spanningTreePathCost.equals(label))
            return new StpPortPathCostTable(port);
        if(PortConfigStrings.spanningTreePriority.equals(label))
            return new StpPortPriorityTable(port);
        if(SpanningTreeLabels.stpAdminPathCost.equals(label))
            return new BridgeAgeTable(port);
        if(SpanningTreeLabels.stpAdminEdgePort.equals(label))
            return new BridgeFdbTable(port);
        if(SpanningTreeLabels.stpOperEdgePort.equals(label))
            return new BridgeForwardDelayTable(port);
        if(SpanningTreeLabels.stpAdminP2p.equals(label))
            return new BridgeFdbStaticTable(port);
        if(SpanningTreeLabels.stpOperP2p.equals(label))
            return new BridgeHelloTimeTable(port);
        if(SpanningTreeLabels.stpForceProtocolMigration.equals(label))
            return new StpBridgeRow(port);
        // The raw fault mask, read as a string value by slot and port.
        if(StatusLabels.faultMaskLabel.equals(label))
            return new StringValueField(".1.3.6.1.4.1.81.9.1.1.13" + PortOidUtil.slotPortSuffix(port));
        // Operational status comes from the fault mask. It is ok when none of the fault bits are
        // set.
        if(StatusLabels.operationalStatusLabel.equals(label)) {
            return new StructuredLabel() {

                // Bits 0 to 4 of the port fault mask are the port faults PortBitmapProperty lists.
                private final byte[] faultBits = new BitVector("1111_1000", (byte) 0).getBytes();

                // A fault on a regular port is a warning; on a valuable port it is fatal.
                public Object decode(byte[] faultMask) {
                    if(BitVector.intersects(faultBits, faultMask)) {
                        // Any classification other than regular, null included, makes a fault
                        // fatal. The equals is called on the constant, so a null value is allowed.
                        if(PortConfigStrings.classificationRegular.equals(getPrimaryRow().getValue()))
                            return StatusLabels.warningLabel;
                        return StatusLabels.fatalLabel;
                    }
                    return StatusLabels.okLabel;
                }
            };
        }
        if(StatusLabels.faultMessagesLabel.equals(label))
            return new PortBitmapProperty();
        // Any other label is left to ConfigEntry.
        return super.createProperty(label);
    }
}

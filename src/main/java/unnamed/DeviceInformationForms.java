/*
 * Creates two forms over the same registry entry and wraps them in a tabbed form titled Device.
 * Each form builds its fields in createFields from configs[0], pairing a label with one of the
 * registry's attributes, an optional INTEGER converter for numeric values, and either a
 * CellRenderer or a ChoiceEditor. The forms get their configuration only after both are defined,
 * and the tabs come in the order General, Advanced.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

/**
 * Builds the Device Information form of the stack over its Registry: a General tab (system group,
 * addresses, modules, management VLAN, 802.1X system control) and an Advanced tab (the bridge's
 * spanning tree settings).
 */
public class DeviceInformationForms {

    /**
     * The registry given here is the one every field below reads, through setConfiguration.
     */
    public static TabbedConfigForm create(ConfigEntry registry) {

        // Most fields use CellRenderer; only the 802.1X mode uses ChoiceEditor.
        ConfigForm generalForm = new ConfigFormBase() {
            public String getTitle() {
                return UiStrings.generalCategory;
            }

            // Every field reads configs[0], the Registry.
            public FormField[] createFields(Configuration configs[]) {
                // The management VLAN ID is the only field here with an INTEGER converter; the
                // others take the attribute's value as it comes.
                return new FormField[] {
                    new FormField(DeviceInfoLabels.systemName, configs[0].getAttribute(SwitchStrings.systemName), new CellRenderer()),
                    new FormField(DeviceInfoLabels.contact, configs[0].getAttribute(SwitchStrings.systemContact), new CellRenderer()),
                    new FormField(DeviceInfoLabels.physicalLocation, configs[0].getAttribute(SwitchStrings.systemLocation), new CellRenderer()),
                    new FormField(DeviceInfoLabels.systemDescription, configs[0].getAttribute(SwitchStrings.systemDescription), new CellRenderer()),
                    new FormField(DeviceInfoLabels.deviceFamily, configs[0].getAttribute(SwitchStrings.systemType), new CellRenderer()),
                    new FormField(DeviceInfoLabels.ipAddress, configs[0].getAttribute(SwitchStrings.ipAddress), new CellRenderer()),
                    new FormField(DeviceInfoLabels.macAddress, configs[0].getAttribute(SwitchStrings.macAddress), new CellRenderer()),
                    new FormField(DeviceInfoLabels.numberOfModules, configs[0].getAttribute(SwitchStrings.numberOfModules), new CellRenderer()),
                    new FormField(DeviceInfoLabels.managementVlanId, configs[0].getAttribute(Attr.attrH), ValueConverter2.INTEGER, new CellRenderer()),
                    new FormField(Dot1xStrings.dot1xMode, configs[0].getAttribute(Dot1xStrings.dot1xMode), new ChoiceEditor()),
                };
            }
        };

        // The bridge's own timers (Max Age, Hello Time, Forward Delay) and the ones it uses now,
        // learnt from the root (the Bridge rows).
        ConfigForm advancedForm = new ConfigFormBase() {
            public String getTitle() {
                return UiStrings.advancedCategory;
            }

            // The three Bridge timers repeat the Max Age, Hello Time and Forward Delay fields,
            // each read from its own attribute.
            public FormField[] createFields(Configuration configs[]) {
                return new FormField[] {
                    new FormField(DeviceInfoLabels.stpMode, configs[0].getAttribute(SwitchStrings.spanningTreeStatus), new ChoiceEditor()),
                    new FormField(SpanningTreeLabels.stpVersion, configs[0].getAttribute(SpanningTreeLabels.stpVersion), new ChoiceEditor()),
                    new FormField(DeviceInfoLabels.stpPriority, configs[0].getAttribute(SwitchStrings.spanningTreePriority), ValueConverter2.INTEGER, new ChoiceEditor()),
                    new FormField(SpanningTreeLabels.stpMaxAge, configs[0].getAttribute(SpanningTreeLabels.stpMaxAge), ValueConverter2.INTEGER, new CellRenderer()),
                    new FormField(SpanningTreeLabels.stpHelloTime, configs[0].getAttribute(SpanningTreeLabels.stpHelloTime), ValueConverter2.INTEGER, new CellRenderer()),
                    new FormField(SpanningTreeLabels.stpForwardDelay, configs[0].getAttribute(SpanningTreeLabels.stpForwardDelay), ValueConverter2.INTEGER, new CellRenderer()),
                    new FormField(SpanningTreeLabels.stpBridgeMaxAge, configs[0].getAttribute(SpanningTreeLabels.stpBridgeMaxAge), ValueConverter2.INTEGER, new CellRenderer()),
                    new FormField(SpanningTreeLabels.stpBridgeHelloTime, configs[0].getAttribute(SpanningTreeLabels.stpBridgeHelloTime), ValueConverter2.INTEGER, new CellRenderer()),
                    new FormField(SpanningTreeLabels.stpBridgeForwardDelay, configs[0].getAttribute(SpanningTreeLabels.stpBridgeForwardDelay), ValueConverter2.INTEGER, new CellRenderer()),
                };
            }
        };

        // A failure is printed and the tabs are still returned, as in the other form factories.
        try {
            // If the general form fails, the advanced form is not configured either, since both
            // calls share one try block.
            generalForm.setConfiguration(registry);
            advancedForm.setConfiguration(registry);
        }
        catch(Exception e) {
            // Only printed; the caller still gets the tabbed form and cannot tell a form was left
            // unconfigured.
            e.printStackTrace();
        }

        // The array order sets the tab order.
        return new TabbedConfigForm(new ConfigurablePanel[] {generalForm, advancedForm}) {
            public String getTitle() {
                return DeviceInfoLabels.device;
            }
        };
    }
}

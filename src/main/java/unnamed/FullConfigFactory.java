/*
 * Builds a four-tab port form for one ConfigEntry: General, Advanced spanning-tree, 802.1X and
 * PoE. Each tab is an anonymous ConfigFormBase that reads all its attributes from configs[0]. All
 * four tabs are configured from the same entry, and the tabbed form is titled with the formatted
 * module and port. Configuration failures are printed and never stop the form from being returned.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class FullConfigFactory {

    public static TabbedConfigForm create(final ConfigEntry ce) {

        // This General tab has fifteen fields, one fewer than BasicConfigFactory.GeneralForm
        // because it has no flow-control capabilities field. As a result, duplex, speed, flow
        // control, operational status and faults sit one slot earlier, at indices 10 to 14.
        ConfigForm formGeneral = new ConfigFormBase() {
            public String getTitle() {
                return UiStrings.generalCategory;
            }

            public FormField[] createFields(Configuration configs[]) {
                FormField fields[] = new FormField[15];
                fields[0] = new FormField(UiStrings.portNameLabel, configs[0].getAttribute(PortConfigStrings.portName), new CellRenderer());
                fields[1] = new FormField(UiStrings.portTypeLabel, configs[0].getAttribute(PortConfigStrings.portType), new CellRenderer());
                fields[2] = new FormField(UiStrings.portFunctionalityLabel, configs[0].getAttribute(PortConfigStrings.portFunctionality), new CellRenderer());
                fields[3] = new FormField(UiStrings.administrativeStatusLabel, configs[0].getAttribute(Attr.modeAttribute), new ChoiceEditor());
                fields[4] = new FormField(UiStrings.lagNameLabel, configs[0].getAttribute(PortConfigStrings.lagName), new CellRenderer());
                fields[5] = new FormField(UiStrings.taggingModeLabel, configs[0].getAttribute(PortConfigStrings.vlanMode), new ChoiceEditor());
                fields[6] = new FormField(UiStrings.vlanIdLabel, configs[0].getAttribute(Attr.vlanId), ValueConverter2.INTEGER, new CellRenderer());
                fields[7] = new FormField(UiStrings.portPriorityLevelLabel, configs[0].getAttribute(PortConfigStrings.priorityLevel), new ChoiceEditor());
                fields[8] = new FormField(UiStrings.autoNegotiationModeLabel, configs[0].getAttribute(PortConfigStrings.autoNegotiation), new ChoiceEditor());
                fields[9] = new FormField(UiStrings.autoNegotiationStatusLabel, configs[0].getAttribute(PortConfigStrings.autoNegStatus), new CellRenderer());
                fields[10] = new FormField(UiStrings.duplexModeLabel, configs[0].getAttribute(PortConfigStrings.duplexMode), new ChoiceEditor());
                fields[11] = new FormField(UiStrings.speedModeLabel, configs[0].getAttribute(PortConfigStrings.portSpeed), new ChoiceEditor());
                fields[12] = new FormField(UiStrings.flowControlModeLabel, configs[0].getAttribute(PortConfigStrings.flowControl), new ChoiceEditor());
                fields[13] = new FormField(UiStrings.operationalStatusLabel, configs[0].getAttribute(StatusLabels.operationalStatusLabel), new CellRenderer());
                fields[14] = new ComboEditor(UiStrings.faultMessagesLabel, configs[0].getAttribute(StatusLabels.faultMessagesLabel));
                return fields;
            }

        };
        // This is field for field the same eleven-slot Advanced tab that BasicConfigFactory and
        // ReducedConfigFactory build inline. A change to the STP fields has to be made in all
        // three copies.
        ConfigForm formStp = new ConfigFormBase() {
            public String getTitle() {
                return UiStrings.advancedCategory;
            }

            public FormField[] createFields(Configuration configs[]) {
                FormField fields[] = new FormField[11];
                fields[0] = new FormField(UiStrings.portStpModeLabel, configs[0].getAttribute(PortConfigStrings.spanningTreeStatus), new ChoiceEditor());
                fields[1] = new FormField(UiStrings.portStpStateLabel, configs[0].getAttribute(PortConfigStrings.spanningTreeState), new CellRenderer());
                fields[2] = new FormField("STP Admin Edge", configs[0].getAttribute(SpanningTreeLabels.stpAdminEdgePort), new ChoiceEditor());
                fields[3] = new FormField("STP Oper Edge", configs[0].getAttribute(SpanningTreeLabels.stpOperEdgePort), new ComboField());
                fields[4] = new FormField("STP Admin P2P", configs[0].getAttribute(SpanningTreeLabels.stpAdminP2p), new ChoiceEditor());
                fields[5] = new FormField("STP Oper P2P", configs[0].getAttribute(SpanningTreeLabels.stpOperP2p), new ComboField());
                fields[6] = new FormField("STP Admin Path Cost", configs[0].getAttribute(SpanningTreeLabels.stpAdminPathCost), ValueConverter2.INTEGER, new CellRenderer());
                fields[7] = new FormField(UiStrings.stpPathCostLabel, configs[0].getAttribute(PortConfigStrings.spanningTreePathCost), new CellRenderer());
                fields[8] = new FormField("STP Priority", configs[0].getAttribute(PortConfigStrings.spanningTreePriority), ValueConverter2.INTEGER, new ChoiceEditor());
                fields[9] = new FormField("STP Force Migration", configs[0].getAttribute(SpanningTreeLabels.stpForceProtocolMigration) , new ActionEditor());
                fields[10] = new FormField(UiStrings.portClassificationLabel, configs[0].getAttribute(PortConfigStrings.portClassification), new ChoiceEditor());
                return fields;
            }

        };
        // The 802.1X tab has thirteen fields and a fixed title that is not localized.
        ConfigForm form8021x = new ConfigFormBase() {
            public String getTitle() {
                return "802.1X";
            }

            // The help id is set only after super.setConfigurations returns normally. If the
            // superclass throws, the exception propagates and no help id is registered.
            public void setConfigurations(Configuration configs[]) throws Exception {
                super.setConfigurations(configs);
                // The help id is attached to the panel field that ConfigForm declares, reached by
                // casting this to ConfigForm.
                HelpManager.setHelpId(((ConfigForm) this).panel, "8021x_Port_Security");
            }

            public FormField[] createFields(Configuration configs[]) {
                FormField fields[] = new FormField[13];
                // A ComboField is built separately here so that its editor component can get a
                // tooltip before it is placed in slot 0.
                ComboField paeStateField = new ComboField();
                paeStateField.getEditorComponent().setToolTipText("Port Access Entity State");
                fields[0] = new FormField("EAP State", configs[0].getAttribute(Dot1xStrings.paeState), paeStateField);
                fields[1] = new FormField("Backend Auth State", configs[0].getAttribute(Dot1xStrings.backendAuthState), new ComboField());
                fields[2] = new FormField("Controlled Port Status", configs[0].getAttribute(Dot1xStrings.rstpPortStatus), new ComboField());
                fields[3] = new FormField("Controlled Port Control", configs[0].getAttribute(Dot1xStrings.rstpPortControl), new ChoiceEditor());
                // Initialize and Reauthenticate use ActionEditor, the same editor the Advanced tab
                // uses for forced migration.
                fields[4] = new FormField("Initialize", configs[0].getAttribute(Dot1xStrings.paeInitializeLabel), new ActionEditor());
                fields[5] = new FormField("Reauthenticate", configs[0].getAttribute(Dot1xStrings.paeReauthenticteLabel), new ActionEditor());
                // The six 802.1X timer and counter fields, slots 6 to 11, use the LONG converter,
                // while reAuthEnabled, slot 12, is a ChoiceEditor.
                fields[6] = new FormField("quietPeriod (sec)", configs[0].getAttribute(Dot1xStrings.dot1xQuietPeriod), ValueConverter2.LONG, new CellRenderer());
                fields[7] = new FormField("txPeriod (sec)", configs[0].getAttribute(Dot1xStrings.dot1xTxPeriod), ValueConverter2.LONG, new CellRenderer());
                fields[8] = new FormField("suppTimeout (sec)", configs[0].getAttribute(Dot1xStrings.dot1xSuppTimeout), ValueConverter2.LONG, new CellRenderer());
                fields[9] = new FormField("serverTimeout (sec)", configs[0].getAttribute(Dot1xStrings.dot1xServerTimeout), ValueConverter2.LONG, new CellRenderer());
                fields[10] = new FormField("maxReq", configs[0].getAttribute(Dot1xStrings.dot1xMaxReq), ValueConverter2.LONG, new CellRenderer());
                fields[11] = new FormField("reAuthPeriod (sec)", configs[0].getAttribute(Dot1xStrings.dot1xReauthPeriod), ValueConverter2.LONG, new CellRenderer());
                fields[12] = new FormField("reAuthEnabled", configs[0].getAttribute(Dot1xStrings.dot1xReauthEnabled), new ChoiceEditor());
                return fields;
            }

        };
        // The PoE tab has four fields keyed by PoeStrings. It reuses the General tab's labels for
        // administrative and operational status.
        ConfigForm formPoe = new ConfigFormBase() {
            public String getTitle() {
                return UiStrings.powerCategory;
            }

            public FormField[] createFields(Configuration configs[]) {
                FormField fields[] = new FormField[4];
                fields[0] = new FormField(UiStrings.administrativeStatusLabel, configs[0].getAttribute(PoeStrings.poeAdminStatus), new ChoiceEditor());
                fields[1] = new FormField(UiStrings.operationalStatusLabel, configs[0].getAttribute(PoeStrings.poePowerStatus), new CellRenderer());
                fields[2] = new FormField(UiStrings.priorityLabel, configs[0].getAttribute(PoeStrings.poePriority), new ChoiceEditor());
                fields[3] = new FormField(UiStrings.powerAllocationLabel, configs[0].getAttribute(PoeStrings.poeClassifications), new CellRenderer());
                return fields;
            }

        };
        // A non-PortIdentity identifier throws ClassCastException here, after all four forms are
        // created but before any of them is configured.
        PortIdentity portId = (PortIdentity)ce.getIdentifier();
        String portTitle = UiStrings.formatPortName( portId.getModule(), portId.getPort() );
        // The four calls run in tab order inside one try block. A failure in one skips every later
        // tab, and the form is still returned with those tabs unconfigured.
        try {
            formGeneral.setConfiguration(ce);
            formStp.setConfiguration(ce);
            form8021x.setConfiguration(ce);
            formPoe.setConfiguration(ce);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The array order sets the tab order: General, Advanced, 802.1X and then PoE.
        return new TabbedConfigForm(new ConfigurablePanel[] {
                        formGeneral, formStp, form8021x, formPoe
                    }) {

            public String getTitle() {
                return title;
            }

            private final String title = portTitle;

        };
    }

}

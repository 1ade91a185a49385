/*
 * Builds the tabbed editor for one port from three anonymous ConfigFormBase subclasses, titled
 * General, Advanced and 802.1X. Each one lists FormFields over attributes read from config[0]. All
 * three are pointed at the same ConfigEntry and placed, in that order, as tabs of a
 * TabbedConfigForm titled with the port's module and port numbers. Numeric fields parse with the
 * INTEGER or LONG converter, while every other field keeps IDENTITY and passes values through
 * unchanged.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class PortFormsFactory
{

    /**
     * Builds the port editor with General, Advanced and 802.1X tabs. The identifier of port must be
     * a PortIdentity.
     */
    public static TabbedConfigForm createPortForm(final ConfigEntry port)
    {
        // General tab, built with the default border. Whether a given field is hidden or marked
        // read-only is decided per attribute by FormField.updateEditor, not by the editor type
        // chosen here.
        ConfigForm generalForm = new ConfigFormBase() {
                                       // TabbedConfigForm.getTabTitle uses this text as the tab
                                       // label.
                                       public String getTitle() { return UiStrings.generalCategory; }

                                       // Only config[0] is read, so an empty array throws
                                       // ArrayIndexOutOfBoundsException. When getAttribute returns
                                       // null, FormField logs a warning and substitutes its dummy
                                       // row, so the form is still built.
                                       public FormField[] createFields(Configuration config[])
                                       {
                                           // Fifteen entries. Their array order is the
                                           // top-to-bottom order when layoutFields stacks them.
                                           // VLAN ID parses with INTEGER, so typed "31" and "0x1F"
                                           // both store Integer 31, and non-numeric text is
                                           // rejected and leaves the old value. The last entry is
                                           // a ComboEditor built from only a title and an
                                           // attribute, which the array type requires to be a
                                           // FormField.
                                           return new FormField[] {

                                                      new FormField(UiStrings.portNameLabel,
                                                                    config[0].getAttribute(PortConfigStrings.portName),
                                                                    new CellRenderer()),

                                                      new FormField(UiStrings.portTypeLabel,
                                                                    config[0].getAttribute(PortConfigStrings.portType),
                                                                    new CellRenderer()),
                                                      new FormField(UiStrings.portFunctionalityLabel,
                                                                    config[0].getAttribute(PortConfigStrings.portFunctionality),
                                                                    new CellRenderer()),
                                                      new FormField(UiStrings.administrativeStatusLabel,
                                                                    config[0].getAttribute(Attr.modeAttribute),
                                                                    new ChoiceEditor()),
                                                      new FormField(UiStrings.lagNameLabel,
                                                                    config[0].getAttribute(PortConfigStrings.lagName),
                                                                    new CellRenderer()),
                                                      new FormField(UiStrings.taggingModeLabel,
                                                                    config[0].getAttribute(PortConfigStrings.vlanMode),
                                                                    new ChoiceEditor()),
                                                      new FormField(UiStrings.vlanIdLabel,
                                                                    config[0].getAttribute(Attr.vlanId),
                                                                    ValueConverter2.INTEGER,
                                                                    new CellRenderer()),
                                                      new FormField(UiStrings.portPriorityLevelLabel,
                                                                    config[0].getAttribute(PortConfigStrings.priorityLevel),
                                                                    new ChoiceEditor()),
                                                      new FormField(UiStrings.autoNegotiationModeLabel,
                                                                    config[0].getAttribute(PortConfigStrings.autoNegotiation),
                                                                    new ChoiceEditor()),
                                                      new FormField(UiStrings.autoNegotiationStatusLabel,
                                                                    config[0].getAttribute(PortConfigStrings.autoNegStatus),
                                                                    new CellRenderer()),
                                                      new FormField(UiStrings.duplexModeLabel,
                                                                    config[0].getAttribute(PortConfigStrings.duplexMode),
                                                                    new ChoiceEditor()),
                                                      new FormField(UiStrings.speedModeLabel,
                                                                    config[0].getAttribute(PortConfigStrings.portSpeed),
                                                                    new ChoiceEditor()),
                                                      new FormField(UiStrings.flowControlModeLabel,
                                                                    config[0].getAttribute(PortConfigStrings.flowControl),
                                                                    new ChoiceEditor()),
                                                      new FormField(UiStrings.operationalStatusLabel,
                                                                    config[0].getAttribute(StatusLabels.operationalStatusLabel),
                                                                    new CellRenderer()),
                                                      new ComboEditor(UiStrings.faultMessagesLabel,
                                                                      config[0].getAttribute(StatusLabels.faultMessagesLabel)),
                                                  };
                                       }
                                   };


        // Advanced tab, holding the STP-titled fields and port classification. Several of its
        // field titles are fixed English text rather than UiStrings labels, so those titles do not
        // pass through StringLoader.
        ConfigForm advancedForm = new ConfigFormBase() {
                                      public String getTitle() { return UiStrings.advancedCategory; }

                                      // Same rules as the General tab: only config[0] is read, and
                                      // a null attribute becomes the dummy row.
                                      public FormField[] createFields(Configuration config[])
                                      {
                                          // Eleven entries. STP Admin Path Cost and STP Priority
                                          // parse with INTEGER, so "010" stores 8 because
                                          // Integer.decode reads a leading zero as octal. The
                                          // field titled by stpPathCostLabel keeps IDENTITY.
                                          return new FormField[] {
                                                     new FormField(UiStrings.portStpModeLabel,
                                                                   config[0].getAttribute(PortConfigStrings.spanningTreeStatus),
                                                                   new ChoiceEditor()),
                                                     new FormField(UiStrings.portStpStateLabel,
                                                                   config[0].getAttribute(PortConfigStrings.spanningTreeState),
                                                                   new CellRenderer()),
                                                     new FormField("STP Admin Edge",
                                                                   config[0].getAttribute(SpanningTreeLabels.stpAdminEdgePort),
                                                                   new ChoiceEditor()),
                                                     new FormField("STP Oper Edge",
                                                                   config[0].getAttribute(SpanningTreeLabels.stpOperEdgePort),
                                                                   new ComboField()),
                                                     new FormField("STP Admin P2P",
                                                                   config[0].getAttribute(SpanningTreeLabels.stpAdminP2p),
                                                                   new ChoiceEditor()),
                                                     new FormField("STP Oper P2P",
                                                                   config[0].getAttribute(SpanningTreeLabels.stpOperP2p),
                                                                   new ComboField()),
                                                     new FormField("STP Admin Path Cost",
                                                                   config[0].getAttribute(SpanningTreeLabels.stpAdminPathCost),
                                                                   ValueConverter2.INTEGER,
                                                                   new CellRenderer()),
                                                     new FormField(UiStrings.stpPathCostLabel,
                                                                   config[0].getAttribute(PortConfigStrings.spanningTreePathCost),
                                                                   new CellRenderer()),
                                                     new FormField("STP Priority",
                                                                   config[0].getAttribute(PortConfigStrings.spanningTreePriority),
                                                                   ValueConverter2.INTEGER,
                                                                   new ChoiceEditor()),
                                                     new FormField("STP Force Migration",
                                                                   config[0].getAttribute(SpanningTreeLabels.stpForceProtocolMigration),
                                                                   new ActionEditor()),
                                                     new FormField(UiStrings.portClassificationLabel,
                                                                   config[0].getAttribute(PortConfigStrings.portClassification),
                                                                   new ChoiceEditor()),
                                                 };
                                      }
                                  };


        // 802.1X tab. Unlike the other two forms it overrides setConfigurations so it can tag its
        // panel with a help id.
        ConfigForm dot1xForm = new ConfigFormBase(){
            public String getTitle()
            {
                // Fixed text, not loaded through StringLoader like the other two tab titles.
                return "802.1X";
            }

            public void setConfigurations(Configuration config[]) throws Exception
            {
                // super.setConfigurations runs first, so the help id is attached to the panel it sets up.
                super.setConfigurations(config);
                // If super.setConfigurations throws, the exception propagates and no help id is
                // set.
                HelpManager.setHelpId(panel, "8021x_Port_Security");
            }

            public FormField[] createFields(Configuration config[])
            {
                // Created ahead of the array so its tooltip can be set before it is wrapped in a
                // FormField. Every other entry gets a fresh editor inline.
                ComboField paeStateField = new ComboField();
                // The tooltip goes on the component getEditorComponent returns, not on the
                // ComboField panel itself.
                paeStateField.getEditorComponent().setToolTipText("Port Access Entity State");
                
                // Thirteen entries. The six timer and counter values parse with LONG, so "30" and
                // "0x1E" both store Long 30, and format shows the stored Long as text through
                // toString. Initialize and Reauthenticate use ActionEditor.
                return new FormField[] {
                            new FormField("EAP State",
                                          config[0].getAttribute(Dot1xStrings.paeState),
                                          paeStateField),
                            new FormField("Backend Auth State",
                                          config[0].getAttribute(Dot1xStrings.backendAuthState),
                                          new ComboField()),
                            new FormField("Controlled Port Status",
                                          config[0].getAttribute(Dot1xStrings.rstpPortStatus),
                                          new ComboField()),
                            new FormField("Controlled Port Control",
                                          config[0].getAttribute(Dot1xStrings.rstpPortControl),
                                          new ChoiceEditor()),
                            new FormField("Initialize",
                                          config[0].getAttribute(Dot1xStrings.paeInitializeLabel),
                                          new ActionEditor()),
                            new FormField("Reauthenticate",
                                          config[0].getAttribute(Dot1xStrings.paeReauthenticteLabel),
                                          new ActionEditor()),
                            new FormField("quietPeriod (sec)",
                                          config[0].getAttribute(Dot1xStrings.dot1xQuietPeriod),
                                          ValueConverter2.LONG,
                                          new CellRenderer()),
                            new FormField("txPeriod (sec)",
                                          config[0].getAttribute(Dot1xStrings.dot1xTxPeriod),
                                          ValueConverter2.LONG,
                                          new CellRenderer()),
                            new FormField("suppTimeout (sec)",
                                          config[0].getAttribute(Dot1xStrings.dot1xSuppTimeout),
                                          ValueConverter2.LONG,
                                          new CellRenderer()),
                            new FormField("serverTimeout (sec)",
                                          config[0].getAttribute(Dot1xStrings.dot1xServerTimeout),
                                          ValueConverter2.LONG,
                                          new CellRenderer()),
                            new FormField("maxReq",
                                          config[0].getAttribute(Dot1xStrings.dot1xMaxReq),
                                          ValueConverter2.LONG,
                                          new CellRenderer()),
                            new FormField("reAuthPeriod (sec)",
                                          config[0].getAttribute(Dot1xStrings.dot1xReauthPeriod),
                                          ValueConverter2.LONG,
                                          new CellRenderer()),
                            new FormField("reAuthEnabled",
                                          config[0].getAttribute(Dot1xStrings.dot1xReauthEnabled),
                                          new ChoiceEditor())
                        };

            }
        };


        // The cast throws ClassCastException if the entry's identifier does not implement
        // PortIdentity.
        PortIdentity identity = (PortIdentity)port.getIdentifier();
        // Declared final so the anonymous TabbedConfigForm below can capture it. For module 2 and
        // port 5 it joins the module label, 2, the port label and 5 with single spaces.
        final String portTitle = UiStrings.formatPortName(identity.getModule(), identity.getPort());

        // One try covers all three calls. If generalForm.setConfiguration throws, the Advanced and
        // 802.1X forms are never configured, the trace is printed, and the tabbed form is still
        // built and returned.
        try
        {
            generalForm.setConfiguration(port);
            advancedForm.setConfiguration(port);
            dot1xForm.setConfiguration(port);
        }
        catch (Exception ioe)
        {
            ioe.printStackTrace();
        }

        // Array order sets the tab order. TabbedConfigForm's constructor reads each form's
        // getTitle for the tab text and makes generalForm the current form. Placing these
        // ConfigForm values in a ConfigurablePanel array requires ConfigForm to be a
        // ConfigurablePanel.
        return new TabbedConfigForm(new ConfigurablePanel[] {
                                        generalForm,
                                        advancedForm,
                                        dot1xForm,
                                    }) {

                   // Supplies the abstract title with the port name computed above from module and
                   // port.
                   public String getTitle()
                   {
                       return portTitle;
                   }

               };
    }


}

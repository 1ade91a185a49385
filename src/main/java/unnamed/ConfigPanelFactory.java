/*
 * Builds a tabbed configuration view for one module from a ConfigEntry. Three anonymous
 * ConfigFormBase forms (general, advanced and power) each map attributes of the first
 * Configuration they receive to FormField rows. All three are given the same entry and then
 * wrapped, in that tab order, in a TabbedConfigForm titled with the module label. The power form
 * also overrides panel building, so it shows a reduced field set under a heading.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class ConfigPanelFactory {

  /**
   * Builds a three-tab form for the module in entry; entry.getIdentifier() must be an IndexProvider or
   * the title lookup throws ClassCastException.
   */
  public static TabbedConfigForm buildConfigPanel(ConfigEntry entry) {
    // General tab: identity, expansion, cascading and status attributes, with the fault messages
    // shown through a ComboEditor rather than a plain row.
    final ConfigForm generalForm = new ConfigFormBase() {

      public String getTitle() {
        return ConfigLabels2.general;
      }

      // Reads only data[0], so the array passed in must hold at least one Configuration or an
      // ArrayIndexOutOfBoundsException follows.
      public FormField[] createFields(Configuration[] data) {
        return new FormField[]{
          new FormField(ConfigLabels2.moduleId, data[0].getAttribute(ModuleStrings.moduleNumber), new CellRenderer()),
          new FormField(ConfigLabels2.moduleType, data[0].getAttribute(ModuleStrings.moduleType), new CellRenderer()),
          new FormField(ConfigLabels2.moduleDescription, data[0].getAttribute(ModuleStrings.moduleDescription), new CellRenderer()),
          new FormField(ConfigLabels2.numberOfPorts, data[0].getAttribute(ModuleStrings.modulePortCount), new CellRenderer()),
          new FormField(ConfigLabels2.softwareVersion, data[0].getAttribute(ModuleStrings.moduleSwVersion), new CellRenderer()),
          new FormField(ConfigLabels2.configurationSymbol, data[0].getAttribute(ModuleStrings.moduleConfigSymbol), new CellRenderer()),
          new FormField(ConfigLabels2.serialNumber, data[0].getAttribute(ModuleStrings.moduleSerialNumber), new CellRenderer()),
          new FormField(ConfigLabels2.expansionType, data[0].getAttribute(ModuleStrings.pluginType), new CellRenderer()),
          new FormField(ConfigLabels2.expansionDescription, data[0].getAttribute(ModuleStrings.pluginDescription), new CellRenderer()),
          new FormField(ConfigLabels2.expansionCs, data[0].getAttribute(ModuleStrings.pluginCs), new CellRenderer()),
          new FormField(ConfigLabels2.cascadingType, data[0].getAttribute(ModuleStrings.cascadingType), new CellRenderer()),
          new FormField(ConfigLabels2.cascadingCs, data[0].getAttribute(ModuleStrings.cascadingCs), new CellRenderer()),
          new FormField(ConfigLabels2.operationalStatus, data[0].getAttribute(StatusLabels.propagateStatusLabel), new CellRenderer()),
          new ComboEditor(ConfigLabels2.faultMessages, data[0].getAttribute(StatusLabels.faultMessagesLabel)),
        };
      }
    };

    // Advanced tab: the two cascading monitoring rows use a ChoiceEditor, while the module type
    // rows use a CellRenderer.
    final ConfigForm advancedForm = new ConfigFormBase() {
      public String getTitle() {
        return ConfigLabels2.advanced;
      }

      public FormField[] createFields(Configuration[] data) {
        return new FormField[]{
          new FormField(ConfigLabels2.bupsModuleType, data[0].getAttribute(ModuleStrings.bupsModuleType), new CellRenderer()),
          new FormField(ConfigLabels2.bupsModuleCs, data[0].getAttribute(ModuleStrings.bupsModuleCs), new CellRenderer()),
          new FormField(ConfigLabels2.cascadingUpMon, data[0].getAttribute(DeviceStrings.cascadingUpMonitoringLabel), new ChoiceEditor()),
          new FormField(ConfigLabels2.cascadingDownMon, data[0].getAttribute(DeviceStrings.cascadingDownMonitoringLabel), new ChoiceEditor()),
        };
      }
    };

    // Power tab keeps state between calls: createFields stores a six-field subset in
    // compactFields, and buildPanel lays out that subset.
    final ConfigForm powerForm = new ConfigFormBase() {
      // Stays null until createFields runs, so createFields must be called before buildPanel for
      // the reduced set to be laid out.
      public FormField[] compactFields = null;

      public String getTitle() {
        return ConfigLabels2.power;
      }

      public FormField[] createFields(Configuration[] data) {
        final FormField[] fields = new FormField[]{
          new FormField(ConfigLabels2.powerConsumption, data[0].getAttribute(DeviceStrings.powerConsumption), new CellRenderer()),
          new FormField(ConfigLabels2.powerFeedingPairs, data[0].getAttribute(DeviceStrings.powerFeedingPairs), new CellRenderer()),
          new FormField(ConfigLabels2.extPsAllocatedPwr, data[0].getAttribute(DeviceStrings.extPsAllocatedPwr), ValueConverter2.INTEGER, new CellRenderer()),
          new FormField(ConfigLabels2.extPsStatus, data[0].getAttribute(DeviceStrings.extPsStatus), new CellRenderer()),
          new FormField("PseBackupActivated", data[0].getAttribute(DeviceStrings.pseBackupActivated), new CellRenderer()),
          new FormField(ConfigLabels2.internalPsPwr, data[0].getAttribute(DeviceStrings.internalPsPwr), new CellRenderer()),
          new FormField(ConfigLabels2.internalPsStatus, data[0].getAttribute(DeviceStrings.internalPsStatus), new CellRenderer()),
        };
        // all fields except the PSE backup flag are shown in the panel
        compactFields = new FormField[]{
          fields[0],
          fields[1],
          fields[2],
          fields[3],
          fields[5],
          fields[6],
        };
        // The caller still receives all seven fields; only the panel layout uses the six-field
        // subset.
        return fields;
      }

      public JPanel buildPanel(FormField[] fields) {
        // Lays out the subset saved by createFields in place of the array passed to this method.
        final FormField[] fields_ = compactFields;
        final Insets insets = new Insets(5, 5, 5, 5);
        // The anonymous JPanel reports a fixed 5-pixel margin on every side through getInsets.
        final JPanel panel = new JPanel() {
          private final Insets margin = insets;

          public Insets getInsets() {
            return margin;
          }

        };
        panel.setOpaque(false);
        // Vertical BoxLayout stacks the heading above the form in the order they are added below.
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        JPanel formPanel = layoutFields(null, fields_, getFieldSize());
        // The heading is pinned to the field size as its preferred, minimum and maximum size, so
        // BoxLayout cannot stretch it. It is centred both as a component and as text.
        final JLabel label = new JLabel(ConfigLabels2.powerInlinePsConfiguration);
        label.setPreferredSize(getFieldSize());
        label.setAlignmentX(Component.CENTER_ALIGNMENT);
        label.setMinimumSize(getFieldSize());
        label.setMaximumSize(getFieldSize());
        label.setPreferredSize(getFieldSize());
        label.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(label);
        panel.add(formPanel);
        // The scroll pane and its viewport are made non-opaque so that the background shows
        // through, matching the non-opaque inner panel.
        final JScrollPane p = createScrollPane(panel);
        p.setOpaque(false);
        p.getViewport().setOpaque(false);
        return wrapComponent(p, new Insets(0, 0, 0, 0));
      }
    };

    // Runs before the try block, so a ClassCastException from this cast reaches the caller instead
    // of being printed like the configuration errors.
    final String title = ConfigLabels2.moduleLabel(((IndexProvider)entry.getIdentifier()).getIndex());

    // An exception is printed and swallowed, and the tabbed form is still built. Forms after the
    // failing one are left unconfigured: if the general form throws, neither the advanced nor the
    // power form receives the entry.
    try {
      generalForm.setConfiguration(entry);
      advancedForm.setConfiguration(entry);
      powerForm.setConfiguration(entry);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // title_ holds the module label computed above so that getTitle can return it.
    final TabbedConfigForm panel = new TabbedConfigForm(new ConfigurablePanel[]{generalForm, advancedForm, powerForm}) {
      private final String title_ = title;

      public String getTitle() {
        return title_;
      }

    };
    return panel;
  }
}

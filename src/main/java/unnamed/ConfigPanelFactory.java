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
   * Builds a three-tab form for the module in entry; entry.getObject() must be an IndexProvider or
   * the title lookup throws ClassCastException.
   */
  public static TabbedConfigForm buildConfigPanel(ConfigEntry entry) {
    final ConfigForm generalForm = new ConfigFormBase() {

      public String getTitle() {
        return ConfigLabels2.general;
      }

      public FormField[] createFields(Configuration[] data) {
        // Every field reads data[0], so data must hold at least one Configuration.
        return new FormField[]{
          new FormField(ConfigLabels2.moduleId, data[0].get(ModuleStrings.moduleNumber), new TextEditor()),
          new FormField(ConfigLabels2.moduleType, data[0].get(ModuleStrings.moduleType), new TextEditor()),
          new FormField(ConfigLabels2.moduleDescription, data[0].get(ModuleStrings.moduleDescription), new TextEditor()),
          new FormField(ConfigLabels2.numberOfPorts, data[0].get(ModuleStrings.modulePortCount), new TextEditor()),
          new FormField(ConfigLabels2.softwareVersion, data[0].get(ModuleStrings.moduleSwVersion), new TextEditor()),
          new FormField(ConfigLabels2.configurationSymbol, data[0].get(ModuleStrings.moduleConfigSymbol), new TextEditor()),
          new FormField(ConfigLabels2.serialNumber, data[0].get(ModuleStrings.moduleSerialNumber), new TextEditor()),
          new FormField(ConfigLabels2.expansionType, data[0].get(ModuleStrings.pluginType), new TextEditor()),
          new FormField(ConfigLabels2.expansionDescription, data[0].get(ModuleStrings.pluginDescription), new TextEditor()),
          new FormField(ConfigLabels2.expansionCs, data[0].get(ModuleStrings.pluginCs), new TextEditor()),
          new FormField(ConfigLabels2.cascadingType, data[0].get(ModuleStrings.cascadingType), new TextEditor()),
          new FormField(ConfigLabels2.cascadingCs, data[0].get(ModuleStrings.cascadingCs), new TextEditor()),
          new FormField(ConfigLabels2.operationalStatus, data[0].get(StatusLabels.propagateStatusLabel), new TextEditor()),
          new ComboEditor(ConfigLabels2.faultMessages, data[0].get(StatusLabels.faultMessagesLabel)),
        };
      }
    };

    final ConfigForm advancedForm = new ConfigFormBase() {
      public String getTitle() {
        return ConfigLabels2.advanced;
      }

      public FormField[] createFields(Configuration[] data) {
        return new FormField[]{
          new FormField(ConfigLabels2.bupsModuleType, data[0].get(ModuleStrings.bupsModuleType), new TextEditor()),
          new FormField(ConfigLabels2.bupsModuleCs, data[0].get(ModuleStrings.bupsModuleCs), new TextEditor()),
          new FormField(ConfigLabels2.cascadingUpMon, data[0].get(DeviceStrings.cascadingUpMonitoringLabel), new ChoiceEditor()),
          new FormField(ConfigLabels2.cascadingDownMon, data[0].get(DeviceStrings.cascadingDownMonitoringLabel), new ChoiceEditor()),
        };
      }
    };

    final ConfigForm powerForm = new ConfigFormBase() {
      public FormField[] compactFields = null;

      public String getTitle() {
        return ConfigLabels2.power;
      }

      public FormField[] createFields(Configuration[] data) {
        // Field order matters: compactFields below picks entries by index.
        final FormField[] fields = new FormField[]{
          new FormField(ConfigLabels2.powerConsumption, data[0].get(DeviceStrings.powerConsumption), new TextEditor()),
          new FormField(ConfigLabels2.powerFeedingPairs, data[0].get(DeviceStrings.powerFeedingPairs), new TextEditor()),
          new FormField(ConfigLabels2.extPsAllocatedPwr, data[0].get(DeviceStrings.extPsAllocatedPwr), IntegerConverter.INTEGER, new TextEditor()),
          new FormField(ConfigLabels2.extPsStatus, data[0].get(DeviceStrings.extPsStatus), new TextEditor()),
          new FormField("PseBackupActivated", data[0].get(DeviceStrings.pseBackupActivated), new TextEditor()),
          new FormField(ConfigLabels2.internalPsPwr, data[0].get(DeviceStrings.internalPsPwr), new TextEditor()),
          new FormField(ConfigLabels2.internalPsStatus, data[0].get(DeviceStrings.internalPsStatus), new TextEditor()),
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
        return fields;
      }

      public JPanel buildPanel(FormField[] fields) {
        // Uses compactFields, not the argument, so createFields must run before buildPanel or the
        // field list is null.
        final FormField[] fields_ = compactFields;
        final Insets insets = new Insets(5, 5, 5, 5);
        final JPanel panel = new JPanel() {
          // Gives the panel a fixed 5-pixel margin on every side.
          private final Insets margin = insets;

          public Insets getInsets() {
            return margin;
          }

        };
        panel.setOpaque(false);
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        JPanel formPanel = layoutFields(null, fields_, getFieldSize());
        final JLabel label = new JLabel(ConfigLabels2.powerInlinePsConfiguration);
        label.setPreferredSize(getFieldSize());
        label.setAlignmentX(Component.CENTER_ALIGNMENT);
        label.setMinimumSize(getFieldSize());
        label.setMaximumSize(getFieldSize());
        label.setPreferredSize(getFieldSize());
        label.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(label);
        panel.add(formPanel);
        final JScrollPane p = createScrollPane(panel);
        p.setOpaque(false);
        p.getViewport().setOpaque(false);
        return wrapComponent(p, new Insets(0, 0, 0, 0));
      }
    };

    // The title is computed before loading, so a bad entry object fails here before any form
    // loads.
    final String title = ConfigLabels2.moduleLabel(((IndexProvider)entry.getObject()).getIndex());

    // A load failure is only printed; the later forms are skipped and the tabs are still built.
    try {
      generalForm.load(entry);
      advancedForm.load(entry);
      powerForm.load(entry);
    } catch (Exception e) {
      e.printStackTrace();
    }
    final TabbedConfigForm panel = new TabbedConfigForm(new ConfigurablePanel[]{generalForm, advancedForm, powerForm}) {
      private final String title_ = title;

      public String getTitle() {
        return title_;
      }

    };
    return panel;
  }
}

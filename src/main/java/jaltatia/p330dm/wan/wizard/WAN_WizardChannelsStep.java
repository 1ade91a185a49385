/*
 * Wizard page that shows a WAN port's channels as a two-column grid of checkboxes, with a speed
 * factor combo box underneath, and writes both choices into the WanChannelGroupStep returned by
 * getWizard2. The constructor only builds the widgets. refresh creates or resizes the channel
 * table model, fills it from the port's learned channels, marks the group being edited and picks a
 * default speed. Checkbox edits reach onChannelChanged through the model's listener, and combo
 * selections reach onSpeedFactorChanged; both then update the wizard buttons.
 */
package jaltatia.p330dm.wan.wizard;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import unnamed.ChannelGroupTableModel;
import unnamed.ChannelTypes;
import unnamed.CheckBoxCellEditor;
import unnamed.SpeedValues;
import unnamed.ValuePair;
import unnamed.WanChannelGroupStep;
import unnamed.WanWizardStep;

/**
 * Wizard step that selects the channels and the speed factor of a WAN channel group
 */
public class WAN_WizardChannelsStep extends WanWizardStep {

   public JPanel mainPanel = new JPanel();

   /**
    * Null until the first refresh creates it; initLayout reports that state, and later refreshes
    * reuse and resize this one instance.
    */
   public ChannelGroupTableModel channelModel = null;

   public JScrollPane tableScrollPane = new JScrollPane();

   public JTable channelTable = new JTable();

   public BorderLayout borderLayout = new BorderLayout();

   public JTextArea descriptionArea = new JTextArea();

   public JPanel southPanel = new JPanel();

   /**
    * Created with three rows, but buildUi raises it to five before adding the label and combo.
    */
   public GridLayout gridLayout = new GridLayout(3, 1);

   public JLabel speedFactorLabel = new JLabel();

   public JComboBox speedFactorCombo = new JComboBox();

   /**
    * Pairs each speed constant with its label; the combo holds only the constants, and the label
    * is looked up here when rendering.
    */
   public static final ValuePair[] SPEED_FACTOR_OPTIONS =
         { new ValuePair(ChannelTypes.SPEED_56K, SpeedValues.LABEL_56K),
               new ValuePair(ChannelTypes.SPEED_64K, SpeedValues.LABEL_64K) };

   public DefaultComboBoxModel speedFactorModel = new DefaultComboBoxModel(
         new Integer[] { (Integer) SPEED_FACTOR_OPTIONS[0].first,
               (Integer) SPEED_FACTOR_OPTIONS[1].first });

   
   /**
    * Replaces the Integer's default text with its option label; a value with no label keeps the
    * default text.
    */
   public ListCellRenderer speedFactorRenderer = new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {

         JLabel label = (JLabel) super.getListCellRendererComponent(list,
               value, index, isSelected, cellHasFocus);
         String text = labelForSpeedFactor((Integer) value);
         if (text != null) {
            label.setText(text);
         }
         return label;
      }
   };

   /**
    * Returns the label of the option whose constant equals the argument, or null for any other
    * value, null included.
    */
   public static String labelForSpeedFactor(Integer speedFactor) {
      if (SPEED_FACTOR_OPTIONS[0].first.equals(speedFactor)) {
         return SPEED_FACTOR_OPTIONS[0].second.toString();
      } else if (SPEED_FACTOR_OPTIONS[1].first.equals(speedFactor)) {
         return SPEED_FACTOR_OPTIONS[1].second.toString();
      }
      return null;
   }

   /**
    * Default constructor
    */
   public WAN_WizardChannelsStep() {
      buildUi();
   }

   public void refresh() {
      // Runs before the early return, so the buttons are rechecked even when nothing is reloaded.
      updateButtons();

      // a valid channel list with an existing table model needs no reload
      if (getWizard2().getChannelList() != null && getWizard2().isValid() && !initLayout()) {
         return;
      }
      // The learner returns the channels of this port's index only, so their count sets the grid
      // size.
      Vector channels = getPort().getPlugin().getIpTable()
            .getChannelGroupLearner().getChannels(getPort().getIndex());
      // A null group means a new group is being created, which selects the generic description and
      // leaves the model without an edited group.
      ChannelGroup group = getWizard2().hasChannelGroup() ? getWizard2().getChannelGroup()
            : null;
      updateDescription(group);
      int cols = 2;
      // Channels are laid out in two columns, so an odd count gets one extra row for its last
      // channel, e.g. 31 channels give 16 rows.
      int rows = (channels.size() + cols - 1) / cols;
      System.err.println(new StringBuffer().append("calculated model size (rows: ").append(rows).append(",cols:").append(cols)
                  .append(")").toString());
      // No channels give 0 rows, which is raised to 16 so the table is never empty.
      if (rows < 1) {
         // without channels the table still gets rows
         rows = 16;
      }
      // The group goes into the model before its items, and then the cells are refreshed.
      ChannelGroupTableModel model = getOrCreateChannelModel(rows, cols);
      model.setChannelGroup(group);
      model.setItems(channels);
      model.refreshCells();
      // getOrCreateChannelModel always returns channelModel, so the table is bound to it on the
      // first refresh only.
      if (channelTable.getModel() != model) {
         channelTable.setModel(channelModel);
      }

      // With no choice yet, a port labelled "E1..." defaults to 64K and any other port, unlabelled
      // ones included, to 56K; the default is stored in the wizard so later steps see it.
      Integer selectedSpeedFactor = getWizard2().getSpeedFactor2();
      if (selectedSpeedFactor == null) {
         if (getPort().getLabel() != null && getPort().getLabel().startsWith("E1")) {
            selectedSpeedFactor = ChannelTypes.SPEED_64K;
         } else {
            selectedSpeedFactor = ChannelTypes.SPEED_56K;
         }
         getWizard2().setSpeedFactor(selectedSpeedFactor);
      }
      System.err.println(new StringBuffer().append("getWAN_Wizard().getSpeedFactor(): ")
                  .append(selectedSpeedFactor).toString());
      // Selects the wizard's stored value rather than the local variable, so the combo always
      // shows what the wizard holds.
      speedFactorCombo.getModel().setSelectedItem(getWizard2().getSpeedFactor2());
   }

   /**
    * @return true while no channel table model has been created
    */
   public boolean initLayout() {
      // refresh depends on this: it returns early only once a model exists.
      return channelModel == null;
   }

   /**
    * Called after the channel table change
    */
   public void onChannelChanged() {
      // Replaces the wizard's channel list with the model's checked items on every table change; a
      // non-null list is one of the conditions for refresh's early return.
      getWizard2().setChannelList(channelModel.getCheckedItems());
      updateButtons();
   }

   /**
    * Updates the title of this page
    */
   public void updateDescription(ChannelGroup group) {
      // An existing group shows its name, module number and port number on three lines; a null
      // group shows the prompt for a new group.
      if (group == null) {
         descriptionArea.setText("Select channels for the new Channel Group:");
      } else {
         descriptionArea.setText(new StringBuffer()
               .append("Channel Group Name: ").append(group.getName()).append(
                     '\n').append("Device Module Number: ").append(
                     group.getModuleNumber()).append('\n')
               .append("WAN Port Number: ").append(group.getPortNumber())
               .toString());
      }
   }

   /**
    * Reuses the single model and resizes it only when the row or column count differs; for
    * example, going from 12 to 16 rows with 2 columns calls resize(16, 2).
    */
   public ChannelGroupTableModel getOrCreateChannelModel(int rows, int cols) {
      if (channelModel != null) {
         if ((channelModel.getRowCount() != rows)
               || (channelModel.getColumnCount() != cols)) {
            channelModel.resize(rows, cols);
         }
         return channelModel;
      }
      channelModel = new ChannelGroupTableModel(rows, cols);
      // Registered only once, when the model is created, so every table change, such as a checkbox
      // toggle, runs onChannelChanged exactly once.
      channelModel.addTableModelListener(new TableModelListener() {
         public void tableChanged(TableModelEvent e) {
            onChannelChanged();
         }
      });
      return channelModel;
   }

   public String getImageName() {
      return "WANwizard04.gif";
   }

   public String getTitle() {
      return "Select channels and Speed";
   }

   public JPanel getMainPanel() {
      return mainPanel;
   }

   /**
    * Takes no action before the wizard moves on, because choices are already pushed to the wizard
    * as they change.
    */
   public void beforeAction() {
   }

   public boolean isNextEnabled() {
      return super.isNextEnabled();
   }

   /**
    * Null means this page supplies no bottom panel.
    */
   public JPanel getBottomPanel() {
      return null;
   }

   public String getHelpId() {
      return "cg_wiz_select_channels";
   }

   private void buildUi() {
      // channelModel is still null here, so the table starts with JTable's default empty model
      // until refresh installs the real one.
      channelTable = new JTable(channelModel);
      mainPanel.setLayout(borderLayout);
      channelTable.setShowHorizontalLines(false);
      channelTable.setShowVerticalLines(false);
      channelTable.setBackground(new Color(255, 255, 204));
      descriptionArea.setOpaque(false);
      descriptionArea.setEditable(false);
      southPanel.setLayout(gridLayout);
      southPanel.setOpaque(false);
      gridLayout.setRows(5);
      // Registered before the model is set, so combo events from the start reach
      // onSpeedFactorChanged.
      speedFactorCombo.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            onSpeedFactorChanged(e);
         }
      });
      mainPanel.add(tableScrollPane, "Center");
      mainPanel.add(descriptionArea, BorderLayout.NORTH);
      mainPanel.add(southPanel, BorderLayout.SOUTH);
      tableScrollPane.getViewport().add(channelTable, null);
      tableScrollPane.setOpaque(false);
      tableScrollPane.getViewport().setOpaque(false);
      EmptyBorder border = new EmptyBorder(0, 0, 0, 0);
      tableScrollPane.setBorder(border);
      mainPanel.setOpaque(false);
      // The same CheckBoxCellEditor type serves as both editor and renderer for Boolean cells, so
      // checked state is drawn and edited as checkboxes; booleanClass is loaded once and cached.
      channelTable.setDefaultEditor(
            (booleanClass == null) ? (booleanClass = loadClass("java.lang.Boolean"))
                  : booleanClass, new CheckBoxCellEditor(new JCheckBox()));
      channelTable.setDefaultRenderer(
            (booleanClass == null) ? (booleanClass = loadClass("java.lang.Boolean"))
                  : booleanClass, new CheckBoxCellEditor(new JCheckBox()));
      speedFactorLabel.setForeground(Color.black);
      speedFactorLabel.setText("Speed Factor");
      speedFactorCombo.setMinimumSize(new Dimension(100, 21));
      speedFactorCombo.setPreferredSize(new Dimension(100, 21));
      speedFactorCombo.setModel(speedFactorModel);
      speedFactorCombo.setRenderer(speedFactorRenderer);
      southPanel.add(speedFactorLabel);
      southPanel.add(speedFactorCombo);
   }

   /**
    * Returns without change when the step has no wizard; any failure is printed and swallowed, so
    * it never propagates out of the Swing listener.
    */
   public void onSpeedFactorChanged(ActionEvent e) {
      try {

         WanChannelGroupStep wizard = getWizard2();
         if (wizard == null) {
            return;
         }
         Integer selectedSpeedFactor = (Integer) speedFactorCombo.getSelectedItem();
         wizard.setSpeedFactor(selectedSpeedFactor);
         System.err.println(new StringBuffer().append("selectedSpeedFactor: ").append(selectedSpeedFactor)
                     .append(" (").append(wizard.getSpeedFactor2()).append(")")
                     .toString());
         updateButtons();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }
   
   public static Class booleanClass = null;

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be
    * used in field-style expressions without a try block.
    */
   static public Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException cnf) {
         throw new NoClassDefFoundError(cnf.getMessage());
      }
   }

}

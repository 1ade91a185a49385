/*
 * Presents one channel group as a two-column check-box table of its port's channels, plus a
 * speed-factor combo box. reset loads the port's channels into a single reused table model and
 * selects the group's speed. Check-box edits and combo selections update m_selectedChannels and
 * m_speedFactor and notify the change listeners. loadState sends those values to the group manager
 * only when they differ from the group. storeState relearns the shelf, swaps in the refreshed
 * group for the same number, and calls reset. Until reset runs, m_tableModel is null and the table
 * shows Swing's default empty model.
 */
package unnamed;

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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class ChannelGroupPanel2 extends ConfigurablePanel {
    public Vector m_changeListeners = new Vector();

    public JPanel m_panel = new JPanel();

    public ChannelGroupTableModel m_tableModel = null;

    public JScrollPane m_scrollPane = new JScrollPane();

    public JTable m_table = new JTable();

    public BorderLayout borderLayout = new BorderLayout();

    public JTextArea m_descriptionArea = new JTextArea();

    public JPanel m_speedPanel = new JPanel();

    public GridLayout gridLayout = new GridLayout(3, 1);

    public JLabel m_speedLabel = new JLabel();

    public JComboBox m_speedFactorBox = new JComboBox();

    /**
     * Shows each Integer option using its label from speedFactorOptions; a value with no match
     * keeps the default text.
     */
    public ListCellRenderer m_speedRenderer = new DefaultListCellRenderer() {
        public Component getListCellRendererComponent(JList parm1, Object value,
            int parm3, boolean parm4, boolean parm5) {
            JLabel ret = (JLabel) super.getListCellRendererComponent(parm1, value, parm3, parm4,
                    parm5);
            String label = labelForSpeed((Integer) value);
            if (label != null) {
                ret.setText(label);
            }
            return ret;
        }
    };

    /**
     * Compares the value against the first element of just the two options and returns the
     * matching second element as text. Any other value, including null, gives null.
     */
    public static String labelForSpeed(Integer value) {
        if (speedFactorOptions[0].first.equals(value)) {
            return speedFactorOptions[0].second.toString();
        }
        if (speedFactorOptions[1].first.equals(value)) {
            return speedFactorOptions[1].second.toString();
        }
        return null;
    }

    /**
     * Reads the static speedFactorOptions, which are initialised when the class loads, so they are
     * ready even though they are declared below this instance field.
     */
    public DefaultComboBoxModel m_speedModel = new DefaultComboBoxModel(
            new Integer[] { (Integer) speedFactorOptions[0].first,
                    (Integer) speedFactorOptions[1].first });

    public int m_groupIndex = 0;

    public ChannelGroup m_channelGroup = null;

    public ChannelGroupManager m_groupManager = null;

    /**
     * Null until reset or a combo selection sets it.
     */
    public Integer m_speedFactor = null;

    /**
     * Replaced by the model's checked items on every table change; it starts empty, so apply fails
     * until a box is ticked.
     */
    public Vector m_selectedChannels = new Vector();

    public WanChannelManager m_session = null;

    public static final ValuePair[] speedFactorOptions = {
            new ValuePair(ChannelTypes.CHANNEL_TYPE_A, SpeedValues.SPEED_1),
            new ValuePair(ChannelTypes.CHANNEL_TYPE_B, SpeedValues.SPEED_2) };

    /**
     * Looks up the group once by number. initComponents only builds the widgets; no channel data
     * is shown until reset is called.
     */
    public ChannelGroupPanel2(WanChannelManager session, int groupIndex) {
        m_session = session;
        m_groupManager = session.getChannelGroupLearner();
        m_groupIndex = groupIndex;
        m_channelGroup = m_groupManager.getGroupByNumber(m_groupIndex);

        initComponents();
    }

    public String getTitle() {
        return "Advanced";
    }

    /**
     * Only checks that at least one channel is ticked; it writes nothing to the group.
     */
    public void apply() throws Exception {
        if (getSelectedChannels().size() == 0) {
            throw new Exception("No Channel is currently selected");
        }
    }

    public void setValue(Object o) {

    }

    /**
     * Returns early when nothing differs. Otherwise it sends the selected channels and speed
     * factor to the manager and then calls getStoredState.
     */
    public void loadState(ErrorListener errorList) throws Exception {
        if (!isDirty()) {
            return;
        }
        m_groupManager.updateGroup(m_channelGroup, getSelectedChannels(), getSpeedFactor(), null,
                null);

        getStoredState();
    }

    public JPanel getPanel() {
        return m_panel;
    }

    /**
     * Relearns all shelf data and then takes the freshly learned group with the same number. If
     * the manager returns null, the old group object is kept, and reset redisplays it either way.
     */
    public void storeState(ErrorListener errorList) throws Exception {
        m_channelGroup.getSession().getShelf().learnAll();
        ChannelGroup newSet = m_groupManager.getGroupByNumber(m_groupIndex);

        System.err.println("LoadDataFromNetwork() old = " + m_channelGroup + " new = "
                + newSet);

        if (newSet != null) {
            m_channelGroup = newSet;
        } else {
            System.err.println("manager Returned null ChG for index " + m_groupIndex);
        }
        reset();
    }

    public void addChangeListener(ChangeListener listener) {
        m_changeListeners.add(listener);
    }

    /**
     * Listeners are called in the order they were added; one added twice is called twice.
     */
    public void fireStateChanged(ChangeEvent evt) {
        System.err.println("m_changeListeners = " + m_changeListeners);
        for (int x = 0; x < m_changeListeners.size(); ++x) {
            ((ChangeListener) m_changeListeners.elementAt(x)).stateChanged(evt);
        }
    }

    /**
     * Vector.equals compares element by element in order, so the same channels in a different
     * order still count as a change.
     */
    public boolean isDirty() {
        return (!getSelectedChannels()
                .equals(m_channelGroup.getChannels())
                || !m_channelGroup.getSpeedFactor().equals(getSpeedFactor()));
    }

    public void reset() {

        Vector data = m_groupManager.getChannels(m_channelGroup.getPortNumber());
        updateDescription(m_channelGroup);

        // Rounds up to fit the channels into two columns: 31 channels give 16 rows, and 0 channels
        // give 0, which the check below raises to 16.
        int rows = (data.size() + 1) / 2; // 2 columns
        // Put the available port data into a JTable:

        System.err.println("calculated model size (rows: " + rows + ",cols:" + 2 + ")");

        if (rows < 1) {
            rows = 16;
        }

        // The same model is reused across resets and only resized when the row or column count
        // changes.
        ChannelGroupTableModel tableModel = ensureTableModel(rows, 2);
        tableModel.setChannelGroup(m_channelGroup);
        tableModel.setItems(data);

        tableModel.refreshCells();
        // ensureTableModel returns m_tableModel, so the table gets the model only on the first
        // reset; later resets refill it in place.
        if (m_table.getModel() != tableModel) {
            m_table.setModel(m_tableModel);
        }
        // The field is set before the combo selection. When the selected item changes, the combo
        // fires its action listener, which sets the same value again and notifies the listeners.
        setSpeedFactor(m_channelGroup.getSpeedFactor());
        m_speedFactorBox.getModel().setSelectedItem(getSpeedFactor());
    }

    public void setSpeedFactor(Integer speedFactor) {
        m_speedFactor = speedFactor;
    }

    public Integer getSpeedFactor() {
        return m_speedFactor;
    }

    public void setSelectedChannels(Vector selectedChannels) {
        m_selectedChannels = selectedChannels;
    }

    public Vector getSelectedChannels() {
        return m_selectedChannels;
    }

    private void initComponents() {
        // Replaces the field-initialised table. m_tableModel is still null here, so JTable
        // substitutes its own default model.
        m_table = new JTable(m_tableModel);

        m_panel.setLayout(borderLayout);
        m_table.setShowHorizontalLines(false);
        m_table.setShowVerticalLines(false);
        m_table.setBackground(new Color(255, 255, 204));
        m_descriptionArea.setOpaque(false);
        m_descriptionArea.setEditable(false);

        m_speedPanel.setLayout(gridLayout);
        m_speedPanel.setOpaque(false);

        // The grid is created with three rows and widened to five here; only the label and the
        // combo box are added to it.
        gridLayout.setRows(5);
        m_speedFactorBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSpeedFactorChanged(e);
            }
        });

        m_panel.add(m_scrollPane, BorderLayout.CENTER);

        m_panel.add(m_descriptionArea, BorderLayout.NORTH);
        m_panel.add(m_speedPanel, BorderLayout.SOUTH);
        m_scrollPane.getViewport().add(m_table, null);
        m_scrollPane.setOpaque(false);
        m_scrollPane.getViewport().setOpaque(false);
        EmptyBorder emptyBorder = new EmptyBorder(0, 0, 0, 0);
        m_scrollPane.setBorder(emptyBorder);
        m_panel.setOpaque(false);
        // Boolean columns use a CheckBoxCellEditor for both editing and drawing, each with its own
        // check box; the Boolean class is looked up once and cached.
        m_table
                .setDefaultEditor((booleanClass == null) ? (booleanClass = loadClass("java.lang.Boolean"))
                        : booleanClass, new CheckBoxCellEditor(new JCheckBox()));
        m_table
                .setDefaultRenderer((booleanClass == null) ? (booleanClass = loadClass("java.lang.Boolean"))
                        : booleanClass, new CheckBoxCellEditor(new JCheckBox()));
        m_speedLabel.setForeground(Color.black);
        m_speedLabel.setText("Speed Factor");
        m_speedFactorBox.setMinimumSize(new Dimension(100, 21));
        m_speedFactorBox.setPreferredSize(new Dimension(100, 21));
        m_speedFactorBox.setModel(m_speedModel);
        m_speedFactorBox.setRenderer(m_speedRenderer);
        m_speedPanel.add(m_speedLabel);
        m_speedPanel.add(m_speedFactorBox);

    }

    /**
     * Runs on every combo action, including the selection change made inside reset.
     */
    public void onSpeedFactorChanged(ActionEvent e) {
        Integer selectedSpeedFactor = (Integer) m_speedFactorBox.getSelectedItem();
        setSpeedFactor(selectedSpeedFactor);

        System.err.println("selectedSpeedFactor: " + selectedSpeedFactor + " ("
                + getSpeedFactor() + ")");
        fireStateChanged(new ChangeEvent(this));
    }

    /**
     * The model is created, and its listener attached, only once. Later calls at most resize it,
     * so the listener is never registered twice.
     */
    public ChannelGroupTableModel ensureTableModel(int rows, int columns)
    {

        if (m_tableModel != null) {
            if ((m_tableModel.getRowCount() != rows)
                    || (m_tableModel.getColumnCount() != columns)) {
                m_tableModel.resize(rows, columns);
            }
            return m_tableModel;
        }

        m_tableModel = new ChannelGroupTableModel(rows, columns);
        m_tableModel.addTableModelListener(new TableModelListener() {

            public void tableChanged(TableModelEvent evt) {
                onTableChanged();
            }
        });
        return m_tableModel;
    }

    /**
     * Every model change replaces the selection with the model's checked items and then notifies
     * the listeners.
     */
    public void onTableChanged() {

        setSelectedChannels(m_tableModel.getCheckedItems());
        fireStateChanged(new ChangeEvent(this));
    }

    public void updateDescription(ChannelGroup channelGroup) {
        // A null group shows a prompt for picking channels instead of the group's details.
        if (channelGroup == null) {
            m_descriptionArea.setText("Select channels for the new Channel Group:");
        } else {

            m_descriptionArea.setText("Channel Group Name: " + channelGroup.getName()
                    + "\n" + "Device Module Number: "
                    + channelGroup.getModuleNumber() + "\n" + "WAN Port Number: "
                    + channelGroup.getPortNumber());
        }
    }

    public static Class booleanClass;

    /**
     * Rethrows a missing class as an unchecked NoClassDefFoundError with the same message, so the
     * caching expressions need no throws clause.
     */
    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

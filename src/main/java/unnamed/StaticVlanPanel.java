/*
 * Edits VLAN settings for a group of VlanBinding objects at once: PVID, tagging mode and binding
 * style through combo boxes, and static VLAN membership through a list of checkboxes. setVlans
 * rebuilds the four entry models from what each source supports, counts how many bindings use each
 * entry, then runs initTask later to fill the widgets and set ready. Every widget listener returns
 * while ready is false, so the widget updates refreshView makes never write back. Each user change
 * writes to every binding and then schedules refreshTask, which notifies the RefreshListeners.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class StaticVlanPanel extends JPanel {

	public AppContext app = null;
	/**
	 * A vector of VlanBinding objects. It is null until setVlans runs, and most methods here
	 * dereference it.
	 */
	public Vector vlans = null;
	public JPanel contentPanel = new JPanel();
	public JPanel vlanListPanel = new JPanel();
	public JScrollPane scrollPane = new JScrollPane(vlanListPanel);

	/**
	 * Static VLAN entries keyed by VlanId. pvidModel is keyed by VlanId, and the tagging and
	 * binding models are keyed by option strings.
	 */
	public KeyedEntryMap vlanModel = new KeyedEntryMap();

	public KeyedEntryMap pvidModel = new KeyedEntryMap();
	public KeyedEntryMap taggingModel = new KeyedEntryMap();
	public KeyedEntryMap bindingModel = new KeyedEntryMap();

	public SelectableComboBox pvidBox = new SelectableComboBox();
	public SelectableComboBox taggingBox = new SelectableComboBox();
	public SelectableComboBox bindingBox = new SelectableComboBox();

	public Vector listeners = new Vector();

	public void addListener(RefreshListener l) {
		listeners.addElement(l);
	}

	public void scheduleRefresh() {
		// Passes the refresh task to the scheduler with a delay argument of 100.
		app.getScheduler().schedule(refreshTask, 100);
	}

	public StaticVlanPanel(AppContext app) {
		this.app = app;
		buildLayout();

		pvidBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (ready == false) {
					return;
				}
				// Only the SELECTED event acts; the DESELECTED event for the previously chosen
				// item is ignored.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					SelectableEntry sel = (SelectableEntry) e.getItem();
					VlanId id = (VlanId) sel.getKey();
					// Passing true for nullOnEmpty makes applyVlanChange set this VLAN as the PVID
					// on every binding.
					applyVlanChange(id, true, false);
					scheduleRefresh();
				}
			}
		});

		taggingBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (ready == false) {
					return;
				}
				if (e.getStateChange() == ItemEvent.SELECTED) {
					SelectableEntry sel = (SelectableEntry) e.getItem();
					String style = (String) sel.getKey();
					for (int i = vlans.size() - 1; i >= 0; --i) {
						VlanBinding b = (VlanBinding) vlans.elementAt(i);
						b.getTaggingSetting().setValue(style);
					}
					scheduleRefresh();
				}
			}
		});

		bindingBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (ready == false) {
					return;
				}
				if (e.getStateChange() == ItemEvent.SELECTED) {
					SelectableEntry sel = (SelectableEntry) e.getItem();
					String style = (String) sel.getKey();
					for (int i = vlans.size() - 1; i >= 0; --i) {
						VlanBinding b = (VlanBinding) vlans.elementAt(i);
						b.getBindingSetting().setValue(style);
					}
					scheduleRefresh();
				}
			}
		});
	}

	/**
	 * Bindings are walked from last to first. For each binding's group the VLAN is activated when
	 * it is already in the entry table, or created when the group lacks it. A failed create shows
	 * one warning per group, records the group, and skips that group's remaining bindings.
	 * nullOnEmpty true then sets the PVID; false sets the static binding, passing applyNow.
	 * vlansChanged fires once at the end, even when every group failed.
	 */
	public void applyVlanChange(VlanId id, boolean nullOnEmpty, boolean applyNow) {
		HashSet warnings = new HashSet();
		for (int i = vlans.size() - 1; i >= 0; --i) {
			VlanBinding binding = (VlanBinding) vlans.elementAt(i);
			VlanGroup group = binding.getGroup();
			if (warnings.contains(group)) {
				continue;
			}
			int vlanNum = id.getNumber();
			PortEntry entry = group.getEntryTable().findEntry(vlanNum);
			if (entry == null) {
				if (!group.hasVlan(vlanNum)) {
					Object def = group.createVlan(vlanNum, id.getName());
					if (def == null) {
						JOptionPane.showMessageDialog(app.getMainWindow().getFrame(), group.getCreateErrorMessage(), app.getTitle(), JOptionPane.WARNING_MESSAGE);
						warnings.add(group);
						continue;
					}
				}
			} else {
				entry.getStatus().setActive(true);
			}
			if (nullOnEmpty == true) {
				binding.getPvidSetting().setVlanId(vlanNum);
			} else {
				binding.setStaticBinding(vlanNum, applyNow);
			}
		}
		app.getVlanRegistry().fireVlansChanged();
	}

	public void buildLayout() {
		setOpaque(false);
		pvidBox.setOpaque(false);
		taggingBox.setOpaque(false);
		bindingBox.setOpaque(false);

		pvidBox.setRenderer(new EnabledListCellRenderer());
		taggingBox.setRenderer(new EnabledListCellRenderer());
		bindingBox.setRenderer(new EnabledListCellRenderer());

		JPanel comboPanel = new JPanel();
		comboPanel.setLayout(new GridLayout(0, 1));
		comboPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		addLabeledRow(comboPanel, new JLabel("PVID :  "), pvidBox);
		addLabeledRow(comboPanel, new JLabel("Tagging Mode :  "), taggingBox);
		addLabeledRow(comboPanel, new JLabel("Binding Style :  "), bindingBox);

		JPanel bindingCheckBoxPanel = new JPanel();
		bindingCheckBoxPanel.setLayout(new BorderLayout());
		bindingCheckBoxPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		JLabel edgeLabel = new JLabel(" Static Binding VLANs ");
		edgeLabel.setMinimumSize(new Dimension(0, 0));
		edgeLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
		bindingCheckBoxPanel.add(edgeLabel, BorderLayout.NORTH);
		vlanListPanel.setLayout(new BoxLayout(vlanListPanel, BoxLayout.Y_AXIS));
		vlanListPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		bindingCheckBoxPanel.add(scrollPane, BorderLayout.CENTER);

		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(comboPanel, BorderLayout.NORTH);
		contentPanel.add(bindingCheckBoxPanel, BorderLayout.CENTER);
		contentPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		setLayout(new BorderLayout());
		add(contentPanel, BorderLayout.CENTER);
	}

	/**
	 * Zero minimum sizes let the grid rows shrink. The 20×20 preferred size leaves the centre slot
	 * free to stretch the combo across the row.
	 */
	public void addLabeledRow(JPanel parent, JComponent label, JComponent comp) {
		JPanel row = new JPanel(new BorderLayout());
		label.setMinimumSize(new Dimension(0, 0));
		comp.setMinimumSize(new Dimension(0, 0));
		comp.setPreferredSize(new Dimension(20, 20));
		row.add(label, BorderLayout.WEST);
		row.add(comp, BorderLayout.CENTER);
		parent.add(row);
	}

	/**
	 * ready is cleared first so that nothing refreshView sets is treated as a user change until
	 * initTask sets it again.
	 */
	public void setVlans(Vector vlans) {
		ready = false;
		this.vlans = vlans;
		rebuildModels();
		updateCounts();
		// Refresh the view after the current event has been handled.
		SwingUtilities.invokeLater(initTask);
	}

	/**
	 * Clears all four models, so entries from an earlier set never survive. An empty binding list
	 * leaves them empty. Otherwise each entry ends with total equal to the number of bindings,
	 * sourceCount equal to the number of distinct groups, and supportCount equal to how many of
	 * those groups support the entry.
	 */
	public void rebuildModels() {
		int numBindings = vlans.size();

		vlanModel.clear2();
		pvidModel.clear2();
		taggingModel.clear2();
		bindingModel.clear2();
		if (numBindings == 0) {
			return;
		}
		HashSet groupSet = new HashSet();
		for (int i = 0; i < numBindings; ++i) {
			VlanBinding binding = (VlanBinding) vlans.elementAt(i);
			VlanSource src = binding.getGroup();
			groupSet.add(src);
		}
		// Example: three bindings spread over two groups give total 3 and sourceCount 2. If only
		// one group supports VLAN 10, its entry gets supportCount 1.
		int numVlanSources = groupSet.size();

		Hashtable existingVlans = app.getVlanRegistry().getVlans();
		for (Iterator it = groupSet.iterator(); it.hasNext();) {
			VlanSource src = (VlanSource) it.next();

			if (src.hasDefaultVlan() == true) {
				VlanId id = new VlanId(src.getDefaultVlanNumber(), null);
				id.setName(src.getDefaultVlanName());
				SelectableEntry entry = (SelectableEntry) pvidModel.getEntry(id);
				entry.total = numBindings;
				entry.sourceCount = numVlanSources;
				entry.supportCount++;
			}

			// Totals are set on the entry for every registry VLAN whether or not this source
			// supports it; only supportCount depends on support.
			for (Enumeration enm = existingVlans.elements(); enm.hasMoreElements();) {
				VlanId id = (VlanId) enm.nextElement();
				boolean supports = src.supportsVlan(id.getNumber());

				SelectableEntry entry = (SelectableEntry) pvidModel.getEntry(id);
				entry.total = numBindings;
				entry.sourceCount = numVlanSources;
				if (supports == true) {
					entry.supportCount++;
				}

				entry = (SelectableEntry) vlanModel.getEntry(id);
				entry.total = numBindings;
				entry.sourceCount = numVlanSources;
				// A static VLAN entry counts a source only when the source supports both the VLAN
				// and static binding.
				if (supports == true && src.supportsStaticBinding(null) == true) {
					entry.supportCount++;
				}
			}

			VlanConfig taggingConfig = src.getTaggingModes(null);
			String styles[] = taggingConfig.getOptions();
			for (int i = 0; i < styles.length; ++i) {
				SelectableEntry entry = (SelectableEntry) taggingModel.getEntry(styles[i]);
				entry.total = numBindings;
				entry.sourceCount = numVlanSources;
				entry.supportCount++;
			}

			VlanConfig bindingConfig = src.getBindingStyles(null);
			String bindingStyles[] = bindingConfig.getOptions();
			for (int i = 0; i < bindingStyles.length; ++i) {
				SelectableEntry entry = (SelectableEntry) bindingModel.getEntry(bindingStyles[i]);
				entry.total = numBindings;
				entry.sourceCount = numVlanSources;
				entry.supportCount++;
			}
		}
	}

	/**
	 * Fills each entry's count with the number of bindings using it. rebuildModels must run first
	 * so that total is already set for the cap used below.
	 */
	public void updateCounts() {
		int numBindings = vlans.size();
		for (int i = 0; i < numBindings; ++i) {
			VlanBinding binding = (VlanBinding) vlans.elementAt(i);

			int pvid = binding.getPvidSetting().getVlanId();
			// A PVID below the group's VLAN limit that the group lacks is not counted. For
			// example, with a limit of 100, PVID 5 is skipped if the group has no VLAN 5. A PVID
			// at or above the limit is always counted.
			if (pvid < binding.getGroup().getVlanLimit() == true && binding.getGroup().hasVlan(pvid) == false) {
				// Do nothing.
			} else {
				VlanId id = new VlanId(pvid, app.getVlanRegistry());
				SelectableEntry entry = (SelectableEntry) pvidModel.getEntry(id);
				++entry.count;
			}

			String tagging = binding.getTaggingSetting().getValue();
			if (tagging != null) {
				SelectableEntry entry = (SelectableEntry) taggingModel.getEntry(tagging);
				++entry.count;
			}

			String bindingStr = binding.getBindingSetting().getValue();
			if (bindingStr != null) {
				SelectableEntry entry = (SelectableEntry) bindingModel.getEntry(bindingStr);
				++entry.count;
			}

			// Runs once per binding across all static entries. Example: with three bindings, VLAN
			// 10 static on two of them and PVID on the third ends at 2 + 1 = 3, which equals
			// total.
			for (Iterator it = vlanModel.getEntries().values().iterator(); it.hasNext();) {
				SelectableEntry entry = (SelectableEntry) it.next();
				VlanId id = (VlanId) entry.getKey();
				if (binding.hasStaticBinding(id.getNumber()) == true && pvid != id.getNumber()) {
					++entry.count;
				}
				// A binding's PVID VLAN is locked as a member. The static check above skips the
				// PVID, so a VLAN that is both PVID and static on a binding is not counted twice.
				if (pvid == id.getNumber()) {
					entry.locked = true;
					entry.count = Math.min(entry.count + 1, entry.total);
				}
			}
		}
	}

	public boolean ready = false;
	/**
	 * Does nothing until initTask has set ready. Listeners are called in reverse order of
	 * registration. In interactive mode the calls are wrapped in a PaintUtil update on
	 * contentPanel.
	 */
	public Runnable refreshTask = new Runnable() {
		public void run() {
			if (ready == true) {
				if (app.isInteractive()) {
					PaintUtil.beginUpdate(contentPanel);
				}

				for (int i = listeners.size() - 1; i >= 0; --i) {
					RefreshListener l = (RefreshListener) listeners.elementAt(i);
					l.onChange();
				}

				if (app.isInteractive()) {
					PaintUtil.endUpdate(contentPanel);
				}
			}
		}
	};

	/**
	 * ready is set only after refreshView, so the item events it fires are ignored.
	 */
	public Runnable initTask = new Runnable() {
		public void run() {
			refreshView();
			ready = true;
		}
	};

	/**
	 * Caches one checkbox per VlanId, so each box keeps its single listener across refreshes.
	 */
	public HashMap checkBoxes = new HashMap();

	/**
	 * The combos get fresh sorted models and are disabled when empty. The checkbox list is emptied
	 * and refilled in sorted order; with no bindings it is only emptied and repainted.
	 */
	public void refreshView() {
		pvidBox.setModel(new DefaultComboBoxModel(pvidModel.sortedEntries()
			.toArray()));
		taggingBox.setModel(new DefaultComboBoxModel(taggingModel.sortedEntries()
			.toArray()));
		bindingBox.setModel(new DefaultComboBoxModel(bindingModel.sortedEntries()
			.toArray()));

		pvidBox.selectFirstEnabled();
		taggingBox.selectFirstEnabled();
		bindingBox.selectFirstEnabled();

		pvidBox.setEnabled(pvidBox.getItemCount() > 0);
		taggingBox.setEnabled(taggingBox.getItemCount() > 0);
		bindingBox.setEnabled(bindingBox.getItemCount() > 0);

		vlanListPanel.removeAll();
		if (vlans.size() == 0) {
			vlanListPanel.repaint();
			return;
		}

		Vector sorted = vlanModel.sortedEntries();
		int numVlans = sorted.size();
		VlanCheckBox vlanCheckBox = null;
		for (int i = 0; i < numVlans; ++i) {
			SelectableEntry entry = (SelectableEntry) sorted.elementAt(i);
			VlanId id = (VlanId) entry.getKey();
			vlanCheckBox = (VlanCheckBox) checkBoxes.get(id);
			if (vlanCheckBox == null) {
				vlanCheckBox = createCheckBox(id);
			}
			// A box is checked when any binding uses the VLAN. Its label is grey when only some
			// bindings use it and black when none or all do.
			vlanCheckBox.setSelected(!entry.isUnused());
			if ((entry.isUnused() || entry.isUsedByAll()) == false) {
				vlanCheckBox.setLabelColor(Color.gray);
			} else {
				vlanCheckBox.setLabelColor(Color.black);
			}
			// A VLAN locked as some binding's PVID cannot be toggled here.
			vlanCheckBox.setEnabled(entry.isEnabled() && !entry.locked);
			vlanListPanel.add(vlanCheckBox);
			vlanCheckBox.repaint();
		}
		if (vlanCheckBox != null) {
			// One scroll step moves by one row height.
			scrollPane.getVerticalScrollBar().setUnitIncrement(vlanCheckBox.getPreferredSize().height);
		}
	}

	public VlanCheckBox createCheckBox(final VlanId id) {
		VlanCheckBox checkBox = new VlanCheckBox(id.toString());
		checkBoxes.put(id, checkBox);
		checkBox.setOpaque(false);
		Dimension dim = checkBox.getPreferredSize();
		// The row height is the font height plus 2, so a font 15 pixels high gives 17.
		dim.height = checkBox.getFontMetrics(checkBox.getFont()).getHeight() + 2;
		checkBox.setPreferredSize(dim);

		checkBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// refreshView setting the box to show the bindings writes nothing.
				if (ready == false) {
					return;
				}
				boolean selected = e.getStateChange() == ItemEvent.SELECTED;
				// Checking and unchecking both go through the static-binding path, with the new
				// checked state passed as applyNow.
				applyVlanChange(id, false, selected);
				scheduleRefresh();
			}
		});

		return checkBox;
	}
}

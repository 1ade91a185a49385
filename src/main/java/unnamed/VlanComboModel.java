/*
 * Combo box model that lists the context's VLANs after a leading "All VLANs" entry. The selection
 * is kept in the context, where null means all. The model registers itself for the context's
 * refresh callbacks and tells its listeners the whole list changed on each update or refresh.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class VlanComboModel implements ActionListener, ComboBoxModel, RefreshCallback
{
    private AppContext source;
    private JComboBox combo;
    private String allLabel = "All VLANs";
    private Vector listeners = new Vector();
    /**
     * Snapshot taken by the latest getSize call; getElementAt reads it.
     */
    private Vector vlans = null;

    public VlanComboModel(AppContext source)
    {
        this.source = source;
        source.addRefreshCallback(this);
        // Preferred width is fixed at 150 pixels; the height stays the default one.
        combo = new JComboBox(this) {
            public Dimension getPreferredSize() {
                Dimension d = super.getPreferredSize();
                return new Dimension(150, d.height);
            }
        };
        // Up to 30 rows show before the list scrolls.
        combo.setMaximumRowCount(30);
        combo.addActionListener(this);
    }

    public JComponent getComponent() { return combo; }

    public void actionPerformed(ActionEvent e) {}

    // ListModel interface -------------------------------------------------------------------------
    public void addListDataListener(ListDataListener l) {
        listeners.addElement(l);
    }

    /**
     * Index 0 is always the all entry; index n maps to VLAN n-1 of the last snapshot.
     */
    public Object getElementAt(int index) {
        if (index == 0)
            return allLabel;

        if (vlans == null)
            return null;
        else
            return vlans.elementAt(index - 1);
    }

    public int getSize() {
        // Re-reads the VLANs on each call. With 3 VLANs the size is 4; a null list gives 0, which
        // hides the all entry too.
        vlans = source.getVlans();
        return (vlans == null) ? 0 : vlans.size() + 1;
    }

    public void removeListDataListener(ListDataListener l) {
        listeners.removeElement(l);
    }

    // ComboBoxModel interface ---------------------------------------------------------------------
    public Object getSelectedItem() {
        if (source.getSelectedVlan() == null)
            return allLabel;
        return source.getSelectedVlan();
    }

    public void setSelectedItem(Object o) {
        // Compared by identity with the label instance handed out by getElementAt and
        // getSelectedItem.
        if (o == allLabel)
            source.setSelectedVlan(null);
        else
            source.setSelectedVlan(o);
        fireContentsChanged();
    }

    public void fireContentsChanged() {
        Enumeration i = listeners.elements();
        while (i.hasMoreElements()) {
            ListDataListener l = (ListDataListener)i.nextElement();
            // getSize is called for each listener, re-reading the VLANs each time; a size of 0
            // gives an interval ending at -1.
            l.contentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, getSize() - 1));
        }
    }

    // RefreshCallback interface -------------------------------------------------------------------
    public void onUpdate()
    {
        fireContentsChanged();
    }

    /**
     * Unlike onUpdate, this defers to the Swing event thread and repaints the combo afterwards.
     */
    public void onRefresh()
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fireContentsChanged();
                combo.repaint();
            }
        });
    }
}

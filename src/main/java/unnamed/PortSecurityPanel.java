/*
 * Holds the port security help text and two labelled lists of port titles, one for ports changed
 * to secure and one for ports changed to non-secure. The constructor only creates the components.
 * build gives each list a new DefaultListModel, makes the lists and scroll panes transparent and
 * stacks them vertically under the help text. getSecureModel and getNonSecureModel cast the list
 * models, so calling them before build throws ClassCastException, because a plain JList does not
 * start with a DefaultListModel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import lucent.util.ViewUtils;

public class PortSecurityPanel extends JPanel {

    public JPanel secureListPanel;
    public JPanel nonSecureListPanel;
    public JPanel listsPanel;
    public JTextPane helpText;
    public JLabel secureLabel;
    public JLabel nonSecureLabel;
    public JList secureList;
    public JList nonSecureList;
    public JScrollPane secureScroll;
    public JScrollPane nonSecureScroll;

    public PortSecurityPanel() {
        secureListPanel = new JPanel(new BorderLayout());
        nonSecureListPanel = new JPanel(new BorderLayout());
        listsPanel = new JPanel();
        helpText = new JTextPane();
        secureLabel = new JLabel();
        nonSecureLabel = new JLabel();
        secureList = new JList();
        nonSecureList = new JList();
        // The scroll panes are created in build, after the lists receive their models.
        secureScroll = null;
        nonSecureScroll = null;
        setLayout(new BorderLayout());
        // Axis 1 is BoxLayout.Y_AXIS, so the list panels stack from top to bottom.
        listsPanel.setLayout(new BoxLayout(listsPanel, 1));
    }

    public void build() {
        helpText.setText("Click on a port in the chassis view to change its security mode");
        helpText.setEditable(false);
        helpText.setFont(ViewUtils.getDefaultFont());
        helpText.setOpaque(false);
        secureLabel.setText("Ports changed to secure      ");
        // Each list gets its own model, so dialog code can add and remove titles through the
        // getters.
        secureList.setModel(new DefaultListModel());
        secureList.setOpaque(false);
        ((JLabel)secureList.getCellRenderer()).setOpaque(false);
        secureList.setForeground(Color.black);
        secureList.setSelectionForeground(getForeground());
        secureList.setSelectionForeground(Color.black);
        secureScroll = new JScrollPane(secureList);
        // Both scroll panes ask for 140 by 140 pixels, so the two lists get matching sizes.
        secureScroll.setPreferredSize(new Dimension(140, 140));
        secureScroll.getViewport().setOpaque(false);
        secureScroll.setOpaque(false);
        secureListPanel.setOpaque(false);
        secureListPanel.add(secureLabel, "North");
        secureListPanel.add(secureScroll, "Center");
        nonSecureLabel.setText("Ports changed to non-secure");
        nonSecureList.setModel(new DefaultListModel());
        nonSecureList.setOpaque(false);
        ((JLabel)nonSecureList.getCellRenderer()).setOpaque(false);
        nonSecureList.setForeground(getForeground());
        nonSecureList.setSelectionForeground(getForeground());
        nonSecureScroll = new JScrollPane(nonSecureList);
        nonSecureScroll.setPreferredSize(new Dimension(140, 140));
        nonSecureScroll.setOpaque(false);
        nonSecureScroll.getViewport().setOpaque(false);
        nonSecureListPanel.setOpaque(false);
        nonSecureListPanel.add(nonSecureLabel, "North");
        nonSecureListPanel.add(nonSecureScroll, "Center");
        listsPanel.setOpaque(false);
        listsPanel.add(secureListPanel);
        // Fixed 100 by 20 gap between the two list panels.
        listsPanel.add(Box.createRigidArea(new Dimension(100, 20)));
        listsPanel.add(nonSecureListPanel);
        add(helpText, "North");
        add(listsPanel, "Center");
    }

    public DefaultListModel getSecureModel() {
        return (DefaultListModel)secureList.getModel();
    }

    public DefaultListModel getNonSecureModel() {
        return (DefaultListModel)nonSecureList.getModel();
    }
}

/*
 * Base panel for redundancy dialogs. It has a bottom row of six action buttons and a center area
 * whose scroll pane stays empty until a subclass calls setTable. Only the Wizard button gets a
 * listener here, and it calls the abstract onWizard; other behaviour is left to subclasses. An
 * extra panel can be placed below the table with addSouthPanel.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;

import lucent.util.ViewUtils;

public abstract class AbstractRedundancyDialog extends JPanel implements RedundancyGroup {
    private static final Log logger = LogManager.getLogger("jaltatia.dm.redundancy.AbstractRedundancyDialog");

    /**
     * Stored by setHandler and not read in this class.
     */
    public WizardListener listener = null;

    public AbstractRedundancyDialog() {
        try {
            // Java runs the instance field initializers before this call, so the buttons, panels
            // and table declared below already exist. If an exception occurs, it is logged and the
            // panel may be left partly built.
            initComponents();
        } catch( Exception e ) {
            logger.error("Failed jbInit();", e);
        }
    }

    public BorderLayout layout = new BorderLayout();
    public JPanel buttonPanel = null;
    public JButton wizardButton = new JButton("Wizard");
    public JButton insertButton = new JButton("Insert");
    public JButton deleteButton = new JButton("Delete");
    public JButton undoButton = new JButton("Undo");
    public JButton applyButton = new JButton("Apply");
    public JButton refreshButton = new JButton("Refresh");

    public GridLayout gridLayout = new GridLayout();
    public JPanel centerPanel = new JPanel();
    public JScrollPane scrollPane = new JScrollPane();
    public BorderLayout centerLayout = new BorderLayout();
    public Border border;
	
	/**
	 * Initial table over an empty model. RedundancyDialogP330.buildTable assigns a new table to
	 * this field.
	 */
	public DataTable table = new DataTable( new EditableTableModel(), false );
    
    public void initComponents() throws Exception {
        // Leaves a 3-pixel gap on the right of the center panel.
        border = BorderFactory.createEmptyBorder( 0, 0, 0, 3 );
        setLayout( layout );

        // Wizard is the only button wired here. The other buttons get their behaviour from
        // whatever the subclass attaches to them.
        wizardButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onWizard();
            }
        });
        wizardButton.setOpaque( false );
        insertButton.setOpaque( false );
        deleteButton.setOpaque( false );
        undoButton.setOpaque( false );
        applyButton.setOpaque( false );
        refreshButton.setOpaque( false );
        refreshButton.setToolTipText( "Refresh The Table");
        applyButton.setToolTipText( "Update Device");
        undoButton.setToolTipText( "Undo" );
        deleteButton.setToolTipText( "Delete Selected Row(s)" );
        insertButton.setToolTipText( "Insert New Row" );
        wizardButton.setToolTipText( "Launch The Wizard" );
        // The array order sets the order on screen, with Refresh first and Wizard last.
        buttonPanel =
            ViewUtils.createButtonPanel(
                new JButton[] {
                	refreshButton,
                    applyButton,
                    undoButton,
                    deleteButton,
                    insertButton,
                    wizardButton} );
        setOpaque( false );
        scrollPane.setOpaque( false );
        scrollPane.getViewport().setOpaque( false );
        // These settings apply to the table held at this moment, which is the initial one, not a
        // table later passed to setTable.
        table.setOpaque( false );

        centerPanel.setBorder( border );
        centerPanel.setOpaque( false );
        centerPanel.setLayout( centerLayout );
        add( buttonPanel, BorderLayout.SOUTH );

        add( centerPanel, BorderLayout.CENTER );

        // The scroll pane has no view until setTable adds one to its viewport.
        centerPanel.add( scrollPane, BorderLayout.CENTER );
        table.setAutoResizeMode( JTable.AUTO_RESIZE_LAST_COLUMN );
    }
    
    public abstract void onWizard();
    
    /**
     * The argument can differ from the table field. A ScrollAwareTable is also given the scroll
     * pane.
     */
    public void setTable( JTable table ) {
        scrollPane.getViewport().add( table );
        if( table instanceof ScrollAwareTable ) {
            ((ScrollAwareTable)table).attachScrollPane( true, scrollPane );
        }
    }
    
    public void addSouthPanel(JPanel southPanel) {
        // A null panel is ignored. Otherwise it sits under the scroll pane inside the center
        // panel.
        if(southPanel!=null) {
            centerPanel.add(southPanel,BorderLayout.SOUTH);
        }
    }    
    
    public void setHandler(WizardListener wz ) {
        this.listener = wz;
    }
    
	public JPanel getPanel() {
		return this;
	}
   
    public String getTitle() {
    	// The same fixed title is returned for every subclass that does not override it.
    	return "Port Redundancy";
    }
	
	public abstract NodeRecord getPair();

	/**
	 * Subclasses override this to start a reload. The base version does nothing.
	 */
	public void startReload() {
		// NOP by default.
	}
}

/*
 * Shows VoIP status rows in a single-selection table, with a detail panel below it listing the
 * fault messages of the selected row. Polling updates reach onStatusUpdate, which updates the
 * model and redraws the details. Selection changes redraw the details and, like model changes,
 * fire the form's change event with a null event. createFields returns no fields and only sets the
 * detail panel for the no-selection state.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class VoipStatusConfigForm extends ConfigForm implements StatusUpdateListener
{

    public DataTable table         		 = null;
    public VoipStatusTableModel tableModel 	 = null;
    /**
     * Created with the form, laid out by buildPanel and filled by showSelectedDetails.
     */
    public VoipDetailPanel detailPanel 	 = new VoipDetailPanel();

    /**
     * Exceptions are printed and swallowed, so a failed update does not propagate to the polling
     * caller.
     */
    public void onStatusUpdate(PollingTimer update) {
	try {
	    tableModel.update();
	    showSelectedDetails((ListSelectionEvent)null);
	    System.err.println("laded ConfigFormVoIPStatus");
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public VoipStatusConfigForm(SNMP_Session session) {
	tableModel = new VoipStatusTableModel(session);

	table = new DataTable(tableModel);
	
	table.setSortingEnabled(false);
	table.setAutoResizeMode(3);
	    
	// Two listeners sit on the selection model: this one redraws the detail panel, and the one
	// below fires the form's change event.
	table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent e) {
		VoipStatusConfigForm.this.showSelectedDetails(e);
	    }
	});
	    
	    
	// 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow names the only selected row.
	table.getSelectionModel().setSelectionMode(0);
	tableModel.addTableModelListener(new TableModelListener() {

	    /**
	     * This gets called when the table has changed.
	     */

	    public void tableChanged(TableModelEvent e) {
		onTableChanged(VoipStatusConfigForm.this, (ChangeEvent)null);
	    }
	});

	table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent arg0) {
		onSelectionChanged(VoipStatusConfigForm.this, (ChangeEvent)null);
	    }
	});

	// An error here is printed and construction continues with the table and listeners already set
	// up.
	try {
	    super.setConfigurations(new Configuration[] {});
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public boolean isDirty() {
	return tableModel.isModified();
    }


    public String getTitle() {
	return FormLabels.voipStatusTitle;
    }

    public FormField[] createFields(Configuration[] config) {
        // showSelectedDetails reads the table's current selection, not this event.
        showSelectedDetails(new ListSelectionEvent(table, -1, -1, false));
	return new FormField[0];
    }

    public JPanel buildPanel(FormField[] items) {
	JPanel tableHolder = new JPanel();
	tableHolder.setOpaque(false);
	Dimension RIGID = new Dimension( 1, 5);

	// Axis 1 is BoxLayout.Y_AXIS, stacking the table, a 5-pixel-high filler and the detail panel
	// top to bottom.
	tableHolder.setLayout(new BoxLayout(tableHolder, 1));

	JScrollPane scrollPane = new JScrollPane();
	scrollPane.setOpaque(false);
	scrollPane.getViewport().setOpaque(false);

	scrollPane.setAlignmentX(0.5F);
	scrollPane.getViewport().add(table, (Object)null);

	table.attachScrollPane(true, scrollPane);
	tableHolder.add(scrollPane);

	tableHolder.add(new Box.Filler(RIGID, RIGID, RIGID));
       
	// Minimum, maximum and preferred sizes are all 300 by 20, so BoxLayout neither stretches nor
	// shrinks the detail panel.
	final Dimension MIN_DETAIL_DIMENSION = new Dimension(300, 20);
	detailPanel.setAlignmentX(0.5F);
	detailPanel.setMinimumSize(MIN_DETAIL_DIMENSION);
	detailPanel.setMaximumSize(MIN_DETAIL_DIMENSION);
	detailPanel.setPreferredSize(MIN_DETAIL_DIMENSION);
	tableHolder.add(detailPanel);
       
	final Insets margins = new Insets(5, 5, 5, 5);
	JPanel filler = new JPanel(new BorderLayout()) {
	    public Insets getInsets() {
		return margins;
	    }
	};

	filler.setOpaque(false);
	filler.add(tableHolder, "Center");

	return filler;
    }

    /**
     * From ConfigForm 
     */
    public void load(ErrorListener errListener) throws Exception {
	table.editingCanceled(null);
	super.load(errListener);
	tableModel.refresh((ExtendedObjectFilter)null);
    }
    public void apply(ErrorListener errListener) throws Exception {
	// Cancels any edit, then calls the model's update, the same call each status poll makes.
	table.editingCanceled(null);
	tableModel.update();
    }
    
    /**
     * custom methods, not override
     */
    public void showSelectedDetails(ListSelectionEvent e) {
       // Label used when no row is selected; with a selection it is replaced by the count-based
       // label.
       String key = StatusLabels.faultMessagesLabel;
       Vector values = new Vector();
       Object[] objseys = null;
       
       int row = table.getSelectedRow();

       if (row != -1) {
	   // A null array leaves values empty, so the label is computed for a count of 0.
	   String errArray[] = tableModel.getFaultMessages(row);
	   if (errArray != null) {
	       for (int i = 0; i < errArray.length; i++)
		   values.add(errArray[i]);
	   }
       
	   if (values != null)
	       key = ComboEditor.labelForCount(values.size());
       
	   // With a row selected, all three flags stay false, so enableMore is false as well.
	   boolean enableLeft = false;
	   boolean enableRight = false;
	   boolean enableMore = false;

	   if (enableLeft || enableRight)
	       enableMore = true;
       
	   detailPanel.showDetails(key, values, objseys, enableLeft, enableRight, enableMore);
       } else {
	   // With no selection, left and right are passed as true and more as false, together with the
	   // default label and an empty list.
	   detailPanel.showDetails(key, values, objseys, true, true, false);
       }
    }

    /**
     * Static relays that take the form explicitly; the listeners call them with a null event.
     */
    public static void onTableChanged(VoipStatusConfigForm this_, ChangeEvent event) {
	this_.fireChanged(event);
    }
    public static void onSelectionChanged(VoipStatusConfigForm this_, ChangeEvent event) {
	this_.fireChanged(event);
    }
}

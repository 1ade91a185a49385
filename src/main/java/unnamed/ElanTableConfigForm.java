/*
 * Shows the ELAN table model as an editable table form with no ordinary fields. The constructor
 * builds the table and wires both model changes and row selection to fireChanged. load cancels any
 * edit, runs the base load and refreshes the rows. apply cancels any edit and commits the model's
 * rows, and isDirty reports whether the model holds unsaved edits.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class ElanTableConfigForm extends ConfigForm
{
    public DataTable table         	  = null;
    public ElanTableModel tableModel 	  = null;

    public ElanTableConfigForm(SNMP_Session session) {
	tableModel = new ElanTableModel(session);

	// Column 0, where the model inserts its row-state column, is pinned to 20 pixels by equal
	// preferred, maximum and minimum widths.
	table = new DataTable(tableModel, false);
	table.getColumnModel().getColumn(0).setPreferredWidth(20);         
	table.getColumnModel().getColumn(0).setMaxWidth(20);
	table.getColumnModel().getColumn(0).setMinWidth(20);

	table.setSortingEnabled(false);
	table.setAutoResizeMode(3);
	((DefaultCellEditor)table.getDefaultEditor(
	    (objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass)))
	    .setClickCountToStart(1);

	// A failure here is printed and swallowed, so the form is still built and its listeners still
	// attached.
	try 
	    {
	    // Initialized with no configurations, so createFields returns an empty field array.
	    super.setConfigurations(new Configuration[] { });
	    } 
	catch (Exception e) 
	    {
	    e.printStackTrace();
	    }

	// Both listeners pass a null event to fireChanged, so the form's listeners learn only that
	// something changed, not what.
	tableModel.addTableModelListener(new TableModelListener() {
	    public void tableChanged(TableModelEvent e) {
		onTableChanged(ElanTableConfigForm.this, (ChangeEvent)null);
	    }
	});

	table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent e) {
		onSelectionChanged(ElanTableConfigForm.this, (ChangeEvent)null);
	    }
	});
    }

    public String getTitle() {
	return FormLabels.elanTableTitle;
    }
    
    public FormField[] createFields(Configuration[] config) {
	return new FormField[0];
    }

    public JPanel buildPanel(FormField[] items) {
	JPanel tableHolder = new JPanel();
	tableHolder.setOpaque(false);
	Dimension RIGID   = new Dimension( 1, 5); 

	tableHolder.setLayout(new BoxLayout(tableHolder, 1));
	
	JScrollPane scrollPane = new JScrollPane();
	scrollPane.setOpaque(false);
	scrollPane.getViewport().setOpaque(false);

	scrollPane.setAlignmentX(0.5F);
	scrollPane.getViewport().add(table);
	table.attachScrollPane(true, scrollPane);
	
	tableHolder.add(scrollPane);
	tableHolder.add(new Box.Filler(RIGID, RIGID, RIGID));
	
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
	// Canceling the edit first drops any half-typed cell value before the rows are reloaded; the
	// refresh runs after the base load with no filter.
	table.editingCanceled(null);
	super.load(errListener);
	tableModel.refresh((ExtendedObjectFilter)null);
    }
    public boolean isDirty() {
	return tableModel.isModified();
    }
    public void apply(ErrorListener errListener) throws Exception {
	// The open editor is canceled rather than stopped, so a value still being typed is discarded
	// before commitAll runs.
	table.editingCanceled(null);
	tableModel.commitAll(false);
    }
    
    /**
     * Holds the Class for java.lang.Object, filled on first use by the constructor through class$.
     * The constructor uses it to make the default Object cell editor start on a single click.
     */
    public static Class objectClass;
    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so callers need no
     * checked-exception handling.
     */
    public static Class class$(String arg0) { 
	try { 
	    return Class.forName(arg0); 
	} catch (ClassNotFoundException ex) { 
	    throw new NoClassDefFoundError(ex.getMessage()); 
	} 
    }

    /**
     * Static relays that take the form explicitly; the listeners call them with a null event.
     */
    public static void onTableChanged(ElanTableConfigForm this_, ChangeEvent event) {
	this_.fireChanged(event);
    }
    public static void onSelectionChanged(ElanTableConfigForm this_, ChangeEvent event) {
	this_.fireChanged(event);
    }
}

/*
 * Builds a table tab whose rows are Configurations, with the selected row's fields below it and
 * changes written back through abstract hooks. The model columnList records a state for each row;
 * showRow marks a row modified when a field changes, and applyChanges maps each state to
 * unassignRow, deleteRow or both, then drops the row's bookkeeping. storeState fills the model
 * from loadRows, apply checks the row set, and loadState commits the changed rows. Every model
 * change is passed on to the listeners added with addChangeListener.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * A tab holding a table of rows (each a Configuration) with Insert, Delete and Undo, and below it
 * the fields of the selected row made by createColumns. Reading (storeState) shows the rows
 * loadRows gives; writing (loadState) hands each changed row to the subclass: a new one to
 * deleteRow, one marked for deletion to unassignRow, a modified one to unassignRow then deleteRow.
 */
public abstract class TablePanel extends ConfigurablePanel {

    public JPanel panel = new JPanel(new BorderLayout());
    public JPanel fieldsPanel = new JPanel(new GridLayout(0, 1));
    /**
     * ChangeListeners that fireChanged notifies on every table model change.
     */
    public Vector listeners = new Vector();

    public EditableTableModel columnList = new EditableTableModel() {
        public Object createRow(int index) {
            return TablePanel.this.getRow(index);
        }

        // State 2 (modified) gets unassignRow then deleteRow, state 3 gets deleteRow only, and
        // state 4 gets unassignRow and then leaves the rows, so a modified row's old values are
        // removed before it is written again.
        public void applyChanges(Vector targets, ExtendedObjectFilter listener, RowSelectionModel selection) throws Exception {
            for (int i = 0; i < targets.size(); i++) {
                Object row = targets.get(i);
                int state = getRowState(row);
                try {
                    if (state == 4 || state == 2)
                        TablePanel.this.unassignRow(row, null);
                    if (state == 3 || state == 2)
                        TablePanel.this.deleteRow(row, null);
                } catch (Exception e) {
                    // A failing row is reported and skipped, so it keeps its state and saved
                    // values.
                    listener.accepts(e);
                    continue;
                }
                if (state == 4)
                    rows.remove(row);
                // After a successful write the row has no state or saved values left, so the model
                // counts it as unchanged.
                rowStates.states.remove(row);
                savedValues.remove(row);
            }
            // Runs once after all targets, failed ones included.
            changed();
        }
    };

    public DataTable dataTable = new DataTable(columnList);

    public TablePanel() {
        dataTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent event) {
                // Adjusting events are skipped, so the fields are rebuilt once per finished
                // selection.
                if (!event.getValueIsAdjusting())
                    showRow(dataTable.getSelectedObject());
            }
        });
        // Any model change, including the row updates fired by showRow's field listeners, reaches
        // the panel's listeners.
        columnList.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent event) {
                fireChanged();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(button("Insert", new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // createRow passes the row count to getRow; a null result, such as when no free
                // index is left, adds nothing.
                Object row = columnList.createRow(columnList.getRowCount());
                if (row != null)
                    columnList.addRow(row, null);
            }
        }));
        buttons.add(button("Delete", new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                Vector selected = dataTable.getSelectedObjects();
                for (int i = 0; i < selected.size(); i++)
                    columnList.revertRow(selected.get(i));
            }
        }));
        buttons.add(button("Undo", new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                Vector selected = dataTable.getSelectedObjects();
                for (int i = 0; i < selected.size(); i++)
                    columnList.deleteRow(selected.get(i));
                showRow(dataTable.getSelectedObject());
            }
        }));
        JPanel south = new JPanel(new BorderLayout());
        south.add(fieldsPanel, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        panel.add(new JScrollPane(dataTable), BorderLayout.CENTER);
        panel.add(south, BorderLayout.SOUTH);
    }

    public static JButton button(String text, ActionListener action) {
        JButton button = new JButton(text);
        button.addActionListener(action);
        return button;
    }

    /**
     * One column per key: the title, the value of the row's attribute carrying the key, editable
     * or not; the classes are those of the values.
     */
    public void initColumns(final String[] titles, final String[] keys, final boolean[] editable, Class[] classes) {
        for (int i = 0; i < keys.length; i++) {
            // Copies i so that each column definition reads its own title, key and flag.
            final int column = i;
            columnList.addColumn(new ColumnDefinition() {
                public String getColumnName() {
                    return titles[column];
                }

                public Object getValue(Object row) {
                    // A row without the key's attribute shows null; setValue below has no such
                    // check and needs the attribute to be present.
                    Attribute attribute = ((Configuration) row).getAttribute(keys[column]);
                    return attribute == null ? null : attribute.getValue();
                }

                public boolean isEditable(Object row) {
                    return editable[column];
                }

                public void setValue(Object row, Object value) throws Exception {
                    ((Configuration) row).getAttribute(keys[column]).setValue(value);
                }
            });
        }
    }

    /** Shows the fields of the row (none for null); an edit marks an unchanged row modified. */
    public void showRow(final Object row) {
        // The previous row's fields are dropped before the new ones are built.
        fieldsPanel.removeAll();
        if (row != null) {
            // getRowObject lets a subclass unwrap the table row before its fields are made.
            FormField[] fields = createColumns(new Configuration[] {(Configuration) getRowObject(row)});
            for (int i = 0; i < fields.length; i++) {
                fields[i].getEditor().setPreferredSize(getCellDimension(fields[i]));
                fields[i].addChangeListener(new ChangeListener() {
                    public void stateChanged(ChangeEvent event) {
                        // Only an unchanged row (state 1) becomes modified; new rows and rows
                        // marked for deletion keep their state, so applyChanges still handles them
                        // as before.
                        if (columnList.getRowState(row) == 1)
                            columnList.setRowState(row, 2);
                        // The row update makes the table redraw the row and, through the model
                        // listener, calls fireChanged.
                        columnList.fireTableRowsUpdated(columnList.indexOf(row), columnList.indexOf(row));
                    }
                });
                fields[i].updateEditor(true);
                fieldsPanel.add(fields[i].getEditor());
            }
        }
        // revalidate and repaint are needed because components were removed and added on a panel
        // that may be showing.
        fieldsPanel.revalidate();
        fieldsPanel.repaint();
    }

    public void fireChanged() {
        for (int i = 0; i < listeners.size(); i++)
            ((ChangeListener) listeners.get(i)).stateChanged(new ChangeEvent(this));
    }

    public abstract FormField[] createColumns(Configuration[] rows);

    public abstract Vector loadRows() throws Exception;

    /** A new row to insert, or null when none can be made. */
    public abstract Object getRow(int count);

    /** Writes a new (or changed) row to the device. */
    public abstract void deleteRow(Object row, ErrorListener observer) throws Exception;

    /** Removes a row (or a changed row's old values) from the device. */
    public abstract void unassignRow(Object row, ErrorListener observer) throws Exception;

    public abstract int getRowIndex(Configuration row);

    public abstract int getMinIndex();

    public abstract int getMaxIndex();

    /**
     * Identity by default; showRow and the subclasses' write hooks go through it.
     */
    public Object getRowObject(Object row) {
        return row;
    }

    /** The rows may be written when there is at least one. */
    public boolean isValidRowSet(Vector rows) {
        return !rows.isEmpty();
    }

    /**
     * Default size for every field editor; a subclass may return a size per field.
     */
    public Dimension getCellDimension(FormField column) {
        return new Dimension(300, 25);
    }

    public JPanel getPanel() {
        return panel;
    }

    public EditableTableModel getColumnList() {
        return columnList;
    }

    public DataTable getDataTable() {
        return dataTable;
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public boolean isDirty() {
        return columnList.isModified();
    }

    public void setValue(Object context) {
        // The context is ignored; the model reloads itself.
        columnList.reload();
    }

    /** Checks the rows before they are written. */
    public void apply() throws Exception {
        // Only a modified model is checked; with the default isValidRowSet, a modified table
        // holding no rows fails.
        if (columnList.isModified() && !isValidRowSet(columnList.getRows()))
            throw new Exception(getTitle() + " : " + "Illegal Input");
    }

    /** Writes the changed rows; failures go to the listener. */
    public void loadState(final ErrorListener errors) throws Exception {
        // Without an error listener, all changes go through commitAll; with one, each error is
        // passed on as an Exception, a non-exception being wrapped with its string form, and the
        // filter answers true.
        if (errors == null) {
            columnList.commitAll(false);
            return;
        }
        columnList.commit(new ExtendedObjectFilter() {
            public boolean accepts(Object error) {
                errors.onError(error instanceof Exception ? (Exception) error : new Exception(String.valueOf(error)));
                return true;
            }
        }, false);
    }

    /** Reads the rows anew, and the values of those that have a session. */
    public void storeState(ErrorListener errors) throws Exception {
        try {
            Vector rows = loadRows();
            // Rows that have a session read their values before the model gets them, and refresh
            // failures go to the error listener.
            for (int i = 0; i < rows.size(); i++)
                if (rows.get(i) instanceof ConfigEntry && ((ConfigEntry) rows.get(i)).getSession() != null)
                    ((ConfigEntry) rows.get(i)).refresh(null, errors);
            columnList.setRows(rows);
        } catch (Exception e) {
            // With no error listener a load failure is rethrown and the fields stay as they were;
            // otherwise it is reported and the code goes on.
            if (errors == null)
                throw e;
            errors.onError(e);
        }
        // The fields stay empty until a row is selected again.
        showRow(null);
    }

    public void reset() {
        // Discards the recorded changes, then rebuilds the fields so that they show the restored
        // values.
        columnList.clearChanges();
        showRow(dataTable.getSelectedObject());
    }
}

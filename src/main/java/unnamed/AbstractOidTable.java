/*
 * Turns a list of elements into table rows and records, for each row, the element it was built
 * from. The lookup map is shared state: load fills it through buildRows, and getRowCopy reads it.
 * The element list comes from listRows and each row from newRow, both supplied by subclasses.
 * applyChanges hands three groups of rows to the abstract applyRows.
 */
package unnamed;

import java.util.HashMap;
import java.util.Vector;

public abstract class AbstractOidTable extends EditableTableModel {
    /**
     * Maps each row object to its source element. buildRows empties it and fills it again on every
     * call.
     */
    public HashMap cache = new HashMap();

    public AbstractOidTable() {
        super(new RowStore());
    }

    public void load() throws Exception {
        setRows(buildRows(listRows()));
    }

    public Vector buildRows(Vector elements) {
        // Clearing first means a row from an earlier load is no longer found, so getRowCopy copies
        // it through the superclass.
        cache.clear();
        Vector rows = new Vector();
        Object element = null;
        Object row = null;
        for (int i=0;i<elements.size();i++) {
            element = elements.get(i);
            row = newRow(element);
            cacheRow(row,element);
            rows.add(row);
        }
        return rows;
    }

    public void cacheRow(Object row, Object element) {
        cache.put(row, element);
    }
    
    public Object getCached(Object row) {
        return cache.get(row);
    }
    
    @Override
	public Object getRowCopy(Object row) {
        Object element = getCached(row);
        // Rows that buildRows did not create, such as inserted rows, have no cached element and
        // use the plain copy.
        if (element == null) {
            return super.getRowCopy(row);
        } else {
            Object result = newRow(element);
            // copy every column value of the cached row into the new row
            for (int i=0;i<getColumns().size();i++) {
                Object oid = getValue(row, getColumnKey(i));
                try {
                    setValue(result, getColumnKey(i), oid);
                } catch (Exception e) {
                    // A column that fails to copy is reported and skipped. The copy still returns
                    // with the other columns set.
                    e.printStackTrace();
                }
            }
            return result;
        }
    }
    
    public abstract Vector listRows() throws Exception;
    public abstract Object newRow(Object value);
        
    public Object createRow(int row) {
        // The row index is boxed and passed to fillRow as the element.
        return fillRow(new Integer(row));
    }

    public abstract Object fillRow(Object element);

    @Override
	public void applyChanges(Vector rows, ExtendedObjectFilter filter, RowSelectionModel selection) throws Exception {
        // The arguments are ignored. The rows from getRows with codes 2, 4 and 3 go, in that
        // order, to the selected, edits and insertions parameters.
        applyRows( getRows(2),
                   getRows(4),
                   getRows(3) );
    }

    public abstract void applyRows( Vector selected, Vector edits, Vector insertions ) throws Exception;
}

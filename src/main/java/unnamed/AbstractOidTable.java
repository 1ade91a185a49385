package unnamed;

import java.util.HashMap;
import java.util.Vector;

public abstract class AbstractOidTable extends ObjectTableModel {
    public HashMap cache = new HashMap();

    public AbstractOidTable() {
        super(new ObjectTableSupport());
    }

    @Override
	public void load() throws Exception {
        // Every load rebuilds the row-to-element cache from scratch.
        setRows(buildRows(listRows()), 1);
    }

    public Vector buildRows(Vector elements) {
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
	public Object readRow(Object row) {
        Object element = getCached(row);
        if (element == null) {
            return super.readRow(row);
        } else {
            Object result = newRow(element);
            // copy every column value of the cached row into the new row
            for (int i=0;i<getColumns().size();i++) {
                Object oid = getCellValue(row, getColumn(i));
                try {
                    setCellValue(result, getColumn(i), oid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
    }
    
    public abstract Vector listRows() throws Exception;
    public abstract Object newRow(Object value);
        
    /**
     * The row number is boxed and passed to fillRow as the element.
     */
    public Object createRow(int row) {
        return fillRow(new Integer(row));
    }

    public abstract Object fillRow(Object element);

    @Override
	public void onLoad(Vector rows, ExtendedObjectFilter filter, RowSelectionModel selection) throws Exception {
        // Argument order is selected, edits, insertions, to match applyRows; the row-state codes
        // 2, 4 and 3 pick those groups.
        applyRows( getRows(2),
                   getRows(4),
                   getRows(3) );
    }

    public abstract void applyRows( Vector selected, Vector edits, Vector insertions ) throws Exception;
}

/*
 * Base model that fills table rows from an SNMP column set. retrieveRows walks row positions and
 * asks the active ColumnSet to fetch each index until it reports no more, creating or reusing one
 * row per index. The IndexFactory maps each row object to its NodeNameTable, which holds a name
 * and a value per accessor, and saving, setting and reading values all go through that map.
 * retrievalLock serializes retrievals, and stateLock guards the retrieving flag that sort checks.
 * Subclasses supply newRow and may override initRow, getColumnSet and saveRow.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public abstract class SnmpTableModel extends AbstractRowTableModel {
   private static final Log log = LogManager.getLogger("jaltatia.table.snmp.SnmpTableModel");
   public Object retrievalLock = new Object();
   public Object stateLock = new Object();
   /**
    * Checked after each fetched row to stop retrieval early; always reset to false when retrieval
    * ends.
    */
   public boolean aborted = false;
   public boolean retrieving = false;
   /**
    * Position of the next row to fill; reset to 0 only by a clearing retrieval, which is why an
    * append continues after the existing rows.
    */
   public int rowCursor = 0;
   public ColumnSet columnSet;
   public IndexFactory indexFactory;
   /**
    * When true, a clearing retrieval first calls setSelectionModel, which saves and unindexes
    * every row.
    */
   public boolean autoRetrieve = true;

   public SnmpTableModel(RowSource source, ColumnSet columnSet, IndexFactory indexFactory) {
      super(source);
      this.indexFactory = indexFactory;
      this.columnSet = columnSet;
   }

   public ColumnSet getColumnSetInstance() {
      return this.columnSet;
   }

   public ColumnSet getColumnSet(Object rowInstance) {
      return getColumnSetInstance();
   }

   public void setColumnSet(ColumnSet set) {
      this.columnSet = set;
   }

   public IndexFactory getIndexFactory() {
      return this.indexFactory;
   }

   public abstract Object newRow(int index);

   public boolean isRetrieving() {
      return this.retrieving;
   }

   public Object getRetrievalLock() {
      return this.retrievalLock;
   }

   public void setRetrieving(boolean retrieving) {
      synchronized (this.stateLock) {
         this.retrieving = retrieving;
      }
   }

   /**
    * Refuses to sort while a retrieval is running and logs an error instead; the retrieving flag
    * is read under stateLock.
    */
   public synchronized void sort(int column, boolean ascending) {
      synchronized (this.stateLock) {
         if (isRetrieving()) {
            log.error("cannot sort while retrieving!!");
         } else {
            super.sort(column, ascending);
         }
      }
   }

   /**
    * Clears and reloads while keeping the selection; errors are printed, not thrown.
    */
   public void refresh(ExtendedObjectFilter eof) {
      try {
         retrieveRows(true, eof, true);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void reloadData() throws Exception {
      retrieveRows(true, null, true);
   }

   /**
    * Fetches without clearing the column set or the cursor, so new rows are added after the
    * current ones.
    */
   public void appendRows(ExtendedObjectFilter eof) {
      try {
         retrieveRows(false, eof, true);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void setSelectionModel(RowSelectionModel selectionModel) {
      // Each row is saved before its index mapping is dropped, because saveRow needs that mapping.
      for (int i = 0; i < getRows().size(); i++) {
         saveRow(getRows().get(i));
         removeIndex(getRows().get(i));
      }
      super.setSelectionModel(selectionModel);
   }

   public Object createRowFrom(Object row) {
      Object copy = super.createRowFrom(row);
      // The copy gets its own index entry, built with copy() from the source row's table.
      NodeNameTable t = getIndexFor(row).copy();
      this.getIndexFactory().putIndex(copy, t);
      return copy;
   }

   /**
    * For each position, the row index comes from getRowIndex and the column set fetches into it;
    * the loop ends when the fetch reports false or when aborted is set. For example, with 3 rows
    * present and 5 indexes available, positions 0 to 2 reuse their rows, positions 3 and 4 get new
    * ones, and the fetch at 5 stops the loop.
    */
   public void retrieveRows(boolean clear, ExtendedObjectFilter eof, boolean preserveSelection) throws Exception {
      synchronized (this.retrievalLock) {
         setRetrieving(true);
         try {
            if (clear) {
               getColumnSetInstance().clear();
               this.rowCursor = 0;
               if (isAutoRetrieve()) {
                  setSelectionModel(getRowSelection());
               }
            }
            while (true) {
               NodeNameTable index = getRowIndex(this.rowCursor);
               if (!getColumnSetInstance().retrieve(index, eof))
                  break;
               // A cursor equal to the row count means a new row is needed; any lower cursor
               // reuses the existing row, so a reload updates rows in place.
               Object row = (this.rowCursor == getRows().size()) ? newRow(this.rowCursor) : getRow(this.rowCursor);
               this.getIndexFactory().putIndex(row, index);
               initRow(row);
               setRowState(row, 1);
               if (this.rowCursor == getRows().size()) {
                  addRow(row, null, getRowSelection());
               } else {
                  getRowSelection().rowsUpdated(this.rowCursor, this.rowCursor);
               }
               this.rowCursor++;
               if (aborted)
                  break;
            }

            // Walking backwards keeps the positions of rows not yet checked stable when a row is
            // removed; the break stops testing further filters on a row already removed.
            for (int i = getRows().size() - 1; i >= 0; i--)
               for (int f = 0; f < filters.size(); f++)
                  if (!((SerializableObjectFilter) filters.get(f)).accepts(getRow(i))) {
                     removeRow(getRow(i));
                     break;
                  }
            if (preserveSelection) {
               getRowSelection().restore();
            }
         } finally {
            setRetrieving(false);
            this.aborted = false;
         }
         if (log.isDebugEnabled())
            log.debug("finished retrieving data");
      }
   }

   /** The filters a retrieved row must pass to be kept. */
   public Vector filters = new Vector();

   public void addFilter(SerializableObjectFilter filter, boolean unused) {
      filters.add(filter);
   }

   /**
    * Hook run for each fetched row after its index is stored and before its state is set to 1.
    */
   public void initRow(Object row) {
   }

   /**
    * Applies every accessor of the row's column set to the row's index.
    */
   public void saveRow(Object row) {
      NodeNameTable index = getIndexFor(row);
      AttributeAccessor[] saveColumns = (AttributeAccessor[]) getColumnSet(row).getAccessors().toArray(new
         AttributeAccessor[0]);
      getColumnSet(row).applyTo(index, saveColumns);
   }

   public void removeIndex(Object row) {
      this.getIndexFactory().putIndex(row, null);
   }

   /**
    * Returns a new index for the position just past the last row, and for an existing row that has
    * no index yet.
    */
   public NodeNameTable getRowIndex(int row) {
      NodeNameTable index = null;
      if (row == getRows().size()) {
         index = this.getIndexFactory().newIndex();
      } else {
         index = this.getIndexFactory().indexOf(getRows().get(row));
         if (index == null) {
            index = this.getIndexFactory().newIndex();
         }
      }
      return index;
   }

   public boolean isAutoRetrieve() {
      return this.autoRetrieve;
   }

   /**
    * Exceptions the filter accepts are swallowed; all others are wrapped in an ApplyResult.
    */
   public void applyRowValues(Object row, AttributeAccessor[] columns, ExtendedObjectFilter filter) throws Exception {
      try {
         NodeNameTable index = this.getIndexFactory().indexOf(row);
         getColumnSet(row).applyTo(index, columns, filter);
      } catch (Exception e) {
         if (filter == null || !filter.accepts(e)) {
            throw new ApplyResult(e);
         }
      }
   }


   public void addAccessor(AttributeAccessor accessor) {
      getColumnSetInstance().add(accessor);
   }

   public NodeNameTable getIndexFor(Object row) {
      return this.getIndexFactory().indexOf(row);
   }

   /**
    * Matches on table equality and the OID's string form; returns null when no accessor in the
    * active set matches.
    */
   public AttributeAccessor findOidRow(String oid, SnmpTable table) {
      Vector accessors = getColumnSetInstance().getAccessors();
      for (int i = 0; i < accessors.size(); i++) {
         AttributeAccessor accessor = (AttributeAccessor) accessors.get(i);
         if (accessor.getTable().equals(table)) {
            if (accessor.getOid().toString().equals(oid))
               return accessor;
         }
      }
      return null;
   }

   /** The SNMP column of the table column with this name. */
   public AttributeAccessor attributeFor(String column) {
      return ((AttributeBase) getColumn(findColumn(column))).getAccessor();
   }

   public String getIndexString(Object row, AttributeAccessor accessor) {
      return getIndexFor(row).getName(accessor);
   }

   /**
    * Stores the index name for the accessor, then rebuilds the accessor's VarBind so its OID
    * carries the new index.
    */
   public void setRowValue(String index, Object row, AttributeAccessor accessor) {
      NodeNameTable map = getIndexFor(row);
      map.setName(accessor, index);
      setRowOid(map, accessor);
   }

   public void setAllRowValues(String index, Object row) {
      setRowValues(index, row, (AttributeAccessor[]) getColumnSet(row).getAccessors().toArray(new
         AttributeAccessor[0]));
   }

   public void setRowValues(String index, Object row, AttributeAccessor[] accessors) {
      getIndexFor(row);
      for (int i = 0; i < accessors.length; i++) {
         setRowValue(index, row, accessors[i]);
      }
   }

   public Object getRowValue(Object row, AttributeAccessor accessor) {
      return getIndexFor(row).getNode(accessor).getValue();
   }

   /**
    * The OID is the accessor's OID text, a dot and the index name, and it keeps the node's current
    * value; for OID X and index 4 it becomes X.4.
    */
   public void setRowOid(NodeNameTable map, AttributeAccessor accessor) {
      String index = map.getName(accessor);
      VarBind bind = new VarBind(accessor.getOid().toString() + "." + index);
      bind.setValue(map.getNode(accessor).getValue());
      map.setNode(accessor, bind);
   }

   public void addColumns(String[] headers, boolean[] readonly, String[] oids, Class[] classes,
                          SnmpTable table) {
      // The arrays are read in parallel up to the length of oids. Without classes, each column
      // accepts only non-null values whose text is shorter than 4 characters, so "123" passes and
      // "1234" fails.
      for (int i = 0; i < oids.length; i++) {
         AttributeAccessor accessor = new AttributeAccessor(table, new Oid(oids[i]));
         addAccessor(accessor);
         if (classes != null) {
            addColumn(new AttributeBase(headers[i], readonly[i], classes[i], accessor, this));
         } else {
            addColumn(new AttributeBase(headers[i], readonly[i], accessor, this) {
               public boolean isValid(Object obj, Object value) {
                  return value != null && value.toString().length() < 4;
               }
            });
         }
      }
   }
}

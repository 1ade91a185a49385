/*
 * Abstract table model whose rows are copies of source objects that a subclass supplies, with each
 * copy mapped back to its source in rowCopies. refreshRows gets sources from fetchRows, turns them
 * into copies through copyRows, and installs them with setRows on the Swing event thread. copyRows
 * clears the map, copies each source with copyRow, records the pair and marks the copy with row
 * state 1. getRowCopy rebuilds a copy from a row's recorded source and then overlays the row's
 * current column values. createRow builds a new row by passing its index to keyOf.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.SwingUtilities;

public abstract class AbstractDataTableModel extends EditableTableModel {
   private static final Log LOG = LogManager.getLogger("jaltatia.table.network.DataTableModel");
   public boolean dirty = false;
   /**
    * Keys are row copies and values are their source objects. copyRows clears it on every fetch,
    * so only rows from the latest fetch resolve to a source.
    */
   public HashMap rowCopies = new HashMap();

   public AbstractDataTableModel() {
      super(new RowStore());
   }

   /**
    * Supplied by the subclass; TableOperationsCoordinator.applyEdit calls it in the background
    * before refreshRows installs the fetched rows.
    */
   public abstract void loadData() throws Exception;

   public abstract Vector fetchRows();

   public abstract Object copyRow(Object source);

   public abstract Object keyOf(Object source);

   /**
    * Example: sources [a, b] give copies [a', b'] in the same order, a map of {a'→a, b'→b}, and
    * both copies in state 1.
    */
   public Vector copyRows(Vector sources) {
      this.rowCopies.clear();
      Vector copies = new Vector();

      for(int i = 0; i < sources.size(); ++i) {
         Object source = sources.get(i);
         Object copy = this.copyRow(source);
         this.rememberCopy(copy, source);
         this.setRowState(copy, 1);
         copies.add(copy);
      }

      return copies;
   }

   public void rememberCopy(Object copy, Object source) {
      this.rowCopies.put(copy, source);
   }

   /**
    * Despite the name, returns the source object recorded for a copy, or null when the row was not
    * produced by copyRows.
    */
   public Object getCopy(Object copy) {
      return this.rowCopies.get(copy);
   }

   /**
    * Reuses the superclass copy when it is a different object from the row. Otherwise it copies
    * the row's recorded source and writes each column's current value into the new copy, so edits
    * made on the row carry over. A setter failure is logged and that column keeps the source's
    * value while the loop goes on.
    */
   public Object getRowCopy(Object row) {
      Object existing = super.getRowCopy(row);
      if (existing != null && existing != row) {
         return existing;
      } else {
         Object copy = this.copyRow(this.getCopy(row));

         for(int i = 0; i < this.getColumns().size(); ++i) {
            Object value = this.getValue(row, this.getColumnKey(i));

            try {
               this.setValue(copy, this.getColumnKey(i), value);
            } catch (Exception e) {
               LOG.error("Failed in: getRowCopy . Use clone()", e);
            }
         }

         return copy;
      }
   }

   /**
    * insertNewRow passes the current row count here, so with 4 rows keyOf receives Integer 4.
    */
   public Object createRow(int index) {
      return this.keyOf(new Integer(index));
   }

   /**
    * setRows must run on the event dispatch thread. Off that thread, the whole fetch, copy and set
    * sequence is deferred with invokeLater, so fetchRows also runs on the event thread.
    */
   public void refreshRows() {
      if (SwingUtilities.isEventDispatchThread()) {
         this.setRows(this.copyRows(this.fetchRows()));
      } else {
         SwingUtilities.invokeLater(new Runnable() {
            public void run() {
               AbstractDataTableModel.this.setRows(AbstractDataTableModel.this.copyRows(AbstractDataTableModel.this.fetchRows()));
            }
         });
      }

   }
}

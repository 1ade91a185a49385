/*
 * Ties an editable table model and its view to a set of optional buttons. Each click runs a row
 * operation on the current selection, and every button's enabled state is re-evaluated whenever
 * the model, the row selection or the column selection changes. Operations rely on row states kept
 * by the model: states 2 and 4 allow deletion, and moves mark rows as 2. applyChangesAsync commits
 * in the background, and editRows reloads data in a way that depends on the model's type. Most
 * operations first cancel any open cell edit, and several save and restore the selection around
 * the change.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.util.ActivityFeedback;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

import lucent.util.ViewUtils;

public class TableOperationsCoordinator {
   private static final Log LOG = LogManager.getLogger("jaltatia.table.edit.TableOperationsCoordinator");
   /**
    * The field named table holds the model and tableModel holds the view; getTableModel and
    * getTable return them in that order.
    */
   public EditableTableModel table = null;
   public EditableTable tableModel = null;
   public ActivityFeedback activityFeedback = null;
   /**
    * canEdit decides whether addRow selects the new row, canRefresh (read through isFrozen)
    * whether it focuses a cell, and canSelect whether it scrolls to the row.
    */
   public boolean canEdit = true;
   public boolean canRefresh = true;
   public boolean canSelect = true;
   public AbstractButton insertButton = null;
   public AbstractButton undoButton = null;
   public AbstractButton deleteButton = null;
   public AbstractButton refreshButton = null;
   public AbstractButton applyButton = null;
   public AbstractButton moveDownButton = null;
   public AbstractButton moveUpButton = null;
   public ActionListener buttonListener = null;
   /**
    * Passed to applyChangesAsync by the apply button; when it is null, applyChanges commits with
    * commitAll.
    */
   public ExtendedObjectFilter pendingStatus = null;
   public String applyingMessage = "Applying table changes";
   public String idleMessage = "Idle";
   public String retrievingMessage = "Retrieving table data";
   public String statusText = "Idle";
   public String applyFailedMessage = "Failed to apply table changes";
   public String retrieveFailedMessage = "Failed to retrieve table data";

   public TableOperationsCoordinator(EditableTableModel model, EditableTable view) {
      this(model, view, null);
   }

   public TableOperationsCoordinator(EditableTableModel model, EditableTable view, ActivityFeedback feedback) {
      // Both model and view are required; a null for either throws before any listener is
      // registered.
      if (model != null && view != null) {
         this.table = model;
         this.tableModel = view;
         this.activityFeedback = feedback;
         // One listener is shared by all buttons and dispatches on the identity of the event
         // source, reading the selection at click time. Insert runs addRow, undo runs deleteRows,
         // delete runs cancelRows, apply runs applyChangesAsync, refresh runs editRows, and the
         // move buttons run moveUp and moveDown.
         this.buttonListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
               Vector selection = TableOperationsCoordinator.this.getTable().getSelectedObjects();
               Object source = event.getSource();
               if (source == TableOperationsCoordinator.this.insertButton) {
                  TableOperationsCoordinator.this.addRow(selection);
               } else if (source == TableOperationsCoordinator.this.undoButton) {
                  TableOperationsCoordinator.this.deleteRows(selection);
               } else if (source == TableOperationsCoordinator.this.deleteButton) {
                  TableOperationsCoordinator.this.cancelRows(selection);
               } else if (source == TableOperationsCoordinator.this.applyButton) {
                  TableOperationsCoordinator.this.applyChangesAsync(selection, TableOperationsCoordinator.this.pendingStatus);
               } else if (source == TableOperationsCoordinator.this.refreshButton) {
                  TableOperationsCoordinator.this.editRows(selection);
               } else if (source == TableOperationsCoordinator.this.moveUpButton) {
                  TableOperationsCoordinator.this.moveUp(selection);
               } else if (source == TableOperationsCoordinator.this.moveDownButton) {
                  TableOperationsCoordinator.this.moveDown(selection);
               }

            }
         };
         // Together with the two selection listeners below, this keeps button states in step with
         // model edits and with both row and column selection.
         this.table.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent event) {
               TableOperationsCoordinator.this.updateButtons();
            }
         });
         this.tableModel.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent event) {
               TableOperationsCoordinator.this.updateButtons();
            }
         });
         this.tableModel.getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent event) {
               TableOperationsCoordinator.this.updateButtons();
            }
         });
      } else {
         throw new NullPointerException();
      }
   }

   /**
    * Starts editing the cell, then focuses the editor: a ComponentCellEditor's component, or the
    * editor itself when it is a Component. Any other editor type leaves focus unchanged.
    */
   public void focusCell(int row, int column) {
      this.getTable().editCellAt(row, column);
      TableCellEditor editor = this.getTable().getCellEditor(row, column);
      if (editor instanceof ComponentCellEditor) {
         ((ComponentCellEditor)editor).getComponent().requestFocus();
      } else if (editor instanceof Component) {
         ((Component)editor).requestFocus();
      }

      if (LOG.isDebugEnabled()) {
         LOG.debug("focus on cell (" + row + "," + column + ") has been set");
      }

   }

   /**
    * Returns the first editable column of the row, for example 1 when column 0 is read-only and
    * column 1 is editable. It falls back to 0 when no column is editable, even though column 0 is
    * not editable then.
    */
   public int findEditableColumn(int row) {
      for(int column = 0; column < this.getTable().getColumnCount(); ++column) {
         if (this.getTable().isCellEditable(row, column)) {
            System.err.println("returning column " + column);
            return column;
         }
      }

      if (LOG.isDebugEnabled()) {
         LOG.debug("returning column 0");
      }

      return 0;
   }

   /**
    * Reports canRefresh, which addRow uses to decide whether to focus a cell in the new row.
    */
   public boolean isFrozen() {
      return this.canRefresh;
   }

   public EditableTableModel getTableModel() {
      return this.table;
   }

   public EditableTable getTable() {
      return this.tableModel;
   }

   /**
    * Each button is optional and is skipped while unset. Insert follows the model's canInsert,
    * undo follows canRemove, delete follows canRevert, apply needs unsaved changes plus a valid
    * edit, refresh is always enabled, and the move buttons need a single-row selection with room
    * to move.
    */
   public void updateButtons() {
      Vector selection = this.getTable().getSelectedObjects();
      if (this.insertButton != null) {
         this.insertButton.setEnabled(this.canApply(selection));
      }

      if (this.undoButton != null) {
         this.undoButton.setEnabled(this.canCancel(selection));
      }

      if (this.applyButton != null) {
         this.applyButton.setEnabled(this.canEditRows(selection));
      }

      if (this.deleteButton != null) {
         this.deleteButton.setEnabled(this.canDelete(selection));
      }

      if (this.refreshButton != null) {
         this.refreshButton.setEnabled(this.canAdd(selection));
      }

      if (this.moveUpButton != null) {
         this.moveUpButton.setEnabled(this.canMoveUp(selection));
      }

      if (this.moveDownButton != null) {
         this.moveDownButton.setEnabled(this.canMoveDown(selection));
      }

   }

   /**
    * Stored for the apply button's click, which passes it to applyChangesAsync.
    */
   public void setStatusListener(ExtendedObjectFilter listener) {
      this.pendingStatus = listener;
   }

   /**
    * Each of these setters needs a non-null button, because it hooks the shared dispatch listener
    * onto it.
    */
   public void setRefreshButton(AbstractButton button) {
      this.refreshButton = button;
      this.refreshButton.addActionListener(this.buttonListener);
   }

   public void setInsertButton(AbstractButton button) {
      this.insertButton = button;
      this.insertButton.addActionListener(this.buttonListener);
   }

   public void setDeleteButton(AbstractButton button) {
      this.deleteButton = button;
      this.deleteButton.addActionListener(this.buttonListener);
   }

   public void setUndoButton(AbstractButton button) {
      this.undoButton = button;
      this.undoButton.addActionListener(this.buttonListener);
   }

   public void setApplyButton(AbstractButton button) {
      this.applyButton = button;
      this.applyButton.addActionListener(this.buttonListener);
   }

   /**
    * Cancels any open cell edit on the calling thread, which discards its value, then hands
    * applyChanges to ViewUtils.runInBackground with the table.
    */
   public void applyChangesAsync(final Vector rows, final ExtendedObjectFilter listener) {
      this.getTable().editingCanceled(null);
      ViewUtils.runInBackground(new Runnable() {
         public void run() {
            TableOperationsCoordinator.this.applyChanges(rows, listener);
         }
      }, this.getTable());
   }

   /**
    * With a listener, commit(listener, true) runs and its exceptions are not caught here. Without
    * one, a commitAll failure restores the saved selection, refreshes buttons, shows the message
    * and returns early. Both paths end by refreshing buttons.
    */
   public void applyChanges(Vector rows, ExtendedObjectFilter listener) {
      if (listener != null) {
         this.getTableModel().commit(listener, true);
      } else {
         try {
            this.getTableModel().commitAll(true);
         } catch (Exception e) {
            this.getTable().restoreSelection();
            this.updateButtons();
            this.showError(e);
            return;
         }
      }

      this.updateButtons();
   }

   /**
    * Prints the stack trace and shows the exception message in a dialog owned by the table;
    * showErrorDialog below does the same.
    */
   public void showError(Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this.getTable(), e.getMessage());
   }

   public void showErrorDialog(Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this.getTable(), e.getMessage());
   }

   /**
    * Runs deleteRows on the current selection, the same as the undo button.
    */
   public void refreshAction() {
      Vector selection = this.getTable().getSelectedObjects();
      this.deleteRows(selection);
   }

   /**
    * Only rows in state 2 or 4 are deleted, and other selected rows are left as they are. The
    * deletions are grouped between beginUpdate and endUpdate, and the selection is saved before
    * and restored after them.
    */
   public void deleteRows(final Vector rows) {
      this.getTable().editingCanceled(null);
      this.getTableModel().beginUpdate();
      Object unusedRow = null;
      int unusedIndex = -1;
      this.getTable().saveSelection();

      for(int i = 0; i < rows.size(); ++i) {
         Object row = rows.elementAt(i);
         int state = this.getTableModel().getRowState(row);
         if (state == 2 || state == 4) {
            this.getTableModel().deleteRow(row);
         }
      }

      this.getTableModel().endUpdate();
      this.getTable().restoreSelection();
      this.updateButtons();
   }

   /**
    * Reverts every selected row whatever its state, keeping the selection across the change.
    */
   public void cancelRows(Vector rows) {
      this.getTable().editingCanceled(null);
      this.getTable().saveSelection();

      for(int i = 0; i < rows.size(); ++i) {
         this.getTableModel().revertRow(rows.get(i));
      }

      this.getTable().restoreSelection();
      this.updateButtons();
   }

   /**
    * Ignores the rows: enabled only when the model has changes and the view reports the current
    * edit as valid.
    */
   public boolean canEditRows(Vector rows) {
      return this.getTableModel().isModified() && this.getTable().isEditValid();
   }

   public boolean isEditable() {
      return this.canEdit;
   }

   /**
    * Appends a row and, when editing is enabled, selects it. It focuses the row's first editable
    * cell when isFrozen holds and scrolls to it when canSelect holds. Example: with 5 rows, the
    * new row gets index 5.
    */
   public void addRow(Vector rows) {
      this.getTable().editingCanceled(null);
      int index = this.insertNewRow(rows);
      if (this.isEditable()) {
         this.getTable().setRowSelectionInterval(index, index);
         if (this.isFrozen()) {
            this.focusCell(index, this.findEditableColumn(index));
         }

         if (this.isSelectable()) {
            this.getTable().scrollToRow(index);
         }
      }

      this.updateButtons();
   }

   public boolean isSelectable() {
      return this.canSelect;
   }

   /**
    * The new row always goes at the end. Its index is the row count before the add, so 3 existing
    * rows give index 3.
    */
   public int insertNewRow(Vector rows) {
      int index = this.getTableModel().getRows().size();
      this.getTableModel().addRow(this.getRowValue(index), (Object)null);
      return index;
   }

   /**
    * For an AbstractDataTableModel this reaches keyOf with the index.
    */
   public Object getRowValue(int index) {
      return this.getTableModel().createRow(index);
   }

   public void editAction() {
      this.editRows(this.getTable().getSelectedObjects());
   }

   /**
    * Loading is started in the background; for data table models finishEdit runs after the load
    * ends, otherwise it runs at once, possibly before the load ends.
    */
   public void editRows(final Vector rows) {
      this.getTable().editingCanceled(null);
      // The OID table loads in background and shows an error dialog on failure. Control then falls
      // through to finishEdit below without waiting for the load.
      if (this.getTableModel() instanceof AbstractOidTable) {
         ViewUtils.runInBackground(new Runnable() {
            public void run() {
               try {
                  ((AbstractOidTable)TableOperationsCoordinator.this.getTableModel()).load();
               } catch (Exception e) {
                  TableOperationsCoordinator.this.showErrorDialog(e);
               }

            }
         }, this.getTable());
      } else if (this.getTableModel() instanceof AbstractDataTableModel) {
         // loadData runs in the background, and finishEdit is then queued on the event thread even
         // after a failure, so rows are refreshed either way. The return keeps finishEdit from
         // also running at once.
         ViewUtils.runInBackground(new Runnable() {
            public void run() {
               try {
                  TableOperationsCoordinator.this.applyEdit(rows);
               } catch (Exception e) {
                  TableOperationsCoordinator.this.showErrorDialog(e);
               }

               SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                     TableOperationsCoordinator.this.finishEdit(rows);
                  }
               });
            }
         }, this.getTable());
         return;
      } else {
         // Other models reload on the calling thread before finishEdit.
         this.getTableModel().reload();
      }

      this.finishEdit(rows);
   }

   /**
    * Re-fetches rows for data table models, then re-evaluates buttons.
    */
   public void finishEdit(Vector rows) {
      if (this.getTableModel() instanceof AbstractDataTableModel) {
         ((AbstractDataTableModel)this.getTableModel()).refreshRows();
      }

      this.updateButtons();
   }

   /**
    * Does nothing for models that are not AbstractDataTableModel.
    */
   public void applyEdit(Vector rows) throws Exception {
      if (this.getTableModel() instanceof AbstractDataTableModel) {
         ((AbstractDataTableModel)this.getTableModel()).loadData();
      }

   }

   /**
    * Backs the delete button, whose click reverts rows through cancelRows.
    */
   public boolean canDelete(Vector rows) {
      return this.getTableModel().canRevert(rows);
   }

   /**
    * Backs the undo button, whose click deletes rows through deleteRows.
    */
   public boolean canCancel(Vector rows) {
      return this.getTableModel().canRemove(rows);
   }

   /**
    * Backs the insert button.
    */
   public boolean canApply(Vector rows) {
      return this.getTableModel().canInsert(rows);
   }

   public boolean isApplyEnabled() {
      return this.canEditRows(this.getTable().getSelectedObjects());
   }

   /**
    * Ignores the rows, so the refresh button is always enabled.
    */
   public boolean canAdd(Vector rows) {
      return true;
   }

   /**
    * Needs exactly one selected row that is not the view's first row.
    */
   public boolean canMoveUp(Vector rows) {
      return rows.size() == 1 && this.getTable().getSelectedRow() > 0;
   }

   /**
    * Uses the model index from indexOf, moves the row one place earlier directly in the model's
    * row vector, marks both swapped rows with state 2 and reports the two rows as updated.
    * Example: [A, B, C] moving C gives [A, C, B], with selection and row index 1. On the first row
    * the index would become -1 and insertElementAt would throw, so this relies on canMoveUp.
    */
   public void moveUp(Vector rows) {
      this.getTable().editingCanceled(null);
      Object row = rows.get(0);
      Vector allRows = this.getTableModel().getRows();
      int index = this.getTableModel().indexOf(row);
      allRows.remove(index);
      --index;
      allRows.insertElementAt(row, index);
      this.getTable().getSelectionModel().setSelectionInterval(index, index);
      Object movedRow = this.getTableModel().getRow(index);
      Object swappedRow = this.getTableModel().getRow(index + 1);
      this.getTableModel().setRowState(movedRow, 2);
      this.getTableModel().setRowState(swappedRow, 2);
      this.getTableModel().fireTableRowsUpdated(index, index + 1);
   }

   /**
    * Needs exactly one selected row that is not the last row of the model.
    */
   public boolean canMoveDown(Vector rows) {
      return rows.size() == 1 && this.getTable().getSelectedRow() < this.getTableModel().getRowCount() - 1;
   }

   /**
    * Mirror of moveUp. Example: [A, B, C] moving A gives [B, A, C], with A selected at index 1 and
    * B marked at index 0.
    */
   public void moveDown(Vector rows) {
      this.getTable().editingCanceled(null);
      Object row = rows.get(0);
      Vector allRows = this.getTableModel().getRows();
      int index = this.getTableModel().indexOf(row);
      allRows.remove(index);
      ++index;
      allRows.insertElementAt(row, index);
      this.getTable().getSelectionModel().setSelectionInterval(index, index);
      Object movedRow = this.getTableModel().getRow(index);
      Object swappedRow = this.getTableModel().getRow(index - 1);
      this.getTableModel().setRowState(movedRow, 2);
      this.getTableModel().setRowState(swappedRow, 2);
      this.getTableModel().fireTableRowsUpdated(index, index - 1);
   }

   public String getRefreshingMessage() {
      return this.retrievingMessage;
   }

   public String getStatusText() {
      return this.statusText;
   }

   /**
    * Ignores the exception and always returns the retrieval failure text.
    */
   public String getErrorMessage(Exception e) {
      return this.retrieveFailedMessage;
   }
}

/*
 * Edits one attribute whose value is a comma-separated list of addresses, shown as a table with
 * one row per entry. load parses the attribute's text into entries and adds a committed row for
 * each. saveValues joins the last column of every row back into a comma-separated string and
 * writes it to the attribute. applyChanges walks the given rows by state: it commits rows that
 * hold an address, drops rows with an empty address or marked for removal, reports each row to the
 * selection model, then saves. Unless the table is read-only, a row-state column is placed first,
 * ahead of the id and address columns.
 */
package unnamed;

import jaltatia.table.edit.EditableRowStateColumn;

import java.util.StringTokenizer;
import java.util.Vector;

public class ConfigTable
    extends DataSource
{
  public Attribute model = null;

  public boolean readOnly = false;

  public ConfigTable(Attribute model, boolean readOnly)
  {
    super(false);
    this.model = model;
    this.readOnly = readOnly;

    if (!this.readOnly)
    {
      // Inserting at index 0 keeps the state column in front, so the id column moves to index 1.
      addColumn(new EditableRowStateColumn("", getRowStateSource()), 0);
    }

    addColumn(new ColumnHandler()
    {
      public Object getValue(Object row)
      {
        // The id is the row's 1-based position, worked out on each call, so ids shift after a row
        // is removed.
        return new Integer(indexOf(row) + 1);
      }

      public String getColumnName()
      {
        return FormLabels.idColumn;
      }

      public String getDisplayValue(Object row)
      {
        return getValue(row).toString();
      }
    });

    // Added as the last column, which is the column saveValues reads.
    addColumn(new ConfigField(FormLabels.addressColumn,
        readOnly)
    {
      public boolean isValid(Object row, Object accept)
      {
        // The address must pass the base check and also the dotted four-part form checked by
        // ValueChecker.
        return super.isValid(row, accept) &&
            ValueChecker.isValidIpAddress(accept.toString());
      }

      public String getDisplayValue(Object row)
      {
        return getValue(row).toString();
      }

      public String getName()
      {
        return FormLabels.addressColumn;
      }
    }, getColumnCount());
  }

  public void applyChanges(Vector rows, ExtendedObjectFilter filter,
      RowSelectionModel selModel)
  {
    // An unmodified table is neither walked nor saved.
    if (!isModified())
    {
      return;
    }

    // set when the last handled row was removed
    boolean select = false;
    getRowStateSource();
    reload();
    int count = 0;
    Object stateValue = null;
    Object errOut = null;
    for (int i = 0; i < rows.size(); i++)
    {
      Object row = rows.get(i);
      // When rowStates.enabled is set, the selection model gets the row's position in the table;
      // otherwise it gets the loop position.
      int index = (rowStates.enabled) ? indexOf(row) : i;
      int state = getRowState(row);
      try
      {
        // Rows in state 2 or 3 are committed if they hold an address and removed if not. State 4
        // rows are always removed. Rows in any other state stay as they are.
        if ((state == 2) || (state == 3))
        {
          CachedStateStore cache = (CachedStateStore) row;
          Object ipDefaultGw = cache.get(getColumn(findColumn(FormLabels.addressColumn)));

          if ((ipDefaultGw == null) || (ipDefaultGw.equals("")))
          {
            rows.remove(i);
            select = true;
            // Stepping back re-reads slot i, which now holds the row shifted in by the removal.
            i--;
          }
          else
          {
            select = false;
            commitRow(row);
            // Committed rows go to state 1, the same state load gives fresh rows.
            setRowState(row, 1);
          }

        }
        else
        {
          if (state == 4)
          {
            rows.remove(i);
            select = true;
            i--;
          }
        }
      }
      catch (Exception err)
      {
        // Without a filter the exception is ignored and the loop goes on. A filter that rejects it
        // ends the method at once, and saveValues is not called.
        if (filter != null)
        {
          if (!filter.accepts(err))
          {
            return;
          }

        }
      }
      // A row in a state other than 2, 3 or 4 leaves the flag as the previous row set it.
      if (select)
      {
        selModel.rowsRemoved(index, index);
      }
      else
      {
        selModel.rowsUpdated(index, index);
      }
    }

    saveValues();
  }

  public boolean isCellEditable(int row, int col)
  {
    if (this.readOnly)
    {
      return false;
    }

    return super.isCellEditable(row, col);
  }

  public void saveValues()
  {
    StringBuffer values = new StringBuffer();
    for (int i = 0; i < getRowCount(); i++)
    {
      // Reads the last column, which holds the address.
      Object row = getValueAt(i, getColumnCount() - 1);
      values.append(row);
      values.append(",");
    }
    if (values.length() > 0)
    {
      // Drops the trailing comma, so rows "a" and "b" give "a,b"; an empty table writes an empty
      // string.
      values.deleteCharAt(values.length() - 1);
    }
    this.model.setValue(values.toString());
  }

  public void load()
  {
    Object value = this.model.getValue();
    // With no stored value, the rows already in the table are kept.
    if (value == null)
    {
      return;
    }
    Entry[] entries = parseEntries(value.toString());

    // Clears the old rows first, so load replaces rather than appends.
    resetRows(getRowCache());
    try
    {
      for (int i = 0; i < entries.length; i++)
      {
        // Each entry's name becomes the address of a row marked committed.
        addRow(entries[i].name, entries[i].value, true);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // The cache is flushed once, after all rows are inserted.
    getRowCache().flush();
  }

  private void addRow(String s, int value, boolean committed)
  {
    CachedStateStore store = new CachedStateStore();
    Object key = null;
    insertRow(store, key, getRowCache());
    try
    {
      store.put(getColumn(findColumn(FormLabels.addressColumn)), s);
      commitRow(store);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    if (committed)
    {
      setRowState(store, 1);
    }
  }

  // parses "name[:value],..." where a missing value defaults to 2495
  public static Entry[] parseEntries(String value)
  {
    Vector entries = new Vector();
    if (value != null)
    {
      // StringTokenizer skips empty tokens, so "a,,b" yields two entries numbered 1 and 2.
      StringTokenizer parse = new StringTokenizer(value, ",");
      int counter = 1;
      int count = parse.countTokens();
      Object row = null;

      Object key = null;
      int oldValue = -1;
      while (parse.hasMoreElements())
      {
        String token = parse.nextToken();
        Entry e = new Entry();
        e.index = (counter++);
        int colon = token.indexOf(':');
        if (colon == -1)
        {
          e.name = token;
          e.value = 2495;
        }
        else
        {
          e.name = token.substring(0, colon);
          // A non-numeric part after the colon throws NumberFormatException out of parseEntries.
          e.value = Integer.parseInt(token.substring(colon + 1));
        }
        entries.add(e);
      }
    }
    return (Entry[]) entries.toArray(
        new Entry[0]);
  }

  // one parsed item of the comma-separated value list
  public static class Entry
  {
    /**
     * 1-based position of the entry in the parsed list.
     */
    public int index = 0;

    public String name = null;

    public int value = 0;
  }
}

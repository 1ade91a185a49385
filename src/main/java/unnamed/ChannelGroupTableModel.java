/*
 * Backs a Swing table of check boxes, one per channel, set out in a grid of rows and columns (8 by
 * 4 by default). Channels run down each column, starting at 1, so cell (row, col) shows the item
 * at position rows*col+row+1 of the items vector. A cell can be edited only when its channel is
 * free or already belongs to the group being edited. refreshCells seeds the check marks from
 * current group membership, and getCheckedItems reads the marks back to list the channels picked
 * for that group.
 */
package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ChannelGroupTableModel extends AbstractTableModel
{
  public int columnCount = 4;
  public int rowCount = 8;
  /**
   * Cached Class for Boolean, filled lazily by the first getColumnClass call and shared by all
   * instances.
   */
  public static Class booleanClass;
  public Boolean[][] cells = (Boolean[][]) null;
  public Vector items = null;
  public ChannelGroup channelGroup = null;

  public ChannelGroupTableModel()
  {
    this(8, 4);
  }

  public ChannelGroupTableModel(int r, int c)
  {
    this.rowCount = r;
    this.columnCount = c;
    // The grid starts full of nulls, so getValueAt returns null until refreshCells or setValueAt
    // fills a cell.
    this.cells = new Boolean[r][c];
  }

  /**
   * @see javax.swing.table.TableModel#getValueAt(int, int)
   */
  public Object getValueAt(int row, int col)
  {
    return this.cells[row][col];
  }

  /**
   * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
   */
  public boolean isCellEditable(int row, int col)
  {
    // A cell that maps past the end of the items list has no channel and is never editable.
    ChannelInfo ci = getItemAt(row, col);
    if (ci == null)
    {
      return false;
    }

    return (!ci.hasChannelGroup()) ||
        (ci.getChannelGroup().equals(this.channelGroup));
  }

  /**
   * @see javax.swing.table.TableModel#setValueAt(Object, int, int)
   */
  public void setValueAt(Object value, int row, int col)
  {
    this.cells[row][col] = (Boolean) value;
    fireTableCellUpdated(row, col);
  }

  /**
   * @see javax.swing.table.TableModel#getColumnCount()
   */
  public int getColumnCount()
  {
    return this.columnCount;
  }

  /**
   * @see javax.swing.table.TableModel#getRowCount()
   */
  public int getRowCount()
  {
    return this.rowCount;
  }

  public void resize(int row, int col)
  {
    this.columnCount = col;
    this.rowCount = row;
    // Replaces the grid and drops all marks without firing a table event, so refreshCells is
    // needed to refill and redraw it.
    this.cells = new Boolean[row][col];
  }

  public String getColumnName(int col)
  {
    return "";
  }

  public Class getColumnClass(int col)
  {
    return booleanClass == null ? (booleanClass = classForName(
        "java.lang.Boolean")) : booleanClass;
  }

  // channels are numbered from 1, column by column
  public int toIndex(int row, int col)
  {
    // With the default 8 rows, cell (2, 1) maps to 8*1+2+1 = 11. Non-negative rows and columns
    // always give at least 1, so position 0 of the items list never backs a cell.
    return getRowCount() * col + row + 1;
  }

  public String describeCell(int row, int col)
  {
    ChannelInfo ci = getItemAt(row, col);

    StringBuffer b = new StringBuffer(0);
    // An empty cell has no channel, so its label stays blank.
    if (ci == null)
    {
      return "";
    }
    b.append(ci.getChannelIndex());

    // Pads a single-digit index to two characters, so channel 7 starts as "7 " and "12" stays as
    // it is.
    if (b.length() == 1)
    {
      b.append(" ");
    }

    if ((ci != null) && (ci.hasChannelGroup()))
    {
      b.append(" (");
      b.append(ci.getChannelGroup().getName());
      b.append(")");
    }

    return b.toString();
  }

  public void setItems(Vector items)
  {
    this.items = items;
  }

  public void setChannelGroup(ChannelGroup group)
  {
    this.channelGroup = group;
  }

  public boolean hasChannelGroup()
  {
    return this.channelGroup != null;
  }

  public void refreshCells()
  {
    for (int i = 0; i < getRowCount(); i++)
    {
      for (int j = 0; j < getColumnCount(); j++)
      {
        ChannelInfo item = getItemAt(i, j);

        if (item == null)
        {
          this.cells[i][j] = Boolean.FALSE;
        }
        else
        {
          this.cells[i][j] = (item.hasChannelGroup()) ? Boolean.TRUE :
              Boolean.FALSE;
        }
      }

    }

    fireTableDataChanged();
  }

  public ChannelInfo getItem(int index)
  {
    // A missing list or a position past its end gives null, which callers treat as an empty cell.
    if ((this.items == null) || (index >= this.items.size()))
    {
      return null;
    }

    return (ChannelInfo) this.items.get(index);
  }

  public ChannelInfo getItemAt(int row, int col)
  {
    return getItem(toIndex(row, col));
  }

  public Vector getCheckedItems()
  {
    Vector vector = new Vector();
    // Requires setItems to have been called with a non-null vector.
    for (int i = 0; i < this.items.size(); i++)
    {
      ChannelInfo ci = (ChannelInfo) this.items.get(i);
      if (isChecked(ci))
      {
        // Keeps a checked channel only if it is free or belongs to this model's group; a checked
        // channel owned by another group is left out.
        if ((!ci.hasChannelGroup()) ||
            ((hasChannelGroup()) &&
            (ci.getChannelGroup().equals(this.channelGroup))))
        {
          vector.add(ci);
        }
      }
    }
    return vector;
  }

  public boolean isChecked(ChannelInfo info)
  {
    // Channel index 0 has no cell, so it never counts as checked.
    if (info.getChannelIndex() == 0)
    {
      return false;
    }
    int index = info.getChannelIndex() - 1;
    // Inverts toIndex: channel 11 with 8 rows gives index 10, column 1, row 2.
    int col = index / getRowCount();
    int row = index % getRowCount();
    try
    {
      // An index beyond the grid, or a cell still null (unboxing throws), falls to the catch and
      // counts as unchecked.
      return this.cells[row][col];
    }
    catch (Exception e)
    {
    }
    return false;
  }

  public static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is rethrown as an Error, so callers need no checked-exception handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

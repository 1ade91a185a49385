/*
 * Column definition whose value for each row is the row state reported by a RowStateSource, boxed
 * as an Integer; the second constructor takes that source from an EditableTableModel.
 */
package jaltatia.table.edit;

import unnamed.EditableTableModel;
import unnamed.RowStateSource;
import unnamed.ColumnDefinition;

public class EditableRowStateColumn extends ColumnDefinition {
	
	public String columnName;
	public RowStateSource source;

	public EditableRowStateColumn(String colName, RowStateSource source)
	{
		this.columnName = colName;
		this.source = source;
	}

	public EditableRowStateColumn(String colName, EditableTableModel source)
	{
		this(colName, source.getRowStateSource());
	}	

	public String getColumnName()
	{
		return columnName;
	}

	public Object getValue(Object row)
	{
		return new Integer(source.getRowState(row));
	}
}

package unnamed;

/**
 * One column of a table: its name and the value it reads from a row, shown as text.
 */
public interface Accessor {

    String getColumnName();

    Object getValue(Object row);

    /**
     * The value as text, which may differ from the text of getValue's object.
     */
    String getDisplayValue(Object row);
}

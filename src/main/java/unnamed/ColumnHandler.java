package unnamed;

/**
 * A column whose subclass reads the row itself.
 */
public abstract class ColumnHandler extends ColumnDefinition {
}

package unnamed;

/**
 * Base for rows that only display a value; setting a value is ignored.
 */
public abstract class ValueRow extends Attribute{
  /** Constructor: creates a new <code>ValueRow</code> object. */
  public ValueRow(){
    super();
  }// end of ValueRow()
  public abstract String getLabel();
  public abstract Object getDisplayValue();
	/**
	 * Writes are discarded on purpose, since these rows only display.
	 */
	public void setValue(Object value){}
	public boolean isEnabled(){
		return true;
	}
	/**
	 * Null means the row offers no choice list.
	 */
	public Object[] getMappedValues(){
		return null;
	}

}

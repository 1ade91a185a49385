package unnamed;

/**
 * Indicates that the implementing class provides methods to convert to and
 * from <i>storage</i> values and <i>display</i> values. The terms "storage"
 * and "display" are used to differentiate between the value in raw form
 * (the storage form) and the value in an easily-readable form (the display
 * form)
 */
public interface ValueConverter
{
	/**
	 * Converts the specified display value to a storage value.
	 * @param displayValue the display value to convert
	 * @return the converted storage value
	 */
	public Object toStorage(Object displayValue);
	/**
	 * Converts the specified storage value to a display value.
	 * @param storageValue the storage value to convert
	 * @return the converted display value
	 */
	public Object toDisplay(Object storageValue);
}

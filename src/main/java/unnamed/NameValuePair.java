package unnamed;

/**
 * A simple class representing a name-value pair.
 */
public class NameValuePair {
	public String name;
	public Object value = null;
	
	public NameValuePair(String name) {
		this.name = name;
	}
	/**
	 * Initializes the <code>Name-Value Pair</code>.
	 * @param name Name of the name-value pair
	 * @param value Value for the name
	 */
	public NameValuePair(String name, Object value) {
		this(name);
		setValue(value);
	}
	/**
	 * Method getName.
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Method getValue.
	 * @return Object
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * Method setValue.
	 * @param obj
	 */
	public void setValue(Object obj) {
		value = obj;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Prints "null" when the value is null.
		return getName() + " : " + String.valueOf(getValue());
	}

}

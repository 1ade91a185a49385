/*
 * Pairs a display value (first) with a raw value (second); toString prints "first -> second".
 */
package unnamed;

public class ValuePair{
	public Object[] values = new Object[2];
	public Object first = values[0];
	public Object second = values[1];

	public ValuePair(Object first, Object second){
		this.first = first;
		this.second = second;
	}

	public String toString() {
		return first + " -> " + second;
	}
}

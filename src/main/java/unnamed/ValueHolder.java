/*
 * Pairs a value with the Titled item it belongs to.
 */
package unnamed;

public class ValueHolder {

  public Object value;
  public Titled context;

  public ValueHolder(Object value, Titled context) {
    this.value = value;
    this.context = context;
  }

}

/*
 * Two-choice enable/disable row for the dot1x mode label, bound to one scalar OID that carries no
 * port suffix.
 */
package unnamed;

public class LldpProperty extends MappedRow {
  public static final ValuePair[] options = {
    new ValuePair(Dot1xStrings.dot1xEnable, Dot1xValues.enableValue),
    new ValuePair(Dot1xStrings.dot1xDisable, Dot1xValues.disableValue) 
  };

  
  public LldpProperty() {
    super(Dot1xStrings.dot1xMode, ".1.0.8802.1.1.1.1.1.1.0", options, false, true);
  }
}

/*
 * Port-type row that returns the address object's value on every read and ignores writes.
 * SlotDescriptionRow reads it through the portType label.
 */
package unnamed;

 public class SlotValueRow extends Attribute {
  public SlotValueRow(SlotPortAddress occurrence) {
    this.occurrence = occurrence;
  }
  
  public String getLabel() {
    return ConfigLabels.portType;
  }
  
  public Object getValue() {
    return occurrence.getValue();
  }
  
  public boolean isEnabled() {
    return true;
  }
  
  public void setValue(Object value) { }
  
  public Object getDisplayValue() {
    return null;
  }
  
  public Object[] getMappedValues() {
    return null;
  }
  
  public SlotPortAddress occurrence = null;
 }

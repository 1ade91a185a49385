/*
 * Builds a one-line description for a slot port from its address object and the group's port-type
 * attribute. It has no display value and no choices, and it ignores writes.
 */
package unnamed;

 public class SlotDescriptionRow extends Attribute {
  public SlotDescriptionRow(SlotPortAddress occurrence) {
    this.occurrence = occurrence;
  }
  
  public String getLabel() {
    return ConfigLabels.portTitle;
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
  
  public Object getValue() {
    // Joins three parts with a comma and a space. With name N, port 2, type value T, slot 3 and
    // module 1, the result is "N-2, Tv3," followed by the loaded Port text and "-1". A null type
    // value yields "nullv3".
    String name = occurrence.getName() + '-' + occurrence.getPort();
    Object value = getAttribute(ConfigLabels.portType).getValue();
    String valueStr = value + "v" + occurrence.getSlot();
    String module = SlotStatusGroup.loader.c("Port") + '-' + occurrence.getModule();
    return name + ", " + valueStr + ", " + module;
  }
  
  public SlotPortAddress occurrence = null;
 }

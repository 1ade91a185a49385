package unnamed;

 public class SlotTitleRow extends NamedProperty {
  public SlotTitleRow(SlotPortAddress occurrence) {
    this.occurrence = occurrence;
  }

/**
 * The identifier row supplies the OID, so this row is refreshed whenever that row is.
 */
public Cell getOidProvider() {
  return getProperty(ConfigLabels.mmIdentifier).getOidProvider();
}

/**
 * @return MM identifier followed by the port number, padded to two digits
 */
  public Object getValue() {
    // Pads only one-digit port numbers, for example MM "A" and port 7 give "A07". Ports of
    // 100 or more keep all their digits.
    String mmIdStr = (String) getProperty(ConfigLabels.mmIdentifier).getValue();
    String moduleStr = Integer.toString(occurrence.getPort());
    if (moduleStr.length() == 1) {
      moduleStr = "0" + moduleStr;
    }
    return mmIdStr + moduleStr;
  }
  
  public String getLabel() {
    return ConfigLabels.portIdentifier;
  }
  
  public Cell getValueProvider() {
    return null;
  }

  public Object getDisplayValue() {
    return null;
  }

  public boolean isEnabled() {
    return true;
  }

  public Object[] getMappedValues() {
    return null;
  }
  
  public SlotPortAddress occurrence = null;
 }

/*
 * Shows the LAG that a port belongs to. It reads an index from the group's lagId row; if the index
 * is positive, it builds an OID under lagOidBase and displays that OID's looked-up value as the
 * name.
 */
package unnamed;

import java.util.HashSet;

public class LagPortRow extends NamedProperty {
  public String  lagOidBase = ".1.3.6.1.4.1.81.28.1.6.1.1.2";

/**
 * @return port oids
 */
  public Cell lagPortsQuery = new Cell() {
    public HashSet getDependencies() {
      VarBind lagOid = getLagOid();
      if (lagOid == null) {
        return null;
      }
      return NamedProperty.toSet(lagOid);
    }
    public Cell getNextCell() {
      return getLagRow().getOidProvider();
    }
  };

  public String getLabel() {
    return PortConfigStrings.lagName;
  }

  public Cell getOidProvider() {
    return lagPortsQuery;
  }

  public Cell getValueProvider() {  return null;  }

  public Object getDisplayValue() {
    VarBind lagOid = getLagOid();
    if (lagOid == null) {
      // A missing, unreadable or non-positive index shows "Not In LAG".
      return "Not In LAG";
    }
    return (String)getContext().getLookup().getValue(lagOid);
  }

  public boolean isEnabled() {
    return true;
  }

  public Object[] getMappedValues() {
    return null;
  }

  public NamedProperty getLagRow() {
    return (NamedProperty) getGroup().getAttribute(PortConfigStrings.lagId);
  }

  public int getLagIndex() {
    // Throws if the lagId value is null or not an Integer; getLagOid catches this and returns
    // null.
    return ((Integer)getLagRow().getDisplayValue()).intValue();
  }

  public VarBind getLagOid() {
    int i = 0;
    try {
      i = getLagIndex();
      // Example: index 3 gives lagOidBase + ".3", while 0 or a negative index means the port is in
      // no LAG.
      if (i <= 0) {
        return null;
      }
    } catch (Exception e) {
      return null;
    }
    return new VarBind(lagOidBase + "." + i);
  }
}

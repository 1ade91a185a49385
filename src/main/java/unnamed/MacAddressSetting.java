package unnamed;

public class MacAddressSetting extends MappedRow
{

  public MacAddressSetting()
  {
    // The row is keyed by this OID.
    super(SwitchStrings.macAddress, ".1.3.6.1.4.1.81.7.9.1.1.4.21", null, true, true);
  }

  /**
   * @param obj The object
   *
   * @return The stored bytes as a colon separated hex string, or null if the object is null.
   */
  public Object mapToDisplay(Object obj)
  {
    // A null input gives null; otherwise the value shown comes from the cached bytes for this OID,
    // not from obj.
    if (obj == null) return null;

    return BitVector.toHexString(getSession().getStatistics().getBytes(getOid()), ":");
  }

}

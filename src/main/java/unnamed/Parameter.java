/*
 * Describes one sub-interface choice: an owning group, a numeric code and label (read by
 * DlciSubInterfaceAttribute to build its choices), a key and an index. It also holds a list of
 * Assignment records that can be added, cleared or removed by their end value.
 */
package unnamed;

import java.util.Vector;

public class Parameter
    implements Describable
{

  public FrameRelayGroup owner;

  public Vector entries;

  public int index;

  public int code;

  public String label;

  public String key;

  public Parameter(FrameRelayGroup owner, int code, String label, String key,
      int index)
  {
    this.owner = null;
    entries = new Vector();
    this.index = 0;
    this.code = 0;
    this.label = null;
    this.key = null;
    this.owner = owner;
    this.code = code;
    this.label = label;
    this.key = key;
    this.index = index;
  }

  public void addEntry(Assignment asn)
  {
    entries.add(asn);
  }

  public void removeEntriesByIndex(int index)
  {
    // Removing shifts later elements down, so the counter steps back to check the assignment
    // moved into the removed slot.
    for (int counter = 0; counter < entries.size(); counter++)
    {
      // Matches on the assignment's end value, not its start, and removes every match.
      if (((Assignment) entries.elementAt(counter)).getEnd() == index)
      {
        entries.remove(counter);
        counter--;
      }
    }

  }

  public FrameRelayGroup getOwner()
  {
    return owner;
  }

  public int getCode()
  {
    return code;
  }

  public String getLabel()
  {
    return label;
  }

  public int getIndex()
  {
    return index;
  }

  public Vector getEntries()
  {
    return entries;
  }

  public void clearEntries()
  {
    entries.clear();
  }

  /**
   * Exact, case-sensitive match; any other text maps to the default type, and a null name throws
   * NullPointerException.
   */
  public static int parseType(String name)
  {
    if (name.equals("Point to point"))
    {
      return WanConstants.POINT_TO_POINT_TYPE;
    }
    else
    {
      return WanConstants.DEFAULT_TYPE;
    }
  }
}

/*
 * Holds one assignment record: an owning group, a start and end value, a vector of items and an
 * enabled flag. The constructor sets all of them and plain getters read them back. Parameter keeps
 * these records in a list and removes them by their end value.
 */
package unnamed;

import java.util.Vector;

public class Assignment
{

  public FrameRelayGroup owner;

  public int start;

  public int end;

  public Vector items;

  public boolean enabled;

  public Assignment(FrameRelayGroup owner, int start, int end, Vector items,
      boolean enabled)
  {
    this.owner = null;
    this.owner = owner;
    this.start = start;
    this.end = end;
    this.items = items;
    this.enabled = enabled;
  }

  public FrameRelayGroup getOwner()
  {
    return owner;
  }

  public int getStart()
  {
    return start;
  }

  public int getEnd()
  {
    return end;
  }

  public Vector getItems()
  {
    return items;
  }

  public boolean isEnabled()
  {
    return enabled;
  }
}

/*
 * Lets the user pick a sub-interface for a channel by label, keeping its numeric code in value,
 * where unassignedValue means none. Each getter and setValue first rebuild pairs from the current
 * sub-interface list, so the choices follow that list. The choices offered leave out codes the
 * editor reports as used, and fall back to the single Unassigned label when none remain.
 */
package unnamed;

import java.util.Vector;

public class DlciSubInterfaceAttribute
    extends Attribute
{

  public int value;

  public int limit;

  public int unassignedValue;

  public FrameRelaySubInterfaces subInterfaces;

  public ValuePair[] pairs;

  public String name;

  private final ChannelGroupEditor editor;

  public DlciSubInterfaceAttribute(ChannelGroupEditor editor, int val, int base,
      int count, FrameRelaySubInterfaces len)
  {
    this.editor = editor;
    subInterfaces = null;
    value = val;
    unassignedValue = base;
    limit = count;
    subInterfaces = len;
    name = ChannelGroupStrings.SUB_INTERFACE_NAME;
  }

  public Object[] getMappedValues()
  {
    loadEntries();

    Vector details = new Vector();
    for (int i = 0; i < pairs.length; i++)
    {
      details.add(pairs[i].first);
    }

    for (int i = 0; i < details.size(); i++)
    {
      Integer candidate = (Integer) details.get(i);
      // Removal shifts later codes down, so the counter steps back to check the one moved into
      // slot i.
      if (editor.isIndexUsed(candidate.intValue()))
      {
        details.remove(candidate);
        i--;
      }
    }

    Object[] opts = new Object[details.size()];
    for (int i = 0; i < opts.length; i++)
    {
      opts[i] = (labelFor(((Integer) details.get(i)).intValue()));
    }

    if (opts.length == 0)
    {
      // The list of choices always has at least one entry.
      opts = new String[]{getUnassignedLabel()};
    }

    return opts;
  }

  public boolean isEnabled()
  {
    return true;
  }

  public void onValueChanged(Object obj)
  {
  }

  public String getUnassignedLabel()
  {
    return "Unassigned";
  }

  public Object getDisplayValue()
  {
    loadEntries();
    if (value == unassignedValue)
    {
      return getUnassignedLabel();
    }
    return labelFor(value);
  }

  public void setValue(Object label)
  {
    loadEntries();
    // Finds the code by label suffix. No match gives 0, which is stored as unassignedValue, so a
    // sub-interface whose code is 0 is also stored as unassigned.
    int code = findValueBySuffix(String.valueOf(label));
    value = (code == 0 ? unassignedValue : code);
  }

  public String getLabel()
  {
    return name;
  }

  private void loadEntries()
  {
    Vector entries = subInterfaces.getSubInterfaces();
    pairs = new ValuePair[entries.size()];

    for (int i = 0; i < entries.size(); i++)
    {
      pairs[i] = new ValuePair(
          new Integer(((Parameter) entries.elementAt(i)).getCode()),
          ((Parameter) entries.elementAt(i)).getLabel());
    }
  }

  public int findValueBySuffix(String name)
  {
    int result = 0;
    for (int i = 0; i < pairs.length; i++)
    {
      // The last matching pair wins: searching "1" matches both "x.1" and "x.11" and returns the
      // code of the later one.
      if (pairs[i].second.toString().endsWith(name))
      {
        result = ((Integer) pairs[i].first).intValue();
      }
    }

    return result;
  }

  private String labelFor(int value)
  {
    String result = "";
    for (int i = 0; i < pairs.length; i++)
    {
      // The last pair with this code wins; no match returns an empty string.
      if (((Integer) pairs[i].first).intValue() == value)
      {
        result = pairs[i].second.toString();
      }
    }

    return result;
  }
}

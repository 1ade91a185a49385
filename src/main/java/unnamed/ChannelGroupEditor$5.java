package unnamed;

import java.util.Vector;

/**
 * Selection attribute; returns an empty Vector when the editor has no selection.
 */
public class ChannelGroupEditor$5
    extends Attribute
{

  public Object items[];

  private final ChannelGroupEditor editor;

  public ChannelGroupEditor$5(ChannelGroupEditor editor)
  {
    this.editor = editor;
    items = new Object[0];
  }

  public String getName()
  {
    return ChannelGroupStrings.SELECTION_NAME;
  }

  public Object getValue()
  {
    if (editor.getSelection() != null)
    {
      return editor.getSelection().getValue();
    }
    else
    {
      return new Vector();
    }
  }

  public void onValueChanged(Object obj)
  {
  }

  public boolean isEditable()
  {
    return false;
  }

  public boolean isValidValue(Object obj)
  {
    return true;
  }

  public Object[] getOptions()
  {
    // With a count of zero the shared empty array is returned instead of building options.
    if (editor.getCount() == 0)
    {
      return items;
    }
    else
    {
      return editor.buildOptions();
    }
  }
}

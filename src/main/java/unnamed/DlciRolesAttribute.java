/*
 * Maps the editor's selection to an attribute. setValue replaces the selection's contents with the
 * given Vector and the display value reads them back. The allowed values come from the editor's
 * options, or from the empty items array while the editor's count is zero. It is always enabled
 * and accepts any value.
 */
package unnamed;

import java.util.Vector;

public class DlciRolesAttribute
    extends Attribute
{

  public Object items[];

  private final ChannelGroupEditor editor;

  public DlciRolesAttribute(ChannelGroupEditor editor)
  {
    this.editor = editor;
    items = new Object[0];
  }

  public String getLabel()
  {
    return ChannelGroupStrings.SELECTION_NAME;
  }

  public void setValue(Object obj)
  {
    editor.getSelection().clear();
    // The selection is cleared before the cast, so a value that is not a Vector leaves it empty
    // and throws.
    editor.getSelection().addAll((Vector) obj);
  }

  public Object getDisplayValue()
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

  public boolean isEnabled()
  {
    return true;
  }

  public boolean isValid(Object obj)
  {
    return true;
  }

  public Object[] getMappedValues()
  {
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

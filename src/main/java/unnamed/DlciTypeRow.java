/*
 * Shows a fixed label whose value tells whether the editor's selection is empty, and always
 * reports no selection while the editor is read-only.
 */
package unnamed;

public class DlciTypeRow
    extends ValueRow
{

  private final ChannelGroupEditor editor;

  public DlciTypeRow(ChannelGroupEditor editor)
  {
    this.editor = editor;
  }

  public String getLabel()
  {
    return ChannelGroupStrings.SELECTION_STATUS_LABEL;
  }

  public Object getDisplayValue()
  {
    if (editor.isReadOnly())
    {
      return ChannelGroupStrings.NO_SELECTION_TEXT;
    }
    else
    {
      return editor.getSelection().isEmpty() ? ChannelGroupStrings.NO_SELECTION_TEXT : ChannelGroupStrings.SELECTED_TEXT;
    }
  }
}

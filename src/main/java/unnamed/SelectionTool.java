/*
 * Click handling that selects at most one port per click.
 */
package unnamed;

import java.util.Vector;

public class SelectionTool extends ComponentBase {
    /**
     * Empty space clears the selection; Ctrl-clicking an already selected item clears the whole
     * selection, a plain click on it keeps it; any other click replaces the selection with the
     * port if the renderer reports it selected, or with an empty list otherwise.
     */
    public void handleClick(MouseActionContext context) {
        EditSession session = context.getTarget();
        ModelSource source = context.getHandler();
        if (source == null) {
            session.getSelection().clear();
        } else if (session.getSelection().getItems().contains(source)) {
            if (context.isCtrlDown())
                session.getSelection().clear();
        } else {
            DataSource2 renderer = context.getTarget().getRenderer(source);
            Vector items = new Vector();
            if (source instanceof PortElement && renderer.isSelected(source)) {
                items.add(source);
                session.getSelection().setItems(items);
            } else {
                session.getSelection().setItems(items);
            }
        }
    }

    public void onPress(MouseActionContext context) {
    }
}

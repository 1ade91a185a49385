package unnamed;

import java.awt.event.MouseEvent;

/**
 * A picture tool that does nothing until a subclass says what: onEvent hands each mouse event to
 * the method of its kind.
 */
public abstract class ComponentBase implements PortModel {

    /**
     * Every hook is empty, so a subclass overrides only the ones it needs.
     */
    public void onAttach(MouseActionContext context) {
    }

    public void onDetach(MouseActionContext context) {
    }

    public void onPress(MouseActionContext context) {
    }

    public void onRelease(MouseActionContext context) {
    }

    public void onHover(MouseActionContext context) {
    }

    public void onEnter(MouseActionContext context) {
    }

    public void onLeave(MouseActionContext context) {
    }

    public void handleClick(MouseActionContext context) {
    }

    public void onEvent(MouseActionContext context) {
        deliver(this, context);
    }

    /** Calls the tool's method for the kind of the context's mouse event. */
    public static void deliver(PortModel tool, MouseActionContext context) {
        // onAttach and onDetach are never called from here.
        switch (context.event.getID()) {
            case MouseEvent.MOUSE_PRESSED:
                tool.onPress(context);
                break;
            case MouseEvent.MOUSE_RELEASED:
                // Release and click exist only on ComponentBase, so other tools never receive
                // those events.
                if (tool instanceof ComponentBase)
                    ((ComponentBase) tool).onRelease(context);
                break;
            case MouseEvent.MOUSE_CLICKED:
                if (tool instanceof ComponentBase)
                    ((ComponentBase) tool).handleClick(context);
                break;
            case MouseEvent.MOUSE_ENTERED:
                tool.onEnter(context);
                break;
            case MouseEvent.MOUSE_EXITED:
                tool.onLeave(context);
                break;
            // Moves, drags and any other event ID go to onHover.
            default:
                tool.onHover(context);
        }
    }
}

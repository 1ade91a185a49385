package unnamed;

/**
 * A tool on the device picture, told of the mouse over the elements.
 */
public interface PortModel {

    /**
     * onAttach and onDetach bracket the tool's use of the picture, while the other calls report
     * the mouse.
     */
    void onAttach(MouseActionContext context);

    void onDetach(MouseActionContext context);

    void onPress(MouseActionContext context);

    void onHover(MouseActionContext context);

    void onEnter(MouseActionContext context);

    void onLeave(MouseActionContext context);
}

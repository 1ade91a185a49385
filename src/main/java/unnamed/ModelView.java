package unnamed;

/**
 * How a dialog shows itself on the device picture: the renderer that draws the elements, the
 * tool that takes the mouse, and whether the picture may be edited.
 */
public interface ModelView {

    DataSource2 getRenderer();

    PortModel getPortModel();

    boolean isEditable();
}

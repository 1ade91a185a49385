package unnamed;

/**
 * How a dialog shows itself on the device picture: the renderer that draws the elements and the
 * tool that takes the mouse.
 */
public interface ModelView {

    /**
     * The renderer draws the elements. ImageRenderer is one such DataSource2.
     */
    DataSource2 getRenderer();

    PortModel getPortModel();
}

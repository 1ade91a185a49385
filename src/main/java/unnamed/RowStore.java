package unnamed;

import java.util.Vector;

/**
 * The rows a table model shows, in their order.
 */
public class RowStore {

    public Vector rows = new Vector();
}

package unnamed;

import javax.swing.JScrollPane;

/**
 * A table that places itself in a scroll pane.
 */
public interface ScrollAwareTable {

    void attachScrollPane(boolean fillViewport, JScrollPane scrollPane);
}

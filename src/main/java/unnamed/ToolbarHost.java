package unnamed;

import java.awt.Component;

/**
 * A controller's view: its content, and the header above it that holds the toolbars.
 */
public interface ToolbarHost {

    Component getContent();

    /** Null when the view has no header. */
    Component getHeader();

    /**
     * Each toolbar has its own visibility flag; both toolbars sit in the header above the content.
     */
    boolean isAppToolbarVisible();

    void setAppToolbarVisible(boolean visible);

    boolean isGetSetToolbarVisible();

    void setGetSetToolbarVisible(boolean visible);
}

/*
 * Lays out and draws the device picture from the elements returned by getElements, a depth-first
 * walk of the device context in which containers come before what they hold. Painting draws
 * elements in that order, then a blue outline around each selected element, then every registered
 * Painter on top; hit testing walks the same list backwards so the innermost element wins. Mouse
 * events go through fire to every listener plus the environment's active tool, and a tool that
 * calls setHandled during a press or click stops the click from changing the selection. The
 * selection is the environment's config, and any change to it repaints.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The device picture: every element of the device drawn by the active renderer, the selection
 * outlined, the tools told of the mouse over the elements, and a click selecting the element
 * under the pointer unless a tool has handled it.
 */
public class EditSession extends JPanel {

    /**
     * Supplies the selection, the device context, the active view model and the active tool.
     */
    private final ConfigBasePanel env;
    private final Vector tools = new Vector();
    private final Vector painters = new Vector();
    /**
     * The element last under the pointer, used to build synthetic enter and exit events.
     */
    private ModelSource hovered = null;
    /**
     * Cleared on each press; a click selects only if no tool has set it since.
     */
    private boolean handled = false;

    public EditSession(ConfigBasePanel env) {
        this.env = env;
        setBackground(Color.white);
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // Reset before the tools see the press, so a flag set during an earlier gesture
                // does not block this one.
                handled = false;
                fire(e, elementAt(e.getPoint()));
            }

            public void mouseReleased(MouseEvent e) {
                fire(e, elementAt(e.getPoint()));
            }

            public void mouseClicked(MouseEvent e) {
                ModelSource target = elementAt(e.getPoint());
                fire(e, target);
                // Selection changes only in SELECT mode; a click on empty space selects nothing,
                // clearing the selection.
                if (!handled && env.getViewState().getAction() == SelectionAction.SELECT) {
                    Vector items = new Vector();
                    if (target != null)
                        items.add(target);
                    getSelection().setItems(items);
                }
            }

            public void mouseMoved(MouseEvent e) {
                ModelSource target = elementAt(e.getPoint());
                // Moving between elements sends EXITED to the old one and ENTERED to the new one,
                // both with click count 0, before the move itself.
                if (target != hovered) {
                    if (hovered != null)
                        fire(new MouseEvent(EditSession.this, MouseEvent.MOUSE_EXITED, e.getWhen(), e.getModifiersEx(),
                            e.getX(), e.getY(), 0, false), hovered);
                    hovered = target;
                    if (target != null)
                        fire(new MouseEvent(EditSession.this, MouseEvent.MOUSE_ENTERED, e.getWhen(), e.getModifiersEx(),
                            e.getX(), e.getY(), 0, false), target);
                }
                fire(e, target);
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        getSelection().addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                repaint();
            }
        });
    }

    private void fire(MouseEvent e, ModelSource target) {
        MouseActionContext context = new MouseActionContext(this, target, e);
        // Copied so a tool added during delivery does not change this pass; the active tool is
        // called last.
        Vector active = new Vector(tools);
        if (env.getActiveTool() != null)
            active.add(env.getActiveTool());
        Object[] all = active.toArray();
        for (int i = 0; i < all.length; i++) {
            // Listeners that are ComponentBase get the event directly; the rest go through
            // ComponentBase.deliver.
            if (all[i] instanceof ComponentBase)
                ((ComponentBase) all[i]).onEvent(context);
            else
                ComponentBase.deliver((PortModel) all[i], context);
        }
    }

    public SelectionModel getSelection() {
        return env.getConfig();
    }

    /** The renderer that draws the source now: the current dialog's or the window's own. */
    public DataSource2 getRenderer(ModelSource source) {
        // The source is not consulted: every element is drawn by the environment's current view
        // model.
        return env.getActiveViewModel();
    }

    /** Marks the mouse event at hand as handled by a tool, so no element is selected for it. */
    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public void addListener(PortModel tool) {
        tools.add(tool);
        // The new tool receives a context with no element and no event, before any mouse input.
        tool.onAttach(new MouseActionContext(this, null, null));
    }

    public void addPainter(Painter painter) {
        painters.add(painter);
    }

    /** Shows the device anew; with layout set, its size is measured again first. */
    public void refresh(boolean layout) {
        if (layout)
            revalidate();
        repaint();
    }

    /** The device's elements that have a picture, each after the element that holds it. */
    public Vector getElements() {
        Vector elements = new Vector();
        // Recurses through ConfigSource items, so an element's parts follow it in the list.
        collect(env.getDeviceContext(), elements);
        return elements;
    }

    private void collect(Object node, Vector elements) {
        if (node instanceof ModelSource)
            elements.add(node);
        if (node instanceof ConfigSource) {
            Vector items = ((ConfigSource) node).getItems();
            for (int i = 0; items != null && i < items.size(); i++)
                collect(items.elementAt(i), elements);
        }
    }

    /** Where the source's picture lies, or null when it is not shown. */
    public Rectangle getArea(ModelSource source) {
        DataSource2 renderer = getRenderer(source);
        if (!renderer.isVisible(source))
            return null;
        Rectangle bounds = renderer.getBounds(source);
        Point at = renderer.getLocation(source);
        if (bounds == null || at == null)
            return null;
        // Location plus bounds offset: at (10,20) with bounds (2,3,5,5) the area is (12,23,5,5).
        return new Rectangle(at.x + bounds.x, at.y + bounds.y, bounds.width, bounds.height);
    }

    /** The topmost element whose area holds the point, or null. */
    public ModelSource elementAt(Point p) {
        Vector elements = getElements();
        // Walks from the end so an element held by another is found before its container.
        for (int i = elements.size() - 1; i >= 0; i--) {
            ModelSource source = (ModelSource) elements.elementAt(i);
            Rectangle area = getArea(source);
            if (area != null && area.contains(p))
                return source;
        }
        return null;
    }

    public Dimension getPreferredSize() {
        // Width and height are the farthest right and bottom image edges: an image 40 wide at x
        // 100 makes the width at least 140.
        Dimension size = new Dimension(0, 0);
        Vector elements = getElements();
        for (int i = 0; i < elements.size(); i++) {
            ModelSource source = (ModelSource) elements.elementAt(i);
            DataSource2 renderer = getRenderer(source);
            Image image = renderer.isVisible(source) ? renderer.getImage(source) : null;
            Point at = renderer.getLocation(source);
            if (image != null && at != null) {
                size.width = Math.max(size.width, at.x + image.getWidth(null));
                size.height = Math.max(size.height, at.y + image.getHeight(null));
            }
        }
        return size;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Vector elements = getElements();
        Vector selected = getSelection().getItems();
        for (int i = 0; i < elements.size(); i++) {
            ModelSource source = (ModelSource) elements.elementAt(i);
            DataSource2 renderer = getRenderer(source);
            if (!renderer.isVisible(source))
                continue;
            Image image = renderer.getImage(source);
            Point at = renderer.getLocation(source);
            // Containers are drawn first, so their parts appear on top of them.
            if (image != null && at != null)
                g.drawImage(image, at.x, at.y, null);
        }
        g.setColor(Color.blue);
        for (int i = 0; i < selected.size(); i++) {
            // Selected items that are not ModelSources are skipped.
            if (!(selected.elementAt(i) instanceof ModelSource))
                continue;
            ModelSource source = (ModelSource) selected.elementAt(i);
            DataSource2 renderer = getRenderer(source);
            Image image = renderer.isVisible(source) ? renderer.getImage(source) : null;
            Point at = renderer.getLocation(source);
            // The outline sits one pixel outside the image on every side.
            if (image != null && at != null)
                g.drawRect(at.x - 1, at.y - 1, image.getWidth(null) + 1, image.getHeight(null) + 1);
        }
        // Painters run last, drawing over the elements and the selection.
        for (int i = 0; i < painters.size(); i++)
            ((Painter) painters.elementAt(i)).paint(this, g);
    }
}

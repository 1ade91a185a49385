/*
 * Highlights the LAG under the mouse by drawing lines from its base port to each member port.
 * Entering a LAG element stores it and repaints. Leaving or pressing it clears the stored element
 * and repaints. paint draws only while one is stored.
 */
package unnamed;

import jaltatia.dm.lag.LAG_Element;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

public class LagHighlighter implements Painter, PortModel {

	public LAG_Element selectedLag = null;
	public Color highlightColor = Color.cyan;

	//--------------------------------
	// PortModel
	//--------------------------------
	public void onAttach(MouseActionContext context) {
	}

	public void onDetach(MouseActionContext context) {
	}

	public void onPress(MouseActionContext context) {
		if (!(context.getHandler() instanceof LAG_Element)) {
			return;
		}
		selectedLag = null;
		context.getTarget().repaint();
	}

	public void onHover(MouseActionContext context) {
	}

	public void onEnter(MouseActionContext context) {
		if (!(context.getHandler() instanceof LAG_Element)) {
			return;
		}
		selectedLag = (LAG_Element) context.getHandler();
		context.getTarget().repaint();
	}

	public void onLeave(MouseActionContext context) {
		if (!(context.getHandler() instanceof LAG_Element)) {
			return;
		}
		selectedLag = null;
		context.getTarget().repaint();
	}

	//--------------------------------
	// Painter
	//--------------------------------

	public int centerX(ModelSource source) {
		// Centre point of the element's bounds: for example, x 10 and width 30 give 25.
		return (int) source.getModel().getLocation(source).x + ((int) (source.getModel().getBounds(source).getSize()).getWidth() / 2);
	}

	public int centerY(ModelSource source) {
		return (int) source.getModel().getLocation(source).y + ((int) (source.getModel().getBounds(source).getSize()).getHeight() / 2);
	}

	public void fillDot(Graphics g, int dx, int dy, int dotRadius) {
		// Fills a full circle whose bounding square of side 2·radius is centred on (dx, dy).
		g.fillArc((dx - dotRadius), (dy - dotRadius), dotRadius * 2, dotRadius * 2, 0, 360);
	}

	public void drawNode(Graphics g, ModelSource source) {
		int cx = centerX(source);
		int cy = centerY(source);
		int dotRadius = 4;
		fillDot(g, cx, cy, dotRadius);
	}

	public void paint(Component target, Graphics g) {
		if (selectedLag == null) {
			return;
		}
		// The root is read and checked for null before any member lines are drawn.
		ModelSource root = (ModelSource) selectedLag.getLagGroup().basePort;
		if (root == null) {
			return;
		}

		// Each member gets a line from the base port's centre and a cyan dot. The dot stays cyan
		// whatever highlightColor is set to.
		for (int i = 0; i < selectedLag.getLagGroup().memberPorts.size(); i++) {
			ModelSource Child = (ModelSource) selectedLag.lagGroup.memberPorts.elementAt(i);
			g.setColor(highlightColor);
			g.drawLine(centerX(root), centerY(root), centerX(Child), centerY(Child));
			g.setColor(Color.cyan);
			drawNode(g, Child);
		}

		g.setColor(highlightColor);
		// An L-shaped connector, two pixels thick, runs from the LAG element horizontally to the
		// base port's x, then vertically to the base port's centre.
		ModelSource target2 = (ModelSource) selectedLag;
		g.drawLine(centerX(target2), centerY(target2), centerX(root), centerY(target2));
		g.drawLine(centerX(target2), centerY(target2) - 1, centerX(root), centerY(target2) - 1);
		g.drawLine(centerX(root), centerY(target2), centerX(root), centerY(root));
		g.drawLine(centerX(root) - 1, centerY(target2), centerX(root) - 1, centerY(root));

		g.setColor(Color.blue);
		drawNode(g, root);
	}
}

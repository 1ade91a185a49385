/*
 * A component that paints extra graphics onto a target.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

public interface Painter {

	void paint(Component target, Graphics g);
}

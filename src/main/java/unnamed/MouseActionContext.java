/*
 * Holds the edit session, model source and mouse event for one mouse action, so handlers can
 * receive them as a single argument.
 */
package unnamed;

import java.awt.event.MouseEvent;

/**
 * Container bag for the information associated with the mouse action.
 *
 */
public class MouseActionContext
{

	public EditSession target;
	public ModelSource handler;
	public MouseEvent event = null;

	public MouseActionContext(EditSession target, ModelSource handler, MouseEvent event)
	{
		this.target = target;
		this.handler = handler;
		this.event = event;

	}

	public EditSession getTarget()
	{
		return target;
	}
	public ModelSource getHandler()
	{
		return handler;
	}
	/**
	 * Reads the modifier state from the stored event, so the context must have been built with a
	 * non-null event.
	 */
	public boolean isCtrlDown()
	{
		return event.isControlDown();
	}


}

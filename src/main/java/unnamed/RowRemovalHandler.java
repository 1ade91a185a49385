package unnamed;

/**
 * 	Component handler class that toggles the state of an item if it is lockable.
 */
public class RowRemovalHandler extends ComponentBase {

	public LagEditor state = null;

	public RowRemovalHandler(LagEditor state) {
		this.state = state;
	}

	public void onPress(MouseActionContext context) {
		// does nothing
	}
	
	public void onRelease(MouseActionContext context) {
		// does nothing
	}
	
	/**
	 * Only lockable items are toggled and marked changed; delete on any other item does nothing.
	 */
	public void handleClick(MouseActionContext context) {
   		if (state.canEdit(context.getHandler())) {
    		state.toggle(context.getHandler());
    		context.getTarget().setHandled(true);
		}
	}

}

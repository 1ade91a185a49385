package unnamed;

import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

/**
 * A base class for all panels that are used to gather
 * configuration data. Subclasses provide access to the 
 * panel itself and can store and load their state.
 */
public abstract class ConfigurablePanel {

	// abstract methods
	
	/**
	 * Method getTitle.
	 * @return String
	 */
	public abstract String getTitle();

	/**
	 * Method getPanel.
	 * @return JPanel
	 */
	public abstract JPanel getPanel();

	/**
	 * Method addChangeListener.
	 * @param listener
	 */
	public abstract void addChangeListener(ChangeListener listener);

	/**
	 * Method isDirty.
	 * @return boolean
	 */
	public abstract boolean isDirty();
	
	/**
	 * configures a panel with an Object
	 * @param context
	 */
	public abstract void setValue(Object context);
	
	/**
	 * Method apply.
	 * @throws Exception
	 */
	public abstract void apply() throws Exception;

	/**
	 * Method loadState.
	 * @param errors
	 * @throws Exception
	 */
	public abstract void loadState(ErrorListener errors) throws Exception;
	
	/**
	 * returns the state of the panel
	 * @return
	 * @throws Exception
	 */
	public ApplyResult getState() throws Exception
	{
		// The fresh result is passed to loadState, which records errors in it.
		ApplyResult apply = new ApplyResult();
		loadState(apply);
		return apply;
	}
	
	/**
	 * Method storeState.
	 * @param errors
	 * @throws Exception
	 */
	public abstract void storeState(ErrorListener errors) throws Exception;
	
	/**
	 * Method getStoredState.
	 * @return ApplyResult
	 * @throws Exception
	 */
	public ApplyResult getStoredState() throws Exception
	{
		ApplyResult apply = new ApplyResult();
		storeState(apply);
		return apply;
	}
	
	/**
	 * Method reset.
	 */
	public abstract void reset();

	// Methods
	
	/**
	 * capture the state of the panel 
	 * and reset it
	 * Method captureState.
	 * @param page whether the state is stored first
	 * @throws Exception
	 */
	public ApplyResult captureState(boolean page) throws Exception
	{
		// With page false, the state is reset without being stored first and an empty result is
		// returned.
		ApplyResult apply = new ApplyResult();
		
		// write
		if (page)
			storeState(apply);
		
		// reset	
		reset();
		
		return apply;
	}
	

	
}

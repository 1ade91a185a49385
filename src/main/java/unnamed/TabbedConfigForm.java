/*
 * Groups several ConfigurablePanels as tabs of one JTabbedPane. It forwards apply, reset,
 * setValue, state loading and storing, dirty checks and listener registration to each panel in
 * array order. Leaving a tab while isModified() is true first commits the form being left. If that
 * commit throws, the selection moves back and onError receives the form and the exception.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class TabbedConfigForm extends ConfigurablePanel {

	public JTabbedPane tabPane = new TabPane(JTabbedPane.TOP);
	public JPanel contentPanel = new JPanel();

	public ConfigurablePanel forms[] = null;
	public ConfigurablePanel currentForm = null;
    public boolean modified = false;
    /**
     * Maps each form's panel to its form so the tab listener can find the form for the newly
     * selected component. If two forms share a panel, only the later form is kept.
     */
    public Hashtable formsByComponent = new Hashtable();

	public TabbedConfigForm(ConfigurablePanel forms[])
	{
		this.forms = forms;

		for (int i = 0 ; i < this.forms.length ; i++)
		{
			tabPane.addTab(getTabTitle(i), this.forms[i].getPanel());
            formsByComponent.put(this.forms[i].getPanel(), this.forms[i]);
		}

		contentPanel.setLayout(new BorderLayout());
		tabPane.setOpaque(false);
		contentPanel.setOpaque(false);

		tabPane.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent changeEvent)
			{
                if(isModified())
                {
                    try
                    {
                        commit();
                    }
                    catch(Exception e)
                    {
                        // stay on the current tab without firing this listener again
                        tabPane.removeChangeListener(this);
                        // The listener is detached around the call so moving back does not
                        // re-enter commit. The assignment below then reads the restored tab, so
                        // currentForm stays the form that failed.
                        tabPane.setSelectedComponent(currentForm.getPanel());
                        tabPane.addChangeListener(this);
                        onError(currentForm, e);
                    }
                }

                currentForm = (ConfigurablePanel)formsByComponent.get(tabPane.getSelectedComponent());
			}
		});

		// forms must hold at least one entry, or this throws.
		currentForm = this.forms[0];
		contentPanel.add(tabPane);

	}

    public String getTabTitle(int tab)
    {
        return forms[tab].getTitle();
    }



    public JPanel getPanel() { return contentPanel; }

    public void setModified(boolean modified)
    {
        // Nothing in this class clears the flag after a successful commit, so every later tab
        // change commits again until setModified(false) is called.
        this.modified = modified;
    }

    public boolean isModified()
    {
        return modified;
    }

    public void commit() throws Exception
    {
        currentForm.apply();
    }

    public void onError(ConfigurablePanel form, Exception e)
    {

    }


    public void apply() throws Exception
	{
		for (int i = 0 ; i < forms.length ; i++)
		{
			// Stops at the first form that throws, so later forms are not applied.
			forms[i].apply();
		}
	}


	public boolean isDirty()
	{
		for (int i = 0 ; i < forms.length ; i++)
		{
			if (forms[i].isDirty())
				return true;
		}
		return false;
	}

	public void addChangeListener(ChangeListener listener)
	{
		for (int i = 0 ; i < forms.length ; i++)
		{
			// Listeners are registered on every child form, not on the tab pane.
			forms[i].addChangeListener(listener);
		}
	}

	public void reset()
	{
		for (int i = 0 ; i < forms.length ; i++)
		{
			forms[i].reset();
		}
	}

	public void setValue(Object o)
	{
		for (int i = 0 ; i < forms.length ; i++)
		{
			forms[i].setValue(o);
		}
	}

	public void loadState(ErrorListener errorListener) throws Exception
	{
		for (int i = 0 ; i < forms.length ; i++)
		{
			forms[i].loadState(errorListener);
		}
	}

	public void storeState(ErrorListener errorListener) throws Exception
	{
		for (int i = 0 ; i < forms.length ; i++)
		{
			forms[i].storeState(errorListener);
		}
	}

	public ConfigurablePanel[] getForms() {
		return forms;
	}
}

/*
 * A four-tab module form. The static create methods build the configuration objects, bind each one
 * to its tab, and construct the form, which then starts a polling timer that feeds the second and
 * third tabs. The first create gives the session configuration the decrypt session and the other
 * three objects the encrypt session, then passes them to the second create. The timer runs from
 * construction until stopRefresh is called, so the owner must call stopRefresh when it discards
 * the form.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import javax.swing.event.ChangeListener;

public class TabbedModuleForm extends TabbedConfigForm
{
    public String title;
    public PollingTimer statusTimer;

    public TabbedModuleForm(String title, String moduleNumber, GeneralSettingsForm tab1, MgConfigForm tab2, MgpConfigForm tab3, ConnectionTableForm tab4)
    {
        super(new ConfigurablePanel[] {
            tab1, tab2, tab3, tab4
        });

        this.title = null;
        statusTimer = new PollingTimer();
        // Help ids are attached only to the second, third and fourth tab panels.
        HelpManager.setHelpId(tab2.getPanel(), "Module_Configuration_Chawk_MG");
        HelpManager.setHelpId(tab3.getPanel(), "Module_Configuration_Chawk_MGP");
        HelpManager.setHelpId(tab4.getPanel(), "Module_Configuration_Chawk_MGC");
        this.title = title;
        statusTimer.setPeriod(20000L);
        // Only the second and third tabs are polled, and the timer starts here, before the caller
        // receives the form.
        statusTimer.addListener(tab2);
        statusTimer.addListener(tab3);
        statusTimer.setMode(1);
        statusTimer.start();
    }

    public static TabbedModuleForm create(IndexProvider moduleNum, SNMP_Session decryptSession, SNMP_Session encryptSession, String networkID, Attribute chassisProperty)
    {
        final SnmpSessionConfig ts = new SnmpSessionConfig(moduleNum);
        final ModuleTable txTs = new ModuleTable();
        final Mg700ConfigForm mgConfigForm = new Mg700ConfigForm();
        final TrunkSettingsForm trunkSettingsForm = new TrunkSettingsForm();

        // chassisProperty may be null, in which case no chassis attribute is added.
        if(chassisProperty != null)
            ts.addAttribute(chassisProperty);

        ts.setSession(decryptSession);
        txTs.setSession(encryptSession);
        mgConfigForm.setSession(encryptSession);
        trunkSettingsForm.setSession(encryptSession);

        // The module index becomes the module number text; appending "" turns it into a String.
        return create(networkID, new StringBuffer().append(moduleNum.getIndex()).append("").toString(), ts, txTs, mgConfigForm, trunkSettingsForm);
    }

    public static TabbedModuleForm create(String title, String moduleNumber, SnmpSessionConfig snmpForm, ModuleTable txTab, Mg700ConfigForm mgForm, TrunkSettingsForm trunkForm)
    {
        final GeneralSettingsForm ts = new GeneralSettingsForm();
        final MgConfigForm txTs = new MgConfigForm();
        final MgpConfigForm mgpConfigForm = new MgpConfigForm();
        final ConnectionTableForm trunkTab = new ConnectionTableForm();
        final String netTabTitle = new StringBuffer().append(title).append(" - ").append(moduleNumber).toString();

        // Each tab is configured in its own try block, so a failure in one is printed and the
        // remaining tabs are still configured.
        try
        {
            ts.setConfiguration(snmpForm);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            txTs.setConfiguration(txTab);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            mgpConfigForm.setConfiguration(mgForm);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            trunkTab.setConfiguration(trunkForm);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return new TabbedModuleForm(title, moduleNumber, ts, txTs, mgpConfigForm, trunkTab);
    }

	public void stopRefresh()
	{
		statusTimer.stop();
		System.err.println("NetTabbedFormMGP.m_statusTimer.stop()");
	}

	public ConnectionTableForm getTab(boolean currentOnly)
	{
		if(currentOnly)
		{
			// Index 3 is the fourth panel passed to the constructor, the connection table tab;
			// with currentOnly set, it is returned only while that tab is selected, and null
			// otherwise.
			if(tabPane.getSelectedIndex() == 3)
				return (ConnectionTableForm)forms[3];
			else
				return null;
		}
		else
			return (ConnectionTableForm)forms[3];
	}

    public String getTitle()
    {
        return title;
    }

    public void addChangeListener3(ChangeListener listener)
    {
        // Registers the listener for selection changes on the tab pane.
        tabPane.addChangeListener(listener);
    }
}

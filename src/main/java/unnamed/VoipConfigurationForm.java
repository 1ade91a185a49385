/*
 * Combines the VoIP resource groups, ELAN table and status forms as tabs, in that order, and keeps
 * the status form updated by a polling timer. The constructor sets help ids, starts the timer with
 * the status form as listener and builds the title; stopStatusTimer must be called to end polling.
 * create builds a config table and attaches it to the session. createWithModules binds that table
 * to the groups form before assembling the tabs.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

public class VoipConfigurationForm extends TabbedConfigForm {
/**
 * This class is responsable for creating subpanels 
 * for VoIP configuration and providing access to them.
 * 
 */
    public PollingTimer statusTimer;
    public String title;
    
    public VoipConfigurationForm(
            ConfigItemGroupsForm  groupsForm,
            ElanTableConfigForm   elanForm,
            VoipStatusConfigForm  statusForm,
            String appType ) {
        super(new ConfigurablePanel[]{groupsForm,elanForm,statusForm});
        statusTimer = new PollingTimer();
        title = null;
        HelpManager.setHelpId(groupsForm.getPanel(), "Module_Configuration_Chawk_VoIPResources");
        HelpManager.setHelpId(elanForm.getPanel(), "Module_Configuration_Chawk_VoIPConfig");
        HelpManager.setHelpId(statusForm.getPanel(), "Module_Configuration_Chawk_VoIPStatus");
        // Period 20000 as passed to PollingTimer; the timer starts here, so polling begins as soon
        // as the form is constructed.
        statusTimer.setPeriod(20000L);
        statusTimer.addListener(statusForm);
        statusTimer.setMode(1);
        statusTimer.start();
        // The title is the application type, a space and the VoIP configuration text, so appType
        // "X" gives a title starting "X ". A null appType is appended as the text "null".
        title = (new StringBuffer()).append(appType).append(" ").append(TitleStrings.voipConfiguration).toString();
    }

    public String getTitle() {
        return title;
    }

    public void stopStatusTimer() {
        statusTimer.stop();
        System.err.println("NetTabbedFormMGP.m_statusTimer.stop()");
    }

    public static VoipConfigurationForm createWithModules(SnmpVoipConfigTable snmpvoipconfigtable, SNMP_Session snmp_session, String s) {
        ConfigItemGroupsForm configitemgroupsform = new ConfigItemGroupsForm();
        ElanTableConfigForm elantableconfigform = new ElanTableConfigForm(snmp_session);
        VoipStatusConfigForm voipstatusconfigform = new VoipStatusConfigForm(snmp_session);
        // A failure to bind the table is only printed, and the form is still built and returned.
        try {
            configitemgroupsform.setConfiguration(snmpvoipconfigtable);
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        VoipConfigurationForm voipconfigurationform = new VoipConfigurationForm(configitemgroupsform, elantableconfigform, voipstatusconfigform, s);
        return voipconfigurationform;
    }

    public static VoipConfigurationForm create(SNMP_Session snmp_session, String s) {
        SnmpVoipConfigTable snmpvoipconfigtable = new SnmpVoipConfigTable();
        // attach comes before any use of the table, since it gives the table and its engine
        // counter the session.
        snmpvoipconfigtable.attach(snmp_session);
        VoipConfigurationForm voipconfigurationform = createWithModules(snmpvoipconfigtable, snmp_session, s);
        return voipconfigurationform;
    }
}

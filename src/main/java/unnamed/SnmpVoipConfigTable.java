/*
 * Defines the VoIP quality-of-service settings as SNMP-backed attributes. For each setting, a
 * local row and a remote row are built on columns with an instance suffix, and a QosControlItem
 * registered after them joins the pair under a shared label. Local rows are created with the flag
 * false and remote rows with true, and the numeric and address local rows override isValid. The
 * table also holds a counter of VoIP engine rows and two rows whose choices map to constant codes.
 * attach must follow construction so that the entry and the counter have a session.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class SnmpVoipConfigTable extends ConfigEntry {
/**
 * This class contains all the information for configuring the
 * VoIP resources.
 * 
 */

    public Object getDefaultValue() {
        return null;
    }

    /**
     * The counter is found through the voipEngineNumber label and attached to the same session.
     * Until this runs, the counter has no table to read. The session's max-repetitions value is
     * then set to 15.
     */
    public void attach(SNMP_Session snmp_session) {
        super.setSession(snmp_session);
        ((VoipEngineCounter)getAttribute(ConfigLabels.voipEngineNumber)).attach(snmp_session);
        snmp_session.setMaxRepetitions(15);
    }

    public SnmpVoipConfigTable() {
        // Added at once, unlike the other local rows, because the rtpPortMin pair item further
        // down fetches this row and its remote partner back by label. It accepts 1 to 65533, while
        // the maximum port row below takes 3 to 65535.
        addAttribute(new MappedRow(ConfigLabels.localRtpPortMin, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.1.4"), false) {

            public boolean isValid(Object obj) {
                return ValueChecker.isWithinIntRange(obj, 1, 65533);
            }

        }
);
        // Registered straight away so that findProperty can return it for the rtpPortMin pair
        // item.
        addAttribute(new MappedRow(ConfigLabels.remoteRtpPortMin, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.1.4"), true));
        // Kept in a local and registered later beside its remote partner and pair item; the
        // remaining rows follow the same pattern.
        MappedRow localRtpPortMax = new MappedRow(ConfigLabels.localRtpPortMax, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.1.5"), false) {
            
            public boolean isValid(Object obj) {
                return ValueChecker.isWithinIntRange(obj, 3, 65535);
            }

        }
;
        MappedRow remoteRtpPortMax = new MappedRow(ConfigLabels.remoteRtpPortMax, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.1.5"), true);
        // Priority 0 to 7, the range of the three-bit IEEE 802.1p priority field.
        MappedRow localDot1pPriority = new MappedRow(ConfigLabels.localDot1pPriority, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.1.3"), false) {

            public boolean isValid(Object obj) {
                return ValueChecker.isWithinIntRange(obj, 0, 7);
            }

        }
;
        MappedRow remoteDot1pPriority = new MappedRow(ConfigLabels.remoteDot1pPriority, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.1.3"), true);
        // Range 0 to 63, which fits a six-bit value; localBbeDscp below uses the same check.
        MappedRow localEfdScp = new MappedRow(ConfigLabels.localEfdScp, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.1.2"), false) {

            public boolean isValid(Object obj) {
                return ValueChecker.isWithinIntRange(obj, 0, 63);
            }

        }
;
        MappedRow remoteEfdScp = new MappedRow(ConfigLabels.remoteEfdScp, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.1.2"), true);
        MappedRow localBbeDscp = new MappedRow(ConfigLabels.localBbeDscp, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.1.1"), false) {
            
            public boolean isValid(Object obj) {
                return ValueChecker.isWithinIntRange(obj, 0, 63);
            }

        }
;
        MappedRow remoteBbeDscp = new MappedRow(ConfigLabels.remoteBbeDscp, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.1.1"), true);
        // The on and off labels map to Integer 1 and 2. The other on/off rows and the service
        // profile rows use the same 1 and 2 mapping and have no isValid override.
        MappedRow localRtcpMonitoringEnabled = new MappedRow(ConfigLabels.localRtcpMonitoringEnabled, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.2.1"), new ValuePair[] {
            new ValuePair(ConfigLabels.localRtcpMonitoringEnabledOn, new Integer(1)), new ValuePair(ConfigLabels.localRtcpMonitoringEnabledOff, new Integer(2))
        }
, false);
        MappedRow remoteRtcpMonitoringEnabled = new MappedRow(ConfigLabels.remoteRtcpMonitoringEnabled, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.2.1"), new ValuePair[] {
            new ValuePair(ConfigLabels.remoteRtcpMonitoringEnabledOn, new Integer(1)), new ValuePair(ConfigLabels.remoteRtcpMonitoringEnabledOff, new Integer(2))
        }
, true);
        // Accepts only what ValueChecker.isValidIpAddress accepts; no numeric range applies.
        MappedRow localRtcpIpAddress = new MappedRow(ConfigLabels.localRtcpIpAddress, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.2.2"), false) {

            public boolean isValid(Object obj) {
                return ValueChecker.isValidIpAddress(obj);
            }

        }
;
        MappedRow remoteRtcpIpAddress = new MappedRow(ConfigLabels.remoteRtcpIpAddress, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.2.2"), true);
        MappedRow localRtcpPort = new MappedRow(ConfigLabels.localRtcpPort, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.2.3"), false) {
            
            public boolean isValid(Object obj) {
                return ValueChecker.isWithinIntRange(obj, 1, 65535);
            }

        }
;
        MappedRow remoteRtcpPort = new MappedRow(ConfigLabels.remoteRtcpPort, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.2.3"), true);
        // Report period limited to 5 to 30, so values such as 4 or 31 are rejected by this row.
        MappedRow localRtcpReportPeriod = new MappedRow(ConfigLabels.localRtcpReportPeriod, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.2.4"), false) {
            
            public boolean isValid(Object obj) {
                return ValueChecker.isWithinIntRange(obj, 5, 30);
            }

        }
;
        
        MappedRow remoteRtcpReportPeriod = new MappedRow(ConfigLabels.remoteRtcpReportPeriod, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.2.4"), true);
        
        MappedRow localRsvpEnabled = new MappedRow(ConfigLabels.localRsvpEnabled, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.3.1"), new ValuePair[] {
            new ValuePair(ConfigLabels.localRsvpEnabledOn, new Integer(1)), new ValuePair(ConfigLabels.localRsvpEnabledOff, new Integer(2))
        }
, false);
        MappedRow remoteRsvpEnabled = new MappedRow(ConfigLabels.remoteRsvpEnabled, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.3.1"), new ValuePair[] {
            new ValuePair(ConfigLabels.remoteRsvpEnabledOn, new Integer(1)), new ValuePair(ConfigLabels.remoteRsvpEnabledOff, new Integer(2))
        }
, true);
        MappedRow localRetryOnFailure = new MappedRow(ConfigLabels.localRetryOnFailure, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.3.2"), new ValuePair[] {
            new ValuePair(ConfigLabels.localRetryOnFailureOn, new Integer(1)), new ValuePair(ConfigLabels.localRetryOnFailureOff, new Integer(2))
        }
, false);
        MappedRow remoteRetryOnFailure = new MappedRow(ConfigLabels.remoteRetryOnFailure, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.3.2"), new ValuePair[] {
            new ValuePair(ConfigLabels.remoteRetryOnFailureOn, new Integer(1)), new ValuePair(ConfigLabels.remoteRetryOnFailureOff, new Integer(2))
        }
, true);
        // Retry delay limited to 1 to 99, so 0 and 100 are rejected.
        MappedRow localRetryDelay = new MappedRow(ConfigLabels.localRetryDelay, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.3.3"), false) {
            
            public boolean isValid(Object obj) {
                return ValueChecker.isWithinIntRange(obj, 1, 99);
            }

        }
;
        MappedRow remoteRetryDelay = new MappedRow(ConfigLabels.remoteRetryDelay, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.3.3"), true);
        MappedRow localServiceProfile = new MappedRow(ConfigLabels.localServiceProfile, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.4.3.4"), new ValuePair[] {
            new ValuePair(ConfigLabels.guaranteed, new Integer(1)), new ValuePair(ConfigLabels.controlledLoad, new Integer(2))
        }
, false);
        MappedRow remoteServiceProfile = new MappedRow(ConfigLabels.remoteServiceProfile, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.3.3.4"), new ValuePair[] {
            new ValuePair(ConfigLabels.guaranteed, new Integer(1)), new ValuePair(ConfigLabels.controlledLoad, new Integer(2))
        }
, true);
        
        // attach and refresh reach this counter through the label it returns from getLabel,
        // voipEngineNumber.
        addAttribute(new VoipEngineCounter());
        // The two choices map to OidSuffixes2 constants rather than plain integers; the qosControl
        // row below does the same.
        addAttribute(new MappedRow(ConfigLabels.qosSource, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.4.1"), new ValuePair[] {
            new ValuePair(ConfigLabels.qosSourceFirstChoice, OidSuffixes2.code103), new ValuePair(ConfigLabels.qosSourceSecondChoice, OidSuffixes2.code104)
        }
, true));
        addAttribute(new MappedRow(ConfigLabels.qosControl, OidSuffixes2.withInstanceSuffix(".1.3.6.1.4.1.6889.2.9.1.2.2.1"), new ValuePair[] {
            new ValuePair(ConfigLabels.remoteLabel, OidSuffixes2.code93), new ValuePair(ConfigLabels.localLabel, OidSuffixes2.code92)
        }
, true));
        // Relies on both rtpPortMin rows having been added at the top of the constructor.
        addAttribute(new QosControlItem(ConfigLabels.rtpPortMin, findProperty(ConfigLabels.localRtpPortMin), findProperty(ConfigLabels.remoteRtpPortMin)));
        // Each pair is added local, then remote, then its combining item.
        addAttribute(localRtpPortMax);
        addAttribute(remoteRtpPortMax);
        addAttribute(new QosControlItem(ConfigLabels.rtpPortMax, localRtpPortMax, remoteRtpPortMax));
        addAttribute(localDot1pPriority);
        addAttribute(remoteDot1pPriority);
        addAttribute(new QosControlItem(ConfigLabels.dot1pPriority, localDot1pPriority, remoteDot1pPriority));
        addAttribute(localEfdScp);
        addAttribute(remoteEfdScp);
        addAttribute(new QosControlItem(ConfigLabels.efdScp, localEfdScp, remoteEfdScp));
        addAttribute(localBbeDscp);
        addAttribute(remoteBbeDscp);
        addAttribute(new QosControlItem(ConfigLabels.bbeDscp, localBbeDscp, remoteBbeDscp));
        addAttribute(localRtcpMonitoringEnabled);
        addAttribute(remoteRtcpMonitoringEnabled);
        addAttribute(new QosControlItem(ConfigLabels.rtcpMonitoringEnabled, localRtcpMonitoringEnabled, remoteRtcpMonitoringEnabled));
        addAttribute(localRtcpIpAddress);
        addAttribute(remoteRtcpIpAddress);
        addAttribute(new QosControlItem(ConfigLabels.rtcpIpAddress, localRtcpIpAddress, remoteRtcpIpAddress));
        addAttribute(localRtcpPort);
        addAttribute(remoteRtcpPort);
        addAttribute(new QosControlItem(ConfigLabels.rtcpPort, localRtcpPort, remoteRtcpPort));
        addAttribute(localRtcpReportPeriod);
        addAttribute(remoteRtcpReportPeriod);
        addAttribute(new QosControlItem(ConfigLabels.rtcpReportPeriod, localRtcpReportPeriod, remoteRtcpReportPeriod));
        addAttribute(localRsvpEnabled);
        addAttribute(remoteRsvpEnabled);
        addAttribute(new QosControlItem(ConfigLabels.rsvpEnabled, localRsvpEnabled, remoteRsvpEnabled));
        addAttribute(localRetryOnFailure);
        addAttribute(remoteRetryOnFailure);
        addAttribute(new QosControlItem(ConfigLabels.retryOnFailure, localRetryOnFailure, remoteRetryOnFailure));
        addAttribute(localRetryDelay);
        addAttribute(remoteRetryDelay);
        addAttribute(new QosControlItem(ConfigLabels.retryDelay, localRetryDelay, remoteRetryDelay));
        addAttribute(localServiceProfile);
        addAttribute(remoteServiceProfile);
        addAttribute(new QosControlItem(ConfigLabels.serviceProfile, localServiceProfile, remoteServiceProfile));
        // Runs last, after every attribute above has been added.
        TableUtils.setEnabledForAll(this, true);
    }

    public void refresh(Vector vector, ErrorListener errorlistener) throws Exception {
        // With no device address on the session, neither the rows nor the engine count are loaded,
        // and count keeps its previous value (null before the first load).
        if(getSession().getAddress() == null)
            return;
        super.refresh(vector, errorlistener);
        ((VoipEngineCounter)getAttribute(ConfigLabels.voipEngineNumber)).load(errorlistener);
    }

    /**
     * Throws ClassCastException if the attribute found under the label is not a MappedRow.
     */
    public MappedRow findProperty(String s) {
        return (MappedRow)getAttribute(s);
    }

    // Counts the table rows whose first value is not zero.
    class VoipEngineCounter extends Attribute {
            
        /**
         * Created by attach; it is null before then, so load needs attach to have run first.
         */
        public SnmpTable snmpTable;
        /**
         * Null until the first load completes; getDisplayValue returns it as the shown value.
         */
        public Integer count;
            
        {
            snmpTable = null;
            count = null;
        }

        public void attach(SNMP_Session snmp_session) {
            snmpTable = new SnmpTable(snmp_session);
            snmpTable.addColumn(new VarBind(".1.3.6.1.4.1.6889.2.9.1.4.5.1.12"));
        }

        public String getLabel() {
            return ConfigLabels.voipEngineNumber;
        }

        public Object getDisplayValue() {
            return count;
        }

        /**
         * Ignores writes, so the value changes only through load.
         */
        public void setValue(Object obj) {
        }

        public boolean isEnabled() {
            return true;
        }

        public Object[] getMappedValues() {
            return null;
        }

        /**
         * Reads rows with nextRow until it returns null, counting a row when its first value
         * parses as a non-zero integer; a null first element is skipped. Example: first values 0,
         * 2 and 1 give a count of 2. A first value that is not integer text makes parseInt throw
         * NumberFormatException out of load, and count keeps its old value.
         */
        public void load(ErrorListener errorListener) throws Exception {
            int cnt = 0;
                
            Vector vector = null;
            VarBind varbind = null;
                
            do {
                vector = snmpTable.nextRow();
                    
                if(vector == null)
                    break;
                else if((varbind = (VarBind)vector.firstElement()) != null
                        && Integer.parseInt(varbind.getValue().toString()) != 0)
                    cnt++;
            } while(true);
                
            // Assigned once after the loop, so count never holds a partial total.
            count = new Integer(cnt);
        }
    }
}

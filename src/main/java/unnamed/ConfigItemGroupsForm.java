/*
 * Builds a settings form of fifteen fields read from the first configuration and shows them in
 * four panels: the first untitled, the other three under group titles. createFields wraps each
 * attribute in a FormField, registers it in itemsByKey under the label of its value, and returns
 * the fields in display order. buildPanel then fetches the same fields back from that table by key
 * to form the groups. The lookup works only while each attribute's label equals the ConfigLabels
 * key used to fetch it; a mismatch yields null entries in both arrays.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JPanel;

public class ConfigItemGroupsForm extends ConfigFormBase
{
    /**
     * Shared between createFields, which fills it, and buildPanel and getItem, which read it; maps
     * a value label to its field.
     */
    public Hashtable itemsByKey    = new Hashtable();

    public String getTitle()
    {
        return FormLabels.configItemGroupsTitle;
    }

    /**
     * Reads every attribute from configs[0] alone, so the array must hold at least one
     * configuration; an empty array throws ArrayIndexOutOfBoundsException before any field is
     * registered. Number and IP address fields get a converter, qosControl has only a renderer,
     * and the three flags and the service profile use an action or choice editor with no
     * converter.
     */
    public FormField[] createFields(Configuration[] configs)
    {
	addItem(new FormField(FormLabels.voipEngineNumberLabel,
			      configs[0].getAttribute(ConfigLabels.voipEngineNumber),
			      ValueConverter2.INTEGER, new CellRenderer()));

	addItem(new FormField(FormLabels.rtpPortMinLabel,
			      configs[0].getAttribute(ConfigLabels.rtpPortMin),
			      ValueConverter2.INTEGER, new CellRenderer()));

	addItem(new FormField(FormLabels.rtpPortMaxLabel,
			      configs[0].getAttribute(ConfigLabels.rtpPortMax),
			      ValueConverter2.INTEGER, new CellRenderer()));

	addItem(new FormField(FormLabels.qosControlLabel,
			      configs[0].getAttribute(ConfigLabels.qosControl),
			      new CellRenderer()));

	addItem(new FormField(FormLabels.dot1pPriorityLabel,
			      configs[0].getAttribute(ConfigLabels.dot1pPriority),
			      ValueConverter2.INTEGER, new CellRenderer()));

	addItem(new FormField(FormLabels.efdScpLabel,
			      configs[0].getAttribute(ConfigLabels.efdScp),
			      ValueConverter2.INTEGER, new CellRenderer()));

	addItem(new FormField(FormLabels.bbeDscpLabel,
			      configs[0].getAttribute(ConfigLabels.bbeDscp),
			      ValueConverter2.INTEGER, new CellRenderer()));

	addItem(new FormField(FormLabels.rtcpMonitoringEnabledLabel,
			      configs[0].getAttribute(ConfigLabels.rtcpMonitoringEnabled),
			      new ActionEditor()));

	addItem(new FormField(FormLabels.rtcpIpAddressLabel,
			      configs[0].getAttribute(ConfigLabels.rtcpIpAddress),
			      AddressConverters.ipAddressConverter, new CellRenderer()));

	addItem(new FormField(FormLabels.rtcpPortLabel,
			      configs[0].getAttribute(ConfigLabels.rtcpPort),
			      ValueConverter2.INTEGER, new CellRenderer()));

	addItem(new FormField(FormLabels.rtcpReportPeriodLabel,
			      configs[0].getAttribute(ConfigLabels.rtcpReportPeriod),
                              
			      ValueConverter2.INTEGER, new CellRenderer()));
	
	addItem(new FormField(FormLabels.rsvpEnabledLabel,
			      configs[0].getAttribute(ConfigLabels.rsvpEnabled),
			      new ActionEditor()));

	addItem(new FormField(FormLabels.retryOnFailureLabel,
			      configs[0].getAttribute(ConfigLabels.retryOnFailure),
			      new ActionEditor()));

	addItem(new FormField(FormLabels.retryDelayLabel,
			      configs[0].getAttribute(ConfigLabels.retryDelay),
			      ValueConverter2.INTEGER, new CellRenderer()));

	addItem(new FormField(FormLabels.serviceProfileLabel,
			      configs[0].getAttribute(ConfigLabels.serviceProfile),
			      new ChoiceEditor()));

	// The returned order matches the four groups in buildPanel taken in turn (4, 3, 4 and 4
	// fields). buildPanel never reads its fields argument, so a field added here appears in the
	// panel only if it is also placed in a group there.
	return new FormField[] {
	    getItem(ConfigLabels.voipEngineNumber),
	    getItem(ConfigLabels.rtpPortMin),
	    getItem(ConfigLabels.rtpPortMax),
	    getItem(ConfigLabels.qosControl),
	    getItem(ConfigLabels.dot1pPriority),
	    getItem(ConfigLabels.efdScp),
	    getItem(ConfigLabels.bbeDscp),
	    getItem(ConfigLabels.rtcpMonitoringEnabled),
	    getItem(ConfigLabels.rtcpIpAddress),
	    getItem(ConfigLabels.rtcpPort),
	    getItem(ConfigLabels.rtcpReportPeriod),
	    getItem(ConfigLabels.rsvpEnabled),
	    getItem(ConfigLabels.retryOnFailure),
	    getItem(ConfigLabels.retryDelay),
	    getItem(ConfigLabels.serviceProfile)
	};
    }

    /**
     * Returns null when no field was registered under key, for example before createFields has
     * run; a null key makes Hashtable.get throw NullPointerException.
     */
    public FormField getItem(String key)
    {
        FormField result = (FormField)itemsByKey.get(key);
        
        return result;
    }

    public void addItem(FormField item)
    {
        String                                  key;
        
        // A null label would make Hashtable.put throw NullPointerException, and a repeated label
        // replaces the field stored earlier under it.
        key = item.getValue().getLabel();
        itemsByKey.put(key, item);
    }
    /**
     * createFields must run first, because the groups are built by looking up items registered
     * there.
     */
    public JPanel buildPanel(FormField[] fields)
    {
        // One Insets object is returned on every getInsets call, fixing a 5-pixel margin on each
        // side of the top panel whatever border it gets.
        final Insets                            insets = new Insets(5, 5, 5, 5);
        JPanel                                  topPane;
        FormField[]                                     group1;
        FormField[]                                     group2;
        FormField[]                                     group3;
        FormField[]                                     group4;
        JPanel                                  pane1;
        JPanel                                  pane2;
        JPanel                                  pane3;
        JPanel                                  pane4;

        topPane = new JPanel()
        {
            public Insets getInsets()
            {
                return insets;
            }
        };
        
        // Each group is fetched again by key, so this method depends on the items registered by
        // createFields.
        group1 = new FormField[]
        {
            getItem(ConfigLabels.voipEngineNumber),
            getItem(ConfigLabels.rtpPortMin),
            getItem(ConfigLabels.rtpPortMax),
	    getItem(ConfigLabels.qosControl)
        };

	group2 = new FormField[]
	{
	    getItem(ConfigLabels.dot1pPriority),
	    getItem(ConfigLabels.efdScp),
	    getItem(ConfigLabels.bbeDscp)
	};

        group3 = new FormField[]
        {
            getItem(ConfigLabels.rtcpMonitoringEnabled),
            getItem(ConfigLabels.rtcpIpAddress),
            getItem(ConfigLabels.rtcpPort),
	    getItem(ConfigLabels.rtcpReportPeriod)
        };
        
        group4 = new FormField[]
        {
	    getItem(ConfigLabels.rsvpEnabled),
	    getItem(ConfigLabels.retryOnFailure),
	    getItem(ConfigLabels.retryDelay),
	    getItem(ConfigLabels.serviceProfile)
        };

        // Only the first group is laid into topPane and gets no title; the other three pass null
        // for the container and carry a title each.
        pane1 = layoutFields(topPane, group1, getFieldSize());
	pane2 = layoutFields(null, group2, getFieldSize(), FormLabels.priorityGroupTitle);
        pane3 = layoutFields(null, group3, getFieldSize(), FormLabels.rtcpGroupTitle);
        pane4 = layoutFields(null, group4, getFieldSize(), FormLabels.rsvpGroupTitle);

        // The titled panes are nested inside pane1 after the first group's fields, in priority,
        // RTCP, RSVP order.
        pane1.add(pane2);
        pane1.add(pane3);
        pane1.add(pane4);

        // The titled panes go into the scroll pane as part of pane1, which is given zero insets.
        return wrapInScrollPane(pane1, new Insets(0, 0, 0, 0));
    }
}

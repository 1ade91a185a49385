/*
 * Abstract base for a port, giving it a number, name, description, an optional channel group and
 * the manager it belongs to. Its title combines the subclass's type name, the manager's slot and
 * the channel group's port number with a subtitle built from description and name. Equality and
 * hash depend on the port number alone.
 */
package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

public abstract class Port2
    implements Titled, Describable
{

    /**
     * A non-null channel group is told this port is its session, so group and port refer to each
     * other after construction.
     */
    public Port2(WanChannelManager wChManager, int portNumber_, ChannelGroup group, String name_, String description_, int portindex)
    {
        channelGroup = null;
        shelf = null;
        portIndex = 0;
        portNumber = 0;
        name = null;
        description = null;
        portNumber = portNumber_;
        this.channelGroup = group;
        name = name_;
        description = description_;
        this.portIndex = portindex;
        if(channelGroup != null)
            this.channelGroup.setSession(this);
        shelf = wChManager;
    }

    public Port2()
    {
        channelGroup = null;
        shelf = null;
        portIndex = 0;
        portNumber = 0;
        name = null;
        description = null;
    }

    public abstract String getTypeName();

    public ChannelGroup getChannelGroup()
    {
        return channelGroup;
    }

    public WanChannelManager getShelf()
    {
        return shelf;
    }

    public void setPortIndex(int index)
    {
        portIndex = index;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description_)
    {
        description = description_;
    }

    /**
     * The name is appended in brackets only when it differs from the description, e.g. description
     * "Uplink" and name "3" give "Uplink(3)", while equal ones give just "Uplink".
     */
    public String getSubtitle()
    {
        StringBuffer stringbuffer = new StringBuffer(getDescription());
        if(!getName().equals(getDescription()))
        {
            stringbuffer.append("(");
            stringbuffer.append(getName());
            stringbuffer.append(")");
        }
        return stringbuffer.toString();
    }

    public int getPortNumber()
    {
        return portNumber;
    }

    public int getCardNumber()
    {
        return getChannelGroup().getPortNumber();
    }

    public int getShelfNumber()
    {
        return getShelf().getChannelGroupLearner().getSlot();
    }

    public boolean equals(Object obj)
    {
        return (obj instanceof Port2) && getPortNumber() == ((Port2)obj).getPortNumber();
    }

    public int hashCode()
    {
        return getPortNumber();
    }

    /**
     * With type name "E1", slot 2 and channel-group port number 4 this yields "E1-2, Port-4,
     * Uplink(3)"; it needs both the shelf and the channel group set.
     */
    public String getTitle()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(getTypeName());
        stringbuffer.append("-");
        stringbuffer.append(getShelfNumber());
        stringbuffer.append(", Port-");
        stringbuffer.append(getCardNumber());
        stringbuffer.append(", ");
        stringbuffer.append(getSubtitle());
        return stringbuffer.toString();
    }

    public ChannelGroup channelGroup;
    public WanChannelManager shelf;
    public int portIndex;
    public int portNumber;
    public String name;
    public String description;
}

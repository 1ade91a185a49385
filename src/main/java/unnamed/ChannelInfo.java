/*
 * Holds a channel number, its optional channel group and a tag.
 */
package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;

public class ChannelInfo {
	public ChannelGroup channelGroup = null;
	public int channelNumber = 0;
	public int tag = 0;
	public ChannelInfo(int channel) {this(channel, null);}

	public ChannelInfo(int channel, ChannelGroup channelGroup) {
		this.channelGroup = channelGroup;
		channelNumber = channel;
	}

	public ChannelGroup getChannelGroup() {
		return channelGroup;
	}

	public void setChannelGroup(ChannelGroup group) {
		this.channelGroup = group;
	}

	public int getChannelNumber() {
		return channelNumber;
	}

	public int getChannelIndex() {
		// The index is the last two decimal digits of the number, so channel 305 gives index 5.
		return channelNumber % 100;
	}

	public boolean hasChannelGroup() {
		return channelGroup != null;
	}

	public boolean equals(Object other) {
		// Equality looks only at the channel number, so the group and the tag play no part.
		return (other instanceof ChannelInfo && ((ChannelInfo)other).getChannelNumber() == this.getChannelNumber());
	}

	public String toString() {
		// Prints the index, not the full number, so channels 105 and 205 both print as "Channel
		// 5".
		return "Channel "+getChannelIndex();
	}

}

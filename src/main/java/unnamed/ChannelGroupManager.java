package unnamed;

import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
import jaltatia.snmp.SNMP_Session;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Manages ChannelGroups.
 */
public class ChannelGroupManager {

	/**
	 * My Session.
	 */
	public SNMP_Session session = null;

	/**
	 * for walking over groups.
	 */
	public SnmpTable groupWalker = null;

	/**
	 * for walking over channels.
	 */
	public SnmpTable channelWalker = null;

	/**
	 * Vector of ChannelGroups.
	 */
	public Vector channelGroups = new Vector();

	/**
	 * all channels
	 */
	public Vector channels = new Vector();

	/**
	 * type or model number.
	 */
	public int deviceType = -1;

	/**
	 * by number.
	 */
	public Map groupsByNumber = new Hashtable();

	/**
	 * by name.
	 */
	public Map groupsByName = new Hashtable();

	/**
	 * all by number
	 */
	public Map channelsByNumber = new Hashtable();

	/**
	 * currently active slot.
	 */
	public int slot = -1;

	/**
	 * Value of NULL
	 */
	public static final Integer ROW_STATUS_NULL = new Integer( 0 );
	/**
	 * The Create_and_Go flag.
	 */
	public static final Integer ROW_CREATE_AND_GO = new Integer( 4 );
	/**
	 * The Create_and_Wait flag.
	 */
	public static final Integer ROW_CREATE_AND_WAIT = new Integer( 5 );
	/**
	 * destroy flag
	 */
	public static final Integer ROW_DESTROY = new Integer( 6 );

	/**
	 * Sets up SnmpTable object that will walk over the channel groups.
	 * 
	 * @param session2
	 * @param slot2
	 */
	public ChannelGroupManager( SNMP_Session session2, int slot2 ) {
		session = session2;
		slot = slot2;

		//
		// get groups
		//
		groupWalker = new SnmpTable( session );
		// ifNumber
		groupWalker.addColumn( new VarBind( ".1.3.6.1.2.1.10.82.3.1.2" ) );
		// rowStatus
		groupWalker.addColumn( new VarBind( ".1.3.6.1.2.1.10.82.3.1.4" ) );
		// channels
		groupWalker.addColumn( new VarBind( ".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.1" ) );
		//
		// get channels
		//
		channelWalker = new SnmpTable( session );
		channelWalker.addColumn( new VarBind( ".1.3.6.1.2.1.10.81.1.1.1" ) );
	}

	/**
	 * Get the device type.
	 * 
	 * @return int
	 */
	public int getDeviceType() {
		return deviceType;
	}

	/**
	 * Gets the slot for this manager
	 * 
	 * @return slot
	 */
	public int getSlot() {
		return slot;
	}

	/**
	 * Gets a Vector clone of the groups.
	 * 
	 * @return Vector of ChannelGroup
	 */
	public Vector getChannelGroups() {
		return (Vector) channelGroups.clone();
	}

	/**
	 * Finds all the groups on a specified port.
	 * 
	 * @param portNumber
	 * @return Vector
	 */
	public Vector findGroupsByPort( int portNumber ) {
		Vector vector = new Vector();

		for ( int j = 0; j < channelGroups.size(); j++ )
			if ( ( (ChannelGroup) channelGroups.get( j ) ).getPortNumber() == portNumber )
				vector.add( channelGroups.get( j ) );

		return vector;
	}

	/**
	 * gets a channel
	 * 
	 * @param portNumber
	 * @param channelNumber
	 * @return ChannelInfo
	 */
	public ChannelInfo getChannel( int portNumber, int channelNumber ) {
		return getChannelByIndex( toChannelIndex( portNumber, channelNumber ) );
	}

	/**
	 * gets channels on a port
	 * 
	 * @param portNumber
	 * @return Vector
	 */
	public Vector getChannels( int portNumber ) {
		Vector vector = new Vector();

		int l = 0;
		// Channels are read in order from 0 and stop at the first gap, at most 32. A gap at
		// channel k hides the channels after it.
		do {
			ChannelInfo channelinfo = getChannel( portNumber, l );
			if ( channelinfo == null )
				break;
			vector.add( channelinfo );
		} while ( ++l < 32 );
		return vector;
	}

	public boolean canAddGroup() {
		return channelGroups.size() < 31;
	}

	/**
	 * gets a channel by index
	 * 
	 * @param channelIndex
	 * @return ChannelInfo
	 */
	public ChannelInfo getChannelByIndex( int channelIndex ) {
		return (ChannelInfo) channelsByNumber.get( new Integer( channelIndex ) );
	}

	/**
	 * converts to channel index
	 * 
	 * @param portNumber
	 * @param channelNumber
	 * @return int
	 */
	public static int toChannelIndex( int portNumber, int channelNumber ) {
		// Each port gets a block of 100 channel indexes. For example, port 2, channel 5 gives 5000
		// + 200 + 5 = 5205.
		return 5000 + portNumber * 100 + channelNumber;
	}

	/**
	 * Converts the port number to its first channel
	 * 
	 * @param portNumber
	 * @return int
	 */
	public static int toBaseChannelIndex( int portNumber ) {
		// This is 5000 + portNumber, not 5000 + portNumber * 100, so it differs from
		// toChannelIndex(portNumber, 0) for any port other than 0.
		return 5000 + portNumber;
	}

	/**
	 * creates a new group
	 * 
	 * @param channelList
	 * @param name
	 * @param portNumber
	 * @param encoding
	 * @return ChannelGroup
	 */
	public ChannelGroup createGroup( Vector channelList, String name, int portNumber, Integer encoding )
		throws Exception
	{
		// allocateGroupNumber takes a group type and uses this port number as that type.
		int groupNumber = allocateGroupNumber( portNumber );
		if ( groupNumber == -1 )
			throw new Exception( "Could not allocate a new group number on port " + portNumber );
		VarBind varbind = new VarBind( ".1.3.6.1.2.1.10.82.3.1.4." + groupNumber );
		// The row is created with Create_and_Wait first, so the bitmap, the encoding and the name
		// can be set before it is used.
		varbind.setValue( ROW_CREATE_AND_WAIT );
		session.sendSet( varbind );
		VarBind varbind1 = new VarBind( ".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.1." + groupNumber );
		varbind1.setValue( toBitmap( channelList ) );
		session.sendSet( varbind1 );
		if ( encoding != null ) {
			VarBind varbind3 = new VarBind( ".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.2." + groupNumber );
			varbind3.setValue( encoding );
			session.sendSet( varbind3 );
		}
		VarBind varbind2 = new VarBind( ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + groupNumber );
		varbind2.setValue( name );
		session.sendSet( varbind2 );
		// Then the row is made active: loadGroups takes only active rows as groups.
		varbind.setValue( new Integer( 1 ) );
		session.sendSet( varbind );
		VarBind temp = new VarBind( ".1.3.6.1.2.1.31.1.1.1.1." + groupNumber );
		// The ifName is read back after the row is created, because the device assigns it.
		String ifName = (String) session.sendGet( temp ).getValue();

		ChannelGroup channelgroup = new ChannelGroup( this, groupNumber, ifName, name, encoding, false );
		channelgroup.addChannels( channelList );
		channelGroups.add( channelgroup );

		groupsByNumber.put( new Integer( groupNumber ), channelgroup );
		groupsByName.put( name, channelgroup );

		return channelgroup;
	}

	/**
	 * Updates information on a Channel Group
	 * 
	 * @param channelgroup
	 * @param channels
	 * @param channelGroupType
	 * @param s
	 * @param speedFactor
	 */
	public void updateGroup( ChannelGroup channelgroup, Vector channels, Integer channelGroupType, String s,
		Integer speedFactor ) throws Exception
	{
		int l = channelgroup.getGroupKey();
		Vector vector = new Vector();
		if ( channels != null ) {
			VarBind varbind = new VarBind( ".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.1." + l );
			varbind.setValue( toBitmap( channels ) );
			vector.add( varbind );
		}
		if ( channelGroupType != null ) {
			VarBind varbind1 = new VarBind( ".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.2." + l );
			varbind1.setValue( channelGroupType );
			vector.add( varbind1 );
		}
		if ( s != null ) {
			VarBind varbind2 = new VarBind( ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + l );
			varbind2.setValue( s );
			vector.add( varbind2 );
		}
		if ( speedFactor != null ) {
			VarBind speedFactorVB = new VarBind( ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14." + l );
			speedFactorVB.setValue( speedFactor );
			vector.add( speedFactorVB );
		}
		// All the fields go out in one Set request. The local group object changes only if that
		// send returns without throwing.
		session.send( SnmpRequest.setRequest( vector ) );

		if ( s != null ) channelgroup.setName( s );
		if ( channels != null ) channelgroup.setChannels( channels );
		// Every caller passes the speed factor as channelGroupType (sent to .1.2.1.2) and the
		// encapsulation as speedFactor (sent to .14), so the group takes them the same way round.
		if ( channelGroupType != null ) channelgroup.setSpeedFactor( channelGroupType );
		if ( speedFactor != null ) channelgroup.setEncoding( speedFactor );
	}

	/**
	 * converts the channel list to a bitmap
	 * 
	 * @param channelList
	 * @return byte[]
	 */
	public byte[] toBitmap( Vector channelList ) {
		// Bits are set at each channel's position within the port, such as 5 for 5205, as
		// loadChannels reads bits 0 to 31.
		BitVector bitvector = new BitVector( new Integer( 0 ) );
		for ( int j = 0; j < channelList.size(); j++ )
			bitvector.setBit( ( (ChannelInfo) channelList.get( j ) ).getChannelIndex(), true );

		return bitvector.getBytes();
	}

	/**
	 * destroys a group and frees the number
	 */
	public void deleteGroup( ChannelGroup channelgroup ) throws Exception {
		VarBind varbind = new VarBind( ".1.3.6.1.2.1.10.82.3.1.4." + channelgroup.getGroupKey() );
		varbind.setValue( ROW_DESTROY );
		// The device row is destroyed first. The local maps are cleared only if that set succeeds.
		session.sendSet( varbind );
		Vector vector = channelgroup.getChannels();

		for ( int j = 0; j < vector.size(); j++ )
			( (ChannelInfo) vector.get( j ) ).setChannelGroup( null );

		channelGroups.remove( channelgroup );

		groupsByNumber.remove( new Integer( channelgroup.getGroupKey() ) );
		groupsByName.remove( channelgroup.getName() );

	}

	/**
	 * Finds a group
	 * 
	 * @param groupNumber
	 * @return ChannelGroup
	 */
	public ChannelGroup getGroupByNumber( int groupNumber ) {
		return lookupGroup( new Integer( groupNumber ) );
	}

	/**
	 * Looks up a group by its number.
	 */
	public ChannelGroup lookupGroup( Integer groupNumber ) {
		if ( groupNumber == null )
			return null;
		return (ChannelGroup) groupsByNumber.get( groupNumber );
	}

	/**
	 * allocates a new group number
	 * 
	 * @param z
	 * @return int
	 */
	public int allocateGroupNumber( int z ) {
		// The groups of type z are sorted by WAN number first, so the gap search sees them in
		// ascending order.
		List list = getGroupsByType( z );
		Collections.sort( list, new Comparator() {
			public int compare( Object a, Object b ) {
				return Integer.compare( ( (ChannelGroup) a ).getWanNumber(), ( (ChannelGroup) b ).getWanNumber() );
			}
		} );
		int i = -1;
		int j = 0;

		//
		// walk over groups to find an empty number
		//
		for ( int k = 0; k < list.size(); k++ ) {
			ChannelGroup channelgroup = (ChannelGroup) list.get( k );

			// if there's a gap of atleast one
			if ( channelgroup.getWanNumber() - i > 1 )
				return toGroupIndex( z, j );
			//
			// increment
			i = channelgroup.getWanNumber();
			j = i + 1;
		}

		// No gap was found, so the number after the highest is used. That is refused above
		// getMaxGroupNumber (30 by default, 23 for device type 2).
		if ( j > getMaxGroupNumber() )
			return -1;

		return toGroupIndex( z, j );
	}

	/**
	 * gets the max number
	 */
	public int getMaxGroupNumber() {
		return getMaxGroups() - 1;
	}

	/**
	 * Returns the maximum number of groups for a particular device
	 * 
	 * @return int
	 */
	public int getMaxGroups() {
		switch ( deviceType ) {
		case 1:
			return 31;

		case 2:
			return 24;
		}

		return 31;
	}

	/**
	 * Returns a vector with the manager's groups of the given type.
	 * 
	 * @return list
	 */
	public List getGroupsByType( int i ) {
		Vector vector = new Vector();

		for ( int height = 0; height < channelGroups.size(); height++ ) {
			ChannelGroup channelgroup = (ChannelGroup) channelGroups.get( height );

			if ( i == groupTypeOf( channelgroup.getGroupKey() ) )
				vector.add( channelgroup );
		}

		return vector;
	}

	/**
	 * gets the group type
	 * 
	 * @param groupIndex
	 * @return int
	 */
	public static int groupTypeOf( int groupIndex ) {
		// For example, 6105 gives 105 / 100 + 1 = type 2. The thousands digit is dropped.
		return ( groupIndex % 1000 ) / 100 + 1;
	}

	/**
	 * gets the index in the group
	 * 
	 * @param groupIndex
	 * @return int
	 */
	public static int getIndexInGroup( int groupIndex ) {
		return groupIndex % 100;
	}

	/**
	 * converts to channel group index
	 * 
	 * @param groupType
	 * @param indexInGroup
	 * @return int
	 */
	public static int toGroupIndex( int groupType, int indexInGroup ) {
		// For example, type 2 with index 5 gives 6000 + 100 + 5 = 6105, which inverts groupTypeOf
		// and getIndexInGroup.
		return 6000 + ( groupType - 1 ) * 100 + indexInGroup;
	}

	/**
	 * clears all the tables
	 */
	private void clearAll() {
		channels.clear();
		channelsByNumber.clear();
		channelGroups.clear();
		groupsByName.clear();
		groupsByNumber.clear();
	}

	/**
	 * refreshes the Channel Groups
	 * 
	 * @throws Exception
	 */
	public synchronized void loadGroups() throws Exception {
		// Both walks run before any tables are cleared, so a failed walk leaves the old state in
		// place.
		Vector vector = groupWalker.walk();

		Vector vector1 = channelWalker.walk();

		//
		// device type
		loadDeviceType();
		//
		// clear up
		clearAll();
		//
		// load all the channels
		//
		for ( int groupNumber = 0; groupNumber < vector1.size(); groupNumber++ ) {
			Vector vector2 = (Vector) vector1.get( groupNumber );
			VarBind varbind = (VarBind) vector2.get( 0 );
			int oid[] = varbind.getOid().getComponents();
			// The last OID component is the channel index, used as the key in channelsByNumber.
			int name = oid[oid.length - 1];
			ChannelInfo channelinfo = new ChannelInfo( name );

			channels.add( channelinfo );

			channelsByNumber.put( new Integer( name ), channelinfo );
		}

		//
		// create groups
		//
		for ( int i = 0; i < vector.size(); i++ ) {
			Vector vector3 = (Vector) vector.get( i );
			Integer integer = (Integer) ( (VarBind) vector3.get( 0 ) ).getValue();
			Integer integer2 = (Integer) ( (VarBind) vector3.get( 1 ) ).getValue();
			byte abyte0[] = ( (VarBind) vector3.get( 2 ) ).getRawBytes();
			// Only rows with row status 1 become groups. Other rows are skipped.
			if ( integer2.intValue() == 1 ) {
				boolean flag = isGroupEnabled( toBaseChannelIndex( groupTypeOf( integer.intValue() ) ) );
				ChannelGroup channelgroup = new ChannelGroup( this, integer.intValue(), null, flag );
				loadChannels( channelgroup, abyte0 );
				loadGroupMode( channelgroup );
				channelGroups.add( channelgroup );
				groupsByNumber.put( integer, channelgroup );
			}
		}

		//
		// get details
		//
		loadGroupDetails();
	}

	/**
	 * Reads the status code of a group from the device.
	 */
	public void loadGroupMode( ChannelGroup channelgroup ) throws Exception {
		channelgroup.setStatusCode( ( (Integer) session.sendGet(
				new VarBind( ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15." + channelgroup.getGroupKey() ) ).getValue() )
				.intValue() );
	}

	/**
	 * Checks whether the line at the given channel index has the enabled type.
	 */
	public boolean isGroupEnabled( int channelIndex ) throws Exception {
		return ( (Integer) session.sendGet( new VarBind( ".1.3.6.1.2.1.10.18.6.1.5." + channelIndex ) ).getValue() )
				.intValue() == LineTypes.ENABLED.intValue();
	}

	/**
	 * speciy the channel
	 * 
	 * @param g2
	 * @param abyte0
	 */
	private void loadChannels( ChannelGroup g2, byte abyte0[] ) {
		BitVector bitvector = new BitVector( abyte0 );

		for ( int portNumber = 0; portNumber < 32; portNumber++ )
			if ( bitvector.getBit( portNumber ) ) {
				// This uses the same port block layout as toChannelIndex. If the channel is
				// unknown, null is added.
				int pn = 5000 + g2.getPortNumber() * 100 + portNumber;
				g2.addChannel( (ChannelInfo) channelsByNumber.get( new Integer( pn ) ) );
			}

	}

	/**
	 * Loads the device type.
	 */
	public void loadDeviceType() {
		try {
			deviceType = ( (Integer) session.sendGet( new VarBind( ".1.3.6.1.4.1.6889.2.1.6.2.1.1.0" ) ).getValue() ).intValue();
		} catch ( Exception exception ) {
			// Any failure leaves the device type at -1, and getMaxGroups then falls back to 31.
			exception.printStackTrace();
			deviceType = -1;
		}
	}

	/**
	 * loads group information
	 */
	public void loadGroupDetails() throws Exception {
		// Four OIDs are requested for each group, and the reply is read back at offsets 4i to 4i +
		// 3, so the order here and below must match.
		Vector vector = new Vector( channelGroups.size() * 4 );
		for ( int j = 0; j < channelGroups.size(); j++ ) {
			int l = ( (ChannelGroup) channelGroups.get( j ) ).getGroupKey();
			vector.add( new VarBind( ".1.3.6.1.2.1.31.1.1.1.1." + l ) );
			vector.add( new VarBind( ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6." + l ) );
			vector.add( new VarBind( ".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.2." + l ) );
			vector.add( new VarBind( ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14." + l ) );
		}

		SnmpRequest snmprequest = SnmpRequest.getRequest( vector );
		Vector vector1 = session.send( snmprequest ).getVarBinds();
		for ( int i = 0; i < channelGroups.size(); i++ ) {
			ChannelGroup channelgroup = (ChannelGroup) channelGroups.get( i );
			String s = (String) ( (VarBind) vector1.get( 4 * i ) ).getValue();
			String s1 = (String) ( (VarBind) vector1.get( 4 * i + 1 ) ).getValue();
			Integer integer = (Integer) ( (VarBind) vector1.get( 4 * i + 2 ) ).getValue();
			Integer integer2 = (Integer) ( (VarBind) vector1.get( 4 * i + 3 ) ).getValue();
			channelgroup.setName( s1 );
			channelgroup.setBaseName( s );
			// .1.2.1.2 holds the speed factor and .14 the encapsulation, as createGroup,
			// updateGroup and FrameRelaySessionTracker write them.
			channelgroup.setEncoding( integer2 );
			channelgroup.setSpeedFactor( integer );
			// Groups are indexed by name only here, after their names are loaded.
			groupsByName.put( s1, channelgroup );
		}
	}
}

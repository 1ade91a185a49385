/*
 * Holds an SNMPv3 user as strings: name, two passphrases, authentication and privacy protocols,
 * and security level. Equality compares all six fields, and toSecurityParams converts them into a
 * SecurityParamsV3 through the SnmpConfig parsers.
 */
package unnamed;

public class SecurityUser extends UserBase
	{
		/**
		 * Every field starts non-null: empty strings, MD5, DES and NoAuthNoPriv. Constructor
		 * arguments replace only the defaults they are given.
		 */
		public String userName = "", authPassphrase = "", privPassphrase = "", authProtocol = "MD5", privProtocol = "DES", securityLevel = "NoAuthNoPriv";
		public int hashCache = -1;

		public SecurityUser( String userName, String authPassphrase, String privPassphrase )
		{
			// Passes a null level, so the user keeps the default NoAuthNoPriv.
			this( userName, authPassphrase, privPassphrase, null );
		}

		public SecurityUser( String userName, String authPassphrase, String privPassphrase, String securityLevel )
		{
			// Null arguments are skipped, so the defaults stay and equals can compare the fields
			// without null checks.
			if( userName != null ) this.userName = userName;
			if( authPassphrase != null ) this.authPassphrase = authPassphrase;
			if( privPassphrase != null ) this.privPassphrase = privPassphrase;
			if( securityLevel != null ) this.securityLevel = securityLevel;
		}

		public boolean equals( Object obj )
		{
			if( this == obj ) return true;
			if( !(obj instanceof SecurityUser) ) return false;
			SecurityUser secUser = (SecurityUser) obj;
			return userName.equals( secUser.userName ) &&
				authPassphrase.equals( secUser.authPassphrase ) &&
				privPassphrase.equals( secUser.privPassphrase ) &&
				authProtocol.equals( secUser.authProtocol ) &&
				privProtocol.equals( secUser.privProtocol ) &&
				securityLevel.equals( secUser.securityLevel );
		}

		public void setAuthProtocol( String authProtocol )
		{
			this.authProtocol = authProtocol;
		}

		public void setPrivProtocol( String privProtocol )
		{
			this.privProtocol = privProtocol;
		}

		public void setSecurityLevel( String securityLevel )
		{
			this.securityLevel = securityLevel;
			hashCache = -1;
		}

		public int hashCode()
		{
			if( hashCache != -1 )
			{
				String c = "#";
				hashCache = (userName + c + authPassphrase + c + privPassphrase + c + authProtocol + c + privProtocol+ c + securityLevel).hashCode();
			}
			return hashCache;
		}

		public String toString()
		{
			// Only the user name and level are shown; the passphrases and protocols are left out
			// of the text.
			return "User: " + userName + " Security level: " + securityLevel;
		}

		public SecurityParams toSecurityParams() throws Exception
		{
			// The three protocol and level strings are parsed here, and any exception from the
			// SnmpConfig parsers passes on to the caller.
			return new SecurityParamsV3(userName, authPassphrase, privPassphrase, SnmpConfig.parseAuthScheme(authProtocol), SnmpConfig.parsePrivScheme(privProtocol), SnmpConfig.parseSecurityLevel(securityLevel));
		}
	}

/*
 * Turns an index provider into an OID suffix, so index 3 gives ".3".
 */
package unnamed;

public class OidSuffixes {
	public static String oidSuffix(IndexProvider ip) {
		return new StringBuffer().append(".").append(ip.getIndex()).toString();
	}
}

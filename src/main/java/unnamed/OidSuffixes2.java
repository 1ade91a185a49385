/*
 * Holds numeric codes as named Integer constants plus one helper that appends the ".0" instance
 * suffix to a dotted OID string. The values come in runs that restart at 1, so many constants
 * share a value. Each is a separate Integer built with new, so they must be compared with equals
 * or intValue, not ==. ModuleTable uses withInstanceSuffix to turn each base OID into the
 * identifier its rows are bound to.
 */
package unnamed;

public class OidSuffixes2 {

	/**
	 * code1 and code2 both hold 1 but are different objects: code1.equals(code2) is true while
	 * code1 == code2 is false.
	 */
	public static final Integer code1 = new Integer (1);
	public static final Integer code2 = new Integer (1);
	/**
	 * Runs restart the count, as code2 and code3 do with 1 and 2, so a value alone does not tell
	 * which constant it came from.
	 */
	public static final Integer code3 = new Integer (2);
	/**
	 * A run of twelve values, code4 to code15: 1 through 7, then 9 and 10, then 17, 18 and 255,
	 * skipping 8 and 11 to 16.
	 */
	public static final Integer code4 = new Integer (1);
	public static final Integer code5 = new Integer (2);
	public static final Integer code6 = new Integer (3);
	public static final Integer code7 = new Integer (4);
	public static final Integer code8 = new Integer (5);
	public static final Integer code9 = new Integer (6);
	public static final Integer code10 = new Integer (7);
	public static final Integer code11 = new Integer (9);
	public static final Integer code12 = new Integer (10);
	public static final Integer code13 = new Integer (17);
	public static final Integer code14 = new Integer (18);
	/**
	 * 255 appears here and again as code75, code125 and code128, each time closing a run.
	 */
	public static final Integer code15 = new Integer (255);
	/**
	 * code16 to code21 are three 1, 2 pairs.
	 */
	public static final Integer code16 = new Integer (1);
	public static final Integer code17 = new Integer (2);
	public static final Integer code18 = new Integer (1);
	public static final Integer code19 = new Integer (2);
	public static final Integer code20 = new Integer (1);
	public static final Integer code21 = new Integer (2);
	/**
	 * code22 to code25 count 1 to 4.
	 */
	public static final Integer code22 = new Integer (1);
	public static final Integer code23 = new Integer (2);
	public static final Integer code24 = new Integer (3);
	public static final Integer code25 = new Integer (4);
	/**
	 * code26 to code59 are seventeen 1, 2 pairs.
	 */
	public static final Integer code26 = new Integer (1);
	public static final Integer code27 = new Integer (2);
	public static final Integer code28 = new Integer (1);
	public static final Integer code29 = new Integer (2);
	public static final Integer code30 = new Integer (1);
	public static final Integer code31 = new Integer (2);
	public static final Integer code32 = new Integer (1);
	public static final Integer code33 = new Integer (2);
	public static final Integer code34 = new Integer (1);
	public static final Integer code35 = new Integer (2);
	public static final Integer code36 = new Integer (1);
	public static final Integer code37 = new Integer (2);
	public static final Integer code38 = new Integer (1);
	public static final Integer code39 = new Integer (2);
	public static final Integer code40 = new Integer (1);
	public static final Integer code41 = new Integer (2);
	public static final Integer code42 = new Integer (1);
	public static final Integer code43 = new Integer (2);
	public static final Integer code44 = new Integer (1);
	public static final Integer code45 = new Integer (2);
	public static final Integer code46 = new Integer (1);
	public static final Integer code47 = new Integer (2);
	public static final Integer code48 = new Integer (1);
	public static final Integer code49 = new Integer (2);
	public static final Integer code50 = new Integer (1);
	public static final Integer code51 = new Integer (2);
	public static final Integer code52 = new Integer (1);
	public static final Integer code53 = new Integer (2);
	public static final Integer code54 = new Integer (1);
	public static final Integer code55 = new Integer (2);
	public static final Integer code56 = new Integer (1);
	public static final Integer code57 = new Integer (2);
	public static final Integer code58 = new Integer (1);
	public static final Integer code59 = new Integer (2);
	/**
	 * Two 1, 2, 3 triples follow: code60 to code62 and code63 to code65.
	 */
	public static final Integer code60 = new Integer (1);
	public static final Integer code61 = new Integer (2);
	public static final Integer code62 = new Integer (3);
	public static final Integer code63 = new Integer (1);
	public static final Integer code64 = new Integer (2);
	public static final Integer code65 = new Integer (3);
	/**
	 * code66 to code74 count 1 to 9 without gaps, then code75 is 255.
	 */
	public static final Integer code66 = new Integer (1);
	public static final Integer code67 = new Integer (2);
	public static final Integer code68 = new Integer (3);
	public static final Integer code69 = new Integer (4);
	public static final Integer code70 = new Integer (5);
	public static final Integer code71 = new Integer (6);
	public static final Integer code72 = new Integer (7);
	public static final Integer code73 = new Integer (8);
	public static final Integer code74 = new Integer (9);
	public static final Integer code75 = new Integer (255);
	/**
	 * code76 to code93 are nine 1, 2 pairs, and the run ends with code94 to code96 counting 1, 2,
	 * 3.
	 */
	public static final Integer code76 = new Integer (1);
	public static final Integer code77 = new Integer (2);
	public static final Integer code78 = new Integer (1);
	public static final Integer code79 = new Integer (2);
	public static final Integer code80 = new Integer (1);
	public static final Integer code81 = new Integer (2);
	public static final Integer code82 = new Integer (1);
	public static final Integer code83 = new Integer (2);
	public static final Integer code84 = new Integer (1);
	public static final Integer code85 = new Integer (2);
	public static final Integer code86 = new Integer (1);
	public static final Integer code87 = new Integer (2);
	public static final Integer code88 = new Integer (1);
	public static final Integer code89 = new Integer (2);
	public static final Integer code90 = new Integer (1);
	public static final Integer code91 = new Integer (2);
	public static final Integer code92 = new Integer (1);
	public static final Integer code93 = new Integer (2);
	public static final Integer code94 = new Integer (1);
	public static final Integer code95 = new Integer (2);
	public static final Integer code96 = new Integer (3);
	/**
	 * code97 to code124 are fourteen 1, 2 pairs before the 255 in code125.
	 */
	public static final Integer code97 = new Integer (1);
	public static final Integer code98 = new Integer (2);
	public static final Integer code99 = new Integer (1);
	public static final Integer code100 = new Integer (2);
	public static final Integer code101 = new Integer (1);
	public static final Integer code102 = new Integer (2);
	public static final Integer code103 = new Integer (1);
	public static final Integer code104 = new Integer (2);
	public static final Integer code105 = new Integer (1);
	public static final Integer code106 = new Integer (2);
	public static final Integer code107 = new Integer (1);
	public static final Integer code108 = new Integer (2);
	public static final Integer code109 = new Integer (1);
	public static final Integer code110 = new Integer (2);
	public static final Integer code111 = new Integer (1);
	public static final Integer code112 = new Integer (2);
	public static final Integer code113 = new Integer (1);
	public static final Integer code114 = new Integer (2);
	public static final Integer code115 = new Integer (1);
	public static final Integer code116 = new Integer (2);
	public static final Integer code117 = new Integer (1);
	public static final Integer code118 = new Integer (2);
	public static final Integer code119 = new Integer (1);
	public static final Integer code120 = new Integer (2);
	public static final Integer code121 = new Integer (1);
	public static final Integer code122 = new Integer (2);
	public static final Integer code123 = new Integer (1);
	public static final Integer code124 = new Integer (2);
	public static final Integer code125 = new Integer (255);
	/**
	 * code126 and code127 are 1 and 2, then code128 is 255.
	 */
	public static final Integer code126 = new Integer (1);
	public static final Integer code127 = new Integer (2);
	public static final Integer code128 = new Integer (255);
	/**
	 * code129 to code131 count 1 to 3; code132 to code137 are three more 1, 2 pairs.
	 */
	public static final Integer code129 = new Integer (1);
	public static final Integer code130 = new Integer (2);
	public static final Integer code131 = new Integer (3);
	public static final Integer code132 = new Integer (1);
	public static final Integer code133 = new Integer (2);
	public static final Integer code134 = new Integer (1);
	public static final Integer code135 = new Integer (2);
	public static final Integer code136 = new Integer (1);
	public static final Integer code137 = new Integer (2);
	
	/**
	 * Appends ".0", the SNMP scalar instance suffix, to the given OID, so
	 * ".1.3.6.1.4.1.6889.2.9.1.1.2" becomes ".1.3.6.1.4.1.6889.2.9.1.1.2.0". StringBuffer appends
	 * a null argument as the text "null", and input ending in a dot gets two dots.
	 */
	public static String withInstanceSuffix(String oid) {
		return new StringBuffer().append(oid).append(".0").toString();		
	}
	
}

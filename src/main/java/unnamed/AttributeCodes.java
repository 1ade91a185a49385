/*
 * Holds shared Integer constants: runs of four-digit codes (2504 to 2510, 2522 to 2528, 2540 to
 * 2549), many small values, and named values for Power over Ethernet port status, power class and
 * detection, interface type and interface administrative status. The fields are static and final,
 * set once when the class is loaded, and the class has no methods. Each is built with new Integer,
 * so it is its own object even where another field holds the same number; compare them with equals
 * or by unboxing, since code1 == code1_2 is false though both hold 1.
 */
package unnamed;

/**
 * Callers read the fields by class name; an instance of this class carries no state of its own.
 */
public class AttributeCodes {
	/**
	 * Each of the three four-digit runs has no gaps, while numbers between them, such as 2511 to
	 * 2521, have no field here.
	 */
	public static final Integer code2504 = new Integer(2504);
	public static final Integer code2505 = new Integer(2505);
	public static final Integer code2506 = new Integer(2506);
	public static final Integer code2507 = new Integer(2507);
	public static final Integer code2508 = new Integer(2508);
	public static final Integer code2509 = new Integer(2509);
	public static final Integer code2510 = new Integer(2510);
	public static final Integer code2522 = new Integer(2522);
	public static final Integer code2523 = new Integer(2523);
	public static final Integer code2524 = new Integer(2524);
	public static final Integer code2525 = new Integer(2525);
	public static final Integer code2526 = new Integer(2526);
	public static final Integer code2527 = new Integer(2527);
	public static final Integer code2528 = new Integer(2528);
	public static final Integer code2540 = new Integer(2540);
	public static final Integer code2541 = new Integer(2541);
	public static final Integer code2542 = new Integer(2542);
	public static final Integer code2543 = new Integer(2543);
	public static final Integer code2544 = new Integer(2544);
	public static final Integer code2545 = new Integer(2545);
	public static final Integer code2546 = new Integer(2546);
	public static final Integer code2547 = new Integer(2547);
	public static final Integer code2548 = new Integer(2548);
	public static final Integer code2549 = new Integer(2549);
	/**
	 * From here numbers repeat under suffixed names: code1, code1_2 and so on up to code1_13 all
	 * hold 1, so a value read back cannot tell which of these fields it came from.
	 */
	public static final Integer code3 = new Integer(3);
	public static final Integer code4 = new Integer(4);
	public static final Integer code1 = new Integer(1);
	public static final Integer code2 = new Integer(2);
	public static final Integer code1_2 = new Integer(1);
	public static final Integer code2_2 = new Integer(2);
	public static final Integer code3_2 = new Integer(3);
	public static final Integer code4_2 = new Integer(4);
	public static final Integer code5 = new Integer(5);
	public static final Integer code6 = new Integer(6);
	public static final Integer code1_3 = new Integer(1);
	public static final Integer code2_3 = new Integer(2);
	public static final Integer code3_3 = new Integer(3);
	public static final Integer code4_3 = new Integer(4);
	public static final Integer code5_2 = new Integer(5);
	public static final Integer code2_4 = new Integer(2);
	public static final Integer code3_4 = new Integer(3);
	public static final Integer code5_3 = new Integer(5);
	public static final Integer code6_2 = new Integer(6);
	public static final Integer code62 = new Integer(62);
	public static final Integer code18 = new Integer(18);
	public static final Integer code19 = new Integer(19);
	public static final Integer code1_4 = new Integer(1);
	public static final Integer code2_5 = new Integer(2);
	public static final Integer code1_5 = new Integer(1);
	public static final Integer code2_6 = new Integer(2);
	public static final Integer code1_6 = new Integer(1);
	public static final Integer code2_7 = new Integer(2);
	public static final Integer code2_8 = new Integer(2);
	public static final Integer code3_6 = new Integer(3);
	public static final Integer code4_4 = new Integer(4);
	public static final Integer code5_4 = new Integer(5);
	public static final Integer code1_7 = new Integer(1);
	public static final Integer code2_9 = new Integer(2);
	public static final Integer code3_7 = new Integer(3);
	public static final Integer code5_5 = new Integer(5);
	public static final Integer code1_8 = new Integer(1);
	public static final Integer code2_10 = new Integer(2);
	public static final Integer code4_5 = new Integer(4);
	/**
	 * With code1_8, code2_10 and code4_5 just above, these give 1, 2, 4, 8, 16, 32 and 64, each a
	 * single distinct bit; all seven together add up to 127.
	 */
	public static final Integer code8 = new Integer(8);
	public static final Integer code16 = new Integer(16);
	public static final Integer code32 = new Integer(32);
	public static final Integer code64 = new Integer(64);
	public static final Integer code1_9 = new Integer(1);
	public static final Integer code2_11 = new Integer(2);
	public static final Integer code3_8 = new Integer(3);
	public static final Integer code4_6 = new Integer(4);
	public static final Integer code1_10 = new Integer(1);
	public static final Integer code2_12 = new Integer(2);
	/**
	 * code255 closes a short run of 1 and 2, and code255_2 below closes the run 1 to 9 in the same
	 * way.
	 */
	public static final Integer code255 = new Integer(255);
	public static final Integer code1_11 = new Integer(1);
	public static final Integer code2_13 = new Integer(2);
	public static final Integer code1_12 = new Integer(1);
	public static final Integer code2_14 = new Integer(2);
	public static final Integer code3_9 = new Integer(3);
	public static final Integer code4_7 = new Integer(4);
	public static final Integer code5_6 = new Integer(5);
	public static final Integer code6_3 = new Integer(6);
	public static final Integer code7 = new Integer(7);
	public static final Integer code8_2 = new Integer(8);
	public static final Integer code9 = new Integer(9);
	public static final Integer code255_2 = new Integer(255);
	public static final Integer code1_13 = new Integer(1);
	public static final Integer code2_15 = new Integer(2);
	public static final Integer code2_16 = new Integer(2);
	public static final Integer code4_8 = new Integer(4);
	public static final Integer code6_4 = new Integer(6);
	public static final Integer code8_3 = new Integer(8);

	/** Written to a Power over Ethernet port's status object to clear it. */
	public static final Integer statusValue = new Integer(1);
	/** Power status of a Power over Ethernet port, beyond PoeValues' ok and under current. */
	public static final Integer powerOverCurrentValue = new Integer(3);
	/**
	 * Next power status after powerOverCurrentValue, one higher at 4.
	 */
	public static final Integer powerBothValue = new Integer(4);
	/** Power classification of a Power over Ethernet port, class 0 to 4. */
	public static final Integer class0Value = new Integer(1);
	/**
	 * Each class value is the class number plus one, so class 3 is stored as 4; class5Value, at 6,
	 * lies past the 0 to 4 range named above.
	 */
	public static final Integer class1Value = new Integer(2);
	public static final Integer class2Value = new Integer(3);
	public static final Integer class3Value = new Integer(4);
	public static final Integer class4Value = new Integer(5);
	public static final Integer class5Value = new Integer(6);
	/** Detection status of a Power over Ethernet port. */
	public static final Integer detectionOffValue = new Integer(1);
	/**
	 * Searching through fault take 2 to 4 and deny low priority takes 6; no field holds 5, so a
	 * reported 5 matches none of these.
	 */
	public static final Integer detectionSearchingValue = new Integer(2);
	public static final Integer detectionDeliveringValue = new Integer(3);
	public static final Integer detectionFaultValue = new Integer(4);
	public static final Integer detectionDenyLowPriorityValue = new Integer(6);
	/** Interface type (ifType) of a 10 and of a 100 Mbit Ethernet port. */
	public static final Integer ethernet10Value = new Integer(6);
	/**
	 * The same numbers 6 and 62 also appear as code6 and code62 above, as separate objects.
	 */
	public static final Integer ethernet100Value = new Integer(62);
	/** Administrative status of an interface (ifAdminStatus). */
	public static final Integer ifAdminUpValue = new Integer(1);
	/**
	 * ifAdminUpValue, statusValue, detectionOffValue and class0Value all hold 1, and
	 * ifAdminDownValue and detectionSearchingValue hold 2; only the field names tell these sets
	 * apart.
	 */
	public static final Integer ifAdminDownValue = new Integer(2);
}

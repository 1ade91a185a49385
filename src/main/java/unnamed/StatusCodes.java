/*
 * Holds Integer status codes as public static final fields of a class, so callers reach them by
 * class name rather than through an implemented interface. The fields start with four-digit codes,
 * then run 11 to 27, then 254 and 255, then short runs of 1 to 3 separated by 255, and end with 0
 * and more small values. Each field is a new Integer, so fields of equal value are distinct
 * objects and must be compared with equals.
 */
package unnamed;

public class StatusCodes {
	public static final Integer code2501 = new Integer(2501);
	public static final Integer code2502 = new Integer(2502);
	public static final Integer code2504 = new Integer(2504);
	public static final Integer code2505 = new Integer(2505);
	public static final Integer code2507 = new Integer(2507);
	public static final Integer code2510 = new Integer(2510);
	public static final Integer code2511 = new Integer(2511);
	public static final Integer code2512 = new Integer(2512);
	public static final Integer code2513 = new Integer(2513);
	public static final Integer code2514 = new Integer(2514);
	public static final Integer code2800 = new Integer(2800);
	/**
	 * 11 to 27 follow with no gap; 254 and 255 after them are the top two values an unsigned byte
	 * can hold.
	 */
	public static final Integer code11 = new Integer(11);
	public static final Integer code12 = new Integer(12);
	public static final Integer code13 = new Integer(13);
	public static final Integer code14 = new Integer(14);
	public static final Integer code15 = new Integer(15);
	public static final Integer code16 = new Integer(16);
	public static final Integer code17 = new Integer(17);
	public static final Integer code18 = new Integer(18);
	public static final Integer code19 = new Integer(19);
	public static final Integer code20 = new Integer(20);
	public static final Integer code21 = new Integer(21);
	public static final Integer code22 = new Integer(22);
	public static final Integer code23 = new Integer(23);
	public static final Integer code24 = new Integer(24);
	public static final Integer code25 = new Integer(25);
	public static final Integer code26 = new Integer(26);
	public static final Integer code27 = new Integer(27);
	public static final Integer code254 = new Integer(254);
	public static final Integer code255 = new Integer(255);
	/**
	 * Here 255 separates the short runs: 1 and 2, then 255, then 1 to 3 and 255, twice over. The
	 * value 255 by itself therefore does not identify which run it ends.
	 */
	public static final Integer code1 = new Integer(1);
	public static final Integer code2 = new Integer(2);
	public static final Integer code255_2 = new Integer(255);
	public static final Integer code1_2 = new Integer(1);
	public static final Integer code2_2 = new Integer(2);
	public static final Integer code3 = new Integer(3);
	public static final Integer code255_3 = new Integer(255);
	public static final Integer code1_3 = new Integer(1);
	public static final Integer code2_3 = new Integer(2);
	public static final Integer code3_2 = new Integer(3);
	public static final Integer code255_4 = new Integer(255);
	public static final Integer code1_4 = new Integer(1);
	public static final Integer code2_4 = new Integer(2);
	public static final Integer code1_5 = new Integer(1);
	public static final Integer code2_5 = new Integer(2);
	public static final Integer code3_3 = new Integer(3);
	public static final Integer code1_6 = new Integer(1);
	public static final Integer code2_6 = new Integer(2);
	public static final Integer code3_4 = new Integer(3);
	/**
	 * code0 is the only field holding 0 in any of these constant sets.
	 */
	public static final Integer code0 = new Integer(0);
	public static final Integer code1_7 = new Integer(1);
	public static final Integer code1_8 = new Integer(1);
	public static final Integer code2_7 = new Integer(2);
	public static final Integer code3_5 = new Integer(3);
}

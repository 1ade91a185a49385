/*
 * Shares Integer parameter codes through an interface, so every field is implicitly public, static
 * and final and is available unqualified to implementing classes. A run of 1 to 23 comes first,
 * then 255, 34 and 255 again, then four-digit codes from 2501 to 2800. Runs of small values follow
 * that repeat earlier numbers under suffixed names, and the file ends with two named pairs for
 * port mode and classification. Each field is a separate object from new Integer, so two fields
 * with the same number are equal only through equals or unboxing.
 */
package unnamed;

public interface ParameterCodes {
	Integer code1 = new Integer(1);
	Integer code2 = new Integer(2);
	Integer code3 = new Integer(3);
	Integer code4 = new Integer(4);
	Integer code5 = new Integer(5);
	Integer code6 = new Integer(6);
	Integer code7 = new Integer(7);
	Integer code8 = new Integer(8);
	Integer code9 = new Integer(9);
	Integer code10 = new Integer(10);
	Integer code11 = new Integer(11);
	Integer code12 = new Integer(12);
	Integer code13 = new Integer(13);
	Integer code14 = new Integer(14);
	Integer code15 = new Integer(15);
	Integer code16 = new Integer(16);
	Integer code17 = new Integer(17);
	Integer code18 = new Integer(18);
	Integer code19 = new Integer(19);
	Integer code20 = new Integer(20);
	Integer code21 = new Integer(21);
	Integer code22 = new Integer(22);
	Integer code23 = new Integer(23);
	Integer code255 = new Integer(255);
	Integer code34 = new Integer(34);
	Integer code255_2 = new Integer(255);
	/**
	 * The four-digit codes are not contiguous: 2501, 2502, 2504, 2505, 2507, 2510 to 2514, 2517,
	 * 2518 and 2800. StatusCodes declares the same numbers except 2517 and 2518, as its own
	 * separate objects.
	 */
	Integer code2501 = new Integer(2501);
	Integer code2502 = new Integer(2502);
	Integer code2504 = new Integer(2504);
	Integer code2505 = new Integer(2505);
	Integer code2507 = new Integer(2507);
	Integer code2510 = new Integer(2510);
	Integer code2511 = new Integer(2511);
	Integer code2512 = new Integer(2512);
	Integer code2513 = new Integer(2513);
	Integer code2514 = new Integer(2514);
	Integer code2517 = new Integer(2517);
	Integer code2518 = new Integer(2518);
	Integer code2800 = new Integer(2800);
	Integer code1_2 = new Integer(1);
	Integer code2_2 = new Integer(2);
	Integer code1_8 = new Integer(1);
	Integer code2_4 = new Integer(2);
	/**
	 * The count restarts at 1 and climbs without a gap to 33, then jumps to 40 and runs to 58; 34
	 * to 39 are absent from this run, and 34 appears only as code34 above.
	 */
	Integer code1_3 = new Integer(1);
	Integer code2_3 = new Integer(2);
	Integer code3_2 = new Integer(3);
	Integer code4_2 = new Integer(4);
	Integer code5_2 = new Integer(5);
	Integer code6_2 = new Integer(6);
	Integer code7_2 = new Integer(7);
	Integer code8_2 = new Integer(8);
	Integer code9_2 = new Integer(9);
	Integer code10_2 = new Integer(10);
	Integer code11_2 = new Integer(11);
	Integer code12_2 = new Integer(12);
	Integer code13_2 = new Integer(13);
	Integer code14_2 = new Integer(14);
	Integer code15_2 = new Integer(15);
	Integer code16_2 = new Integer(16);
	Integer code17_2 = new Integer(17);
	Integer code18_2 = new Integer(18);
	Integer code19_2 = new Integer(19);
	Integer code20_2 = new Integer(20);
	Integer code21_2 = new Integer(21);
	Integer code22_2 = new Integer(22);
	Integer code23_2 = new Integer(23);
	Integer code24 = new Integer(24);
	Integer code25 = new Integer(25);
	Integer code26 = new Integer(26);
	Integer code27 = new Integer(27);
	Integer code28 = new Integer(28);
	Integer code29 = new Integer(29);
	Integer code30 = new Integer(30);
	Integer code31 = new Integer(31);
	Integer code32 = new Integer(32);
	Integer code33 = new Integer(33);
	Integer code40 = new Integer(40);
	Integer code41 = new Integer(41);
	Integer code42 = new Integer(42);
	Integer code43 = new Integer(43);
	Integer code44 = new Integer(44);
	Integer code45 = new Integer(45);
	Integer code46 = new Integer(46);
	Integer code47 = new Integer(47);
	Integer code48 = new Integer(48);
	Integer code49 = new Integer(49);
	Integer code50 = new Integer(50);
	Integer code51 = new Integer(51);
	Integer code52 = new Integer(52);
	Integer code53 = new Integer(53);
	Integer code54 = new Integer(54);
	Integer code55 = new Integer(55);
	Integer code56 = new Integer(56);
	Integer code57 = new Integer(57);
	Integer code58 = new Integer(58);
	Integer code1_4 = new Integer(1);
	Integer code2_5 = new Integer(2);
	Integer code1_5 = new Integer(1);
	Integer code2_6 = new Integer(2);
	Integer code1_6 = new Integer(1);
	Integer code2_7 = new Integer(2);
	Integer code1_7 = new Integer(1);
	Integer code2_8 = new Integer(2);
	Integer code3_3 = new Integer(3);
	Integer code4_3 = new Integer(4);
	Integer code2_9 = new Integer(2);
	Integer code4_4 = new Integer(4);
	Integer code1_9 = new Integer(1);
	Integer code2_10 = new Integer(2);
	/** Administrative status of a port (81.9.1.1.10): enable, disable. */
	Integer modeOptionOneCode = new Integer(1);
	Integer modeOptionTwoCode = new Integer(2);
	/** Classification of a port (81.9.1.1.22): regular, valuable. */
	Integer classificationRegularCode = new Integer(1);
	Integer classificationValuableCode = new Integer(2);
}

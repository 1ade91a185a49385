/*
 * Collects Integer constants in an interface, so each field is implicitly public, static and
 * final, and a class implementing the interface can use the names unqualified. The groups, split
 * by blank lines, count up from 1 and reuse earlier numbers under suffixed names; for example,
 * flag1 through flag1_12 all hold 1. Each field is a separate new Integer object, so equal numbers
 * must be compared with equals.
 */
package unnamed;

public interface FlagValues {
	Integer flag1 = new Integer(1);
	Integer flag2 = new Integer(2);
	Integer flag3 = new Integer(3);
	Integer flag4 = new Integer(4);
	Integer flag5 = new Integer(5);
	Integer flag6 = new Integer(6);
	Integer flag7 = new Integer(7);
	Integer flag8 = new Integer(8);
	Integer flag9 = new Integer(9);
	Integer flag10 = new Integer(10);
	Integer flag11 = new Integer(11);
	
	
	Integer flag1_2 = new Integer(1);
	Integer flag2_2 = new Integer(2);
	Integer flag3_2 = new Integer(3);
	Integer flag4_2 = new Integer(4);
	Integer flag5_2 = new Integer(5);
	Integer flag6_2 = new Integer(6);
	Integer flag7_2 = new Integer(7);
	
	Integer flag1_3 = new Integer(1);
	Integer flag2_3 = new Integer(2);
	Integer flag3_3 = new Integer(3);
	Integer flag4_3 = new Integer(4);
	Integer flag5_3 = new Integer(5);
	Integer flag6_3 = new Integer(6);
	Integer flag7_3 = new Integer(7);
	Integer flag8_2 = new Integer(8);
	
	Integer flag1_4 = new Integer(1);
	Integer flag2_4 = new Integer(2);
	Integer flag3_4 = new Integer(3);
	Integer flag4_4 = new Integer(4);
	Integer flag5_4 = new Integer(5);
	Integer flag6_4 = new Integer(6);
	
	Integer flag1_5 = new Integer(1);
	Integer flag2_5 = new Integer(2);
	Integer flag3_5 = new Integer(3);
	Integer flag4_5 = new Integer(4);
	Integer flag5_5 = new Integer(5);
	
	Integer flag1_6 = new Integer(1);
	Integer flag2_6 = new Integer(2);
	Integer flag3_6 = new Integer(3);
	
	/**
	 * This group skips 3, 5 and 7, holding 1, 2, 4, 6 and 8.
	 */
	Integer flag1_7 = new Integer(1);
	Integer flag2_7 = new Integer(2);
	Integer flag4_7 = new Integer(4);
	Integer flag6_5 = new Integer(6);
	Integer flag8_4 = new Integer(8);
	
	Integer flag1_10 = new Integer(1);
	Integer flag2_11 = new Integer(2);
	
	/**
	 * Unlike the groups that count by one, this group holds 1, 2, 4, 8, 16, 32 and 64, each a
	 * single distinct bit.
	 */
	Integer flag1_11 = new Integer(1);
	Integer flag2_8 = new Integer(2);
	Integer flag4_6 = new Integer(4);
	Integer flag8_3 = new Integer(8);
	Integer flag16 = new Integer(16);
	Integer flag32 = new Integer(32);
	Integer flag64 = new Integer(64);
	
	Integer flag1_8 = new Integer(1);
	Integer flag2_9 = new Integer(2);
	Integer flag3_7 = new Integer(3);
	
	Integer flag1_9 = new Integer(1);
	Integer flag2_10 = new Integer(2);
	
	Integer flag1_12 = new Integer(1);
	Integer flag2_12 = new Integer(2);
}

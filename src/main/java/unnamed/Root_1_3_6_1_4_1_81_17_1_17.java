package unnamed;

import jaltatia.p330dm.element.StackP330;

/**
 * Typed root for the table at OID 1.3.6.1.4.1.81.17.1.17.
 */
public class Root_1_3_6_1_4_1_81_17_1_17 extends StackP330 { }

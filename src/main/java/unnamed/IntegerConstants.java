/*
 * Declares boxed Integer constants in an interface, so any class that implements it can use the
 * names unqualified. Each field is implicitly public, static and final. Each is created with new
 * Integer, which gives a distinct object even where the number repeats, as with the four fields
 * holding 255. The later fields carry named flow control, duplex, spanning tree and
 * auto-negotiation codes, while the long run of lettered fields is named only by value.
 */
package unnamed;

public interface IntegerConstants {
  /**
   * Compare these with equals or intValue, not ==: value254A and value254B both hold 254, yet
   * value254A == value254B is false because each new Integer allocates its own object.
   */
  public static final Integer value254A = new Integer(254);
  
  public static final Integer value255A = new Integer(255);
  
  public static final Integer value254B = new Integer(254);
  
  public static final Integer value255B = new Integer(255);
  
  /**
   * The 1 and 2 values repeat with letters from A onward, for example value1A and value2A, then
   * value1B and value2B, and the letter only keeps the names unique.
   */
  public static final Integer value1A = new Integer(1);
  
  public static final Integer value2A = new Integer(2);
  
  public static final Integer value255C = new Integer(255);
  
  public static final Integer value1B = new Integer(1);
  
  public static final Integer value2B = new Integer(2);
  
  public static final Integer value255D = new Integer(255);
  
  public static final Integer value1C = new Integer(1);
  
  public static final Integer value2C = new Integer(2);
  
  public static final Integer value3A = new Integer(3);
  
  public static final Integer value4A = new Integer(4);

  public static final Integer value5A = new Integer(5);

  public static final Integer value6A = new Integer(6);

  public static final Integer value7A = new Integer(7);

  public static final Integer value8A = new Integer(8);

  public static final Integer value9A = new Integer(9);

  public static final Integer value10A = new Integer(10);

  public static final Integer value1D = new Integer(1);
  
  public static final Integer value2D = new Integer(2);
  
  public static final Integer value1E = new Integer(1);
  
  public static final Integer value2E = new Integer(2);
  
  public static final Integer value1F = new Integer(1);
  
  public static final Integer value2F = new Integer(2);
  
  public static final Integer value1G = new Integer(1);
  
  public static final Integer value2G = new Integer(2);

  public static final Integer value1H = new Integer(1);

  public static final Integer value2H = new Integer(2);

  public static final Integer value1I = new Integer(1);

    public static final Integer value1J = new Integer(1);
   public static final Integer value2I = new Integer(2);

  public static final Integer value7B = new Integer(7);

  public static final Integer value1K = new Integer(1);

  public static final Integer value2J = new Integer(2);

  public static final Integer value3B = new Integer(3);

  public static final Integer value1L = new Integer(1);

  public static final Integer value2K = new Integer(2);

  public static final Integer value1M = new Integer(1);

  public static final Integer value2L = new Integer(2);

  public static final Integer value3C = new Integer(3);

  public static final Integer value4B = new Integer(4);

  public static final Integer value1N = new Integer(1);

  public static final Integer value2M = new Integer(2);

  public static final Integer value3D = new Integer(3);

  public static final Integer value4C = new Integer(4);

  public static final Integer value1O = new Integer(1);

  public static final Integer value2N = new Integer(2);

  public static final Integer value3E = new Integer(3);

  public static final Integer value4D = new Integer(4);

  public static final Integer value5B = new Integer(5);

  public static final Integer value1P = new Integer(1);

  public static final Integer value2O = new Integer(2);


  /** Flow control of a port (81.28.2.1.1.1.47): none, symmetric, proprietary. */
  public static final Integer noFlowControlValue = new Integer(1);
  /**
   * The flow control codes skip values: no flow control is 1, symmetric is 3 and proprietary is 5,
   * and there is no constant here for 2 or 4.
   */
  public static final Integer flowSymValue = new Integer(3);
  public static final Integer flowProprietaryValue = new Integer(5);

  /** The rest of SnmpPolicyRow's default flow control table. */
  public static final Integer value1Q = new Integer(3);
  public static final Integer value5C = new Integer(5);

  /** Duplex mode of a port (81.28.2.1.1.1.28). */
  public static final Integer halfDuplexValue = new Integer(1);
  public static final Integer fullDuplexValue = new Integer(2);

  /** The device-wide spanning tree switch (81.28.1.5.1.1.13). */
  public static final Integer spanningTreeEnableValue = new Integer(1);
  public static final Integer spanningTreeDisableValue = new Integer(2);

  /** Auto-negotiation status of a port (81.28.2.1.1.1.31). */
  public static final Integer autoNegPassValue = new Integer(1);
  public static final Integer autoNegFailValue = new Integer(2);
  public static final Integer autoNegDisableValue = new Integer(3);
  public static final Integer autoNegInProgressValue = new Integer(4);
}

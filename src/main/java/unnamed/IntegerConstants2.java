/*
 * Defines boxed Integer constants, which as interface fields are implicitly public, static and
 * final. They come in short runs that restart at 1, such as 1, 2 or 1, 2, 3, with jumps such as 4,
 * 5 and 7, 8. Any class implementing the interface can use them unqualified.
 */
package unnamed;

public interface IntegerConstants2 {
  /**
   * Each value is a separate new Integer object, so intConstA == intConstC is false although both
   * hold 1. Compare them with equals or intValue instead.
   */
  Integer intConstA = new Integer(1);
  Integer intConstB = new Integer(2);
  
  Integer intConstC = new Integer(1);
  Integer intConstD = new Integer(2);
  
  Integer intConstE = new Integer(1);
  Integer intConstF = new Integer(2);
  
  Integer intConstG = new Integer(1);
  Integer intConstH = new Integer(2);
  
  Integer intConstI = new Integer(1);
  Integer intConstJ = new Integer(2);
  
  Integer intConstK = new Integer(4);
  Integer intConstL = new Integer(5);
  
  Integer intConstM = new Integer(7);
  Integer intConstN = new Integer(8);
  
  Integer intConstO = new Integer(1);
  Integer intConstP = new Integer(2);
  
  Integer intConstQ = new Integer(3);
  Integer intConstR = new Integer(1);
  
  Integer intConstS = new Integer(2);
  Integer intConstT = new Integer(3);
  
  Integer intConstU = new Integer(1);
  Integer intConstV = new Integer(2);
  
  Integer intConstW = new Integer(3);
  Integer intConstX = new Integer(4);
  
  Integer intConstY = new Integer(1);
  Integer intConstZ = new Integer(2);
  
  Integer intConstAa = new Integer(3);
  Integer intConstAb = new Integer(4);
  
  Integer intConstAc = new Integer(5);
  Integer intConstAd = new Integer(1);
  
  Integer intConstAe = new Integer(2);
  Integer intConstAf = new Integer(1);
  
  Integer intConstAg = new Integer(2);
  Integer intConstAh = new Integer(3);
  
  Integer intConstAi = new Integer(1);
  Integer intConstAj = new Integer(2);
  
  Integer intConstAk = new Integer(3);
  Integer intConstAl = new Integer(1);
  
  Integer intConstAm = new Integer(2);
  Integer intConstAn = new Integer(1);
  
  Integer intConstAo = new Integer(2);
}

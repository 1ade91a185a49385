/*
 * String field whose OID is a fixed prefix ending in the port's slot number.
 */
package unnamed;

 public class AtmFaultMaskField extends StringValueField {
   public AtmFaultMaskField(SlotNumbered occurrence) {
     super(".1.3.6.1.4.1.81.28.1.6.1.1.10." + occurrence.getSlot());
   }
 }

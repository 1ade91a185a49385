package unnamed;

import java.util.Vector;

/**
 * The value cache's listener types.
 */
public interface CacheMonitor {

   /**
    * Receives changed rows with a name and value.
    */
   public interface ChangeListener {
      /**
       * rows is a Vector, so one call may carry several rows.
       */
      void onChanged(Vector rows, String name, Object value);
   }
}

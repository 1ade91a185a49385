package unnamed;

import java.util.Vector;

/**
 * Receives changed rows with a name and value.
 */
public interface ElementListener {
   void onChanged(Vector rows, String name, Object value);
}

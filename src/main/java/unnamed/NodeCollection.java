/*
 * Contract for a node source: index lookups, node tests, filtering and iteration.
 */
package unnamed;

import java.util.Iterator;

public interface NodeCollection {
  int getIndex(Object node);
  int getParentIndex(Object node);
  boolean isNode(Object node);
  boolean accepts(Object node);
  Iterator iterator2();
}

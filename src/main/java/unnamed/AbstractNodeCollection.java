/*
 * Base for node collections over a Titled source: iterator2 returns the ports PortQuery.findPorts
 * finds in source under nodeFilter, which admits only PortElement objects. Index lookups return a
 * port's own index or its module's index, and -1 for any non-port object.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractNodeCollection implements NodeCollection {
  public Titled source = null;

  public AbstractNodeCollection(Titled source) {
    super();
    this.source = source;
  }

  public Iterator iterator2(){
    return PortQuery.findPorts(source, nodeFilter).iterator();
  }

  public int getIndex(Object obj){
    return obj instanceof PortElement ? ((PortElement)obj).getIndex() : -1;
  }

  public int getParentIndex(Object obj){
    return obj instanceof PortElement ? ((PortElement)
              obj).getModule().getIndex() : -1;
  }

  public boolean isNode(Object obj){
    return obj instanceof PortElement;
  }

  public abstract boolean accepts(Object obj);

  public static NodeFilter nodeFilter = new NodeFilter() {
      public boolean accepts(Object obj){
        return obj instanceof PortElement;
      }
    };
}

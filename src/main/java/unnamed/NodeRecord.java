/*
 * Mutable record that pairs a primary and a secondary PortElement with a name, a boolean flag and
 * a count. The Object constructor copies all five fields of another NodeRecord and shares its
 * PortElement references. It throws ClassCastException for any other type and NullPointerException
 * for null. count has no setter, so it keeps its constructed value unless the public field is
 * written.
 */
package unnamed;

public class NodeRecord {
  public PortElement primary = null;
  public PortElement secondary = null;
  public boolean flag = false;
  public String name = null;
  public int count = 0;
  
  public NodeRecord(){
    super();
  }

  public NodeRecord(final Object obj){
    this(((NodeRecord)obj).getName(), ((NodeRecord)obj).getPrimary(), ((NodeRecord)obj).getSecondary(), ((NodeRecord)obj).isFlag(), ((NodeRecord)obj).getCount());
  }

  public NodeRecord(String name, PortElement primary, PortElement secondary, boolean flag, int count){
    super();
    this.name = name;
    this.primary = primary;
    this.secondary = secondary;
    this.flag = flag;
    this.count = count;
  }
  
  public PortElement getPrimary() {
    return primary;
  }

  public PortElement getSecondary() {
    return secondary;
  }

  public boolean isFlag() {
    return flag;
  }

 public String getName() {
   return name;
 }
  
  public int getCount() {
    return count;
  }
  
  public void setName(String name){
    this.name = name;
  }
  
  public void setPrimary(PortElement primary){
    this.primary = primary;
  }
  
  public void setSecondary(PortElement secondary){
    this.secondary = secondary;
  }
  
  public void setFlag(boolean flag){
    this.flag = flag;
  }
  
}

/*
 * Two hashtables keyed by AttributeAccessor: names holds strings and nodes holds VarBind values.
 * Setting null removes an entry, since Hashtable rejects null values. getNode creates and caches a
 * VarBind built from the accessor id, a dot and the stored name (empty if unset). copy keeps the
 * node entries but starts with no names.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

public class NodeNameTable {
  public Map names = null;
  public Map nodes = null;

  public NodeNameTable(){
    super();
    names = new Hashtable();
    nodes = new Hashtable();
  }

  public NodeNameTable(NodeNameTable nnt){
    super();
    nodes = new Hashtable(nnt.nodes);
    names = new Hashtable();
  }

  public void setNode(AttributeAccessor name,VarBind value){
    if(value==null){
      nodes.remove(name);
    }else{
      nodes.put(name,value);
    }
  }

  public VarBind getNode(AttributeAccessor name){
    VarBind vb = (VarBind)nodes.get(name);
    if(vb==null){
      String value = getName(name)!=null?getName(name):"";
      vb = new VarBind(name.getId()+"."+value);
      setNode(name,vb);
    }
    return vb;
  }

  public void setName(AttributeAccessor name,String value){
    if(value!=null){
      names.put(name,value);
    }else{
      names.remove(name);
    }
  }

  public String getName(AttributeAccessor name){
    return (String)names.get(name);
  }

  public NodeNameTable copy(){
    return new NodeNameTable(this);
  }
}

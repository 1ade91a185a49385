package unnamed;

import java.util.Vector;

import javax.swing.JList;

/**
 * The modules that do not support IP multicast filtering. Each row is one module of the module
 * table 1.3.6.1.4.1.81.28.1.3.1.1: .26 multicast filtering support (1 supported, 2 not
 * supported), .27 module number, .28 module name.
 */
public class ModuleList extends JList {

    public void setModules(Vector rows) {
        Vector modules = new Vector();
        for(int i = 0; i < rows.size(); i++) {
            Vector row = (Vector)rows.elementAt(i);
            // Columns are read by position: 0 is the support flag, 1 the number and 2 the name. A
            // module is listed unless its flag equals Integer 1, so a null or a Long 1 still lists
            // it.
            if(!Integer.valueOf(1).equals(((VarBind)row.elementAt(0)).getValue()))
                modules.addElement("Module " + ((VarBind)row.elementAt(1)).getValue() + " - " + ((VarBind)row.elementAt(2)).getValue());
        }
        setListData(modules);
    }
}

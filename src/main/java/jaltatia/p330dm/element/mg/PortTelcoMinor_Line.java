/*
 * Analog minor port that carries a name and a description and builds its title from its module,
 * index and description. The no-argument constructor supplies "LINE" and "FXS Line", which is what
 * each of the 24 minors of PortTelco_MM716 gets.
 */
package jaltatia.p330dm.element.mg;

import unnamed.ConfigLabels;
import unnamed.ModelSource;
import unnamed.IconElement;

public class PortTelcoMinor_Line extends PortMM implements ModelSource, unnamed.Labeled {
    public IconElement view = new IconElement("minor.gif");
    public String name = null;
    public String description = null;


    public PortTelcoMinor_Line() {
        this("LINE", "FXS Line");
    }

    public PortTelcoMinor_Line(String name, String description) {
        getModel().setImagePath("minor.gif");
        this.name = name;
        this.description = description;
    }

    public unnamed.IconElement getModel() {
        return (view);
    }

    public Object getTypeId() {
        return (ConfigLabels.analog);
    }

    public String getTitle() {
        // A null name falls back to the base title. Otherwise a module titled "X", index 5 and
        // description "FXS Line" give "X, Port-5, FXS Line". getModule() must be non-null on this
        // path.
        if (name == null) {
            return (super.getTitle());
        } else {
            return (getModule().getTitle() + ", Port-" + getIndex() + ", " + getDescription());
        }
    }

    public String getDescription() {
        return description;
    }
}

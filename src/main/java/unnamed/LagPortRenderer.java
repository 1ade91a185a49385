/*
 * Picks port images by membership in the LAG the dialog has selected, using the default image for
 * non-ports or when no LAG is selected.
 */
package unnamed;

import jaltatia.dm.element.Port;
import jaltatia.dm.lag.LAG_Model;

import java.awt.Image;

public class LagPortRenderer extends ImageRenderer {
    public LAG_Model model = null;
    public LagDialog owner = null;

    public void init(LagDialog dialog, LAG_Model lagModel) {
        owner = dialog;
        model = lagModel;
    }

    /**
     * Base port gets "_b", member ports "_c", other ports "_flat"; the base check runs first, so a
     * base port also listed as a member still gets "_b".
     */
    public Image getImage(ModelSource source) {
        MemberPortGroup group = getLagState();
        if (!(source instanceof Port) || group == null)
            return super.getImage(source);

        Port port = (Port) source;
        if (port == group.basePort)
            return source.getModel().loadImage("_b");
        if (group.memberPorts.contains(port))
            return source.getModel().loadImage("_c");

        return source.getModel().loadImage("_flat");
    }

    public MemberPortGroup getLagState() {
        return owner.getSelectedLag();
    }
}

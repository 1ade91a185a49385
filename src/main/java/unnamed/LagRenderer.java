/*
 * Chooses port images from the wizard's mirror configuration and reports which ports count as
 * selected.
 */
package unnamed;

import java.awt.Image;

public class LagRenderer extends ImageRenderer {

    public WizardBase2 model;

    public LagRenderer(WizardBase2 wizard) {
        model = wizard;
    }

    /**
     * A port the wizard calls selectable gets "_w" before it is compared with the mirror source
     * ("_b") and destination ("_c"); any other port gets "_flat".
     */
    public Image getImage(ModelSource source) {
        MirrorConfig pair = getPair();
        if (!(source instanceof PortElement))
            return super.getImage(source);

        PortElement port = (PortElement) source;
        return isRedundant(port) ? source.getModel().loadImage("_w") : port == pair.getSource() ?
                source.getModel().loadImage("_b") : port == pair.getDestination() ?
                source.getModel().loadImage("_c") : source.getModel().loadImage("_flat");
    }

    public MirrorConfig getPair() {
        return model.getMirrorConfig();
    }

    /**
     * Compares image references with ==, so this holds only when getImage returns the very object
     * loadImage gives for "_w".
     */
    public boolean isSelected(ModelSource source) {
        return getImage(source) == source.getModel().loadImage("_w");
    }

    public boolean isRedundant(PortElement port) {
        return model.isPortSelectable(port);
    }
}

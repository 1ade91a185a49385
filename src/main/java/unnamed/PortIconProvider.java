/*
 * Base for renderers that pick a port image from the wizard and its current step. getImage asks
 * the subclass's createImage and falls back to the inherited image when that returns null.
 */
package unnamed;

import java.awt.Image;

public abstract class PortIconProvider extends ImageRenderer {
    public WizardNavigator parent;

    public PortIconProvider(WizardNavigator navigator) {
        this.parent = navigator;
    }

    @Override
    public Image getImage(ModelSource modelSource) {
        Image createImage = createImage(modelSource, getParent(), getSettings());
        return createImage != null ? createImage : super.getImage(modelSource);
    }

    public abstract Image createImage(ModelSource modelSource, WizardNavigator wizardNavigator, WizardStep wizardStep);

    public WizardNavigator getParent() {
        return this.parent;
    }

    public WizardStep getSettings() {
        // Read afresh on every call, so the image follows the wizard's navigation.
        return getParent().getCurrentStep();
    }
}

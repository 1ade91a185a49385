/*
 * Chooses the picture for each port in the LAG wizard view from the current selection and wizard
 * step; anything that is not a port falls through to the inherited renderer. The checks run in
 * order, so a base port always shows the "_b" image even if it is also in the member list. Members
 * show "_c", currently selectable candidates show "_w", and everything else shows "_flat".
 */
package unnamed;

import jaltatia.dm.element.Port;

import java.awt.Image;

public class LagPortImageProvider extends LagPortRenderer {
    public LagWizard model = null;

    public LagPortImageProvider(LagWizard lagWizard) {
        this.model = lagWizard;
    }

    @Override
    public Image getImage(ModelSource modelSource) {
        if (!(modelSource instanceof Port)) {
            return super.getImage(modelSource);
        }
        Port p330Port = (Port) modelSource;
        MemberPortGroup lagState = getLagState();
        if (p330Port == lagState.basePort) {
            return modelSource.getModel().loadImage("_b");
        }
        if (lagState.memberPorts.contains(p330Port)) {
            return modelSource.getModel().loadImage("_c");
        }
        // Candidates are highlighted only on the step they belong to: ports that can join the
        // group on the member step, and ports that can serve as base on the base step.
        if (this.model.getCurrentStep() == this.model.getMemberPortsStep()
                && this.model.getLagModel().canAddPort(p330Port, lagState)) {
            return modelSource.getModel().loadImage("_w");
        }
        if (this.model.getCurrentStep() == this.model.getBasePortStep()
                && super.model.canBeBasePort(p330Port)) {
            return modelSource.getModel().loadImage("_w");
        }
        return modelSource.getModel().loadImage("_flat");
    }

    public MemberPortGroup getLagState() {
        return this.model.getSelection();
    }
}

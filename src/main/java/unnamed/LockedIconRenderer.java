package unnamed;

import java.awt.Image;

import lucent.util.ViewUtils;

/**
 *
 * 	Custom icon renderer that will add the lock icon to the rendered image.
 *
 */
public class LockedIconRenderer extends ImageRenderer {
	
	public LagEditor lockStateProvider = null;
	
	public LockedIconRenderer(LagEditor lockStateProvider) {
		this.lockStateProvider = lockStateProvider;
	}
	
	/**
	 * Order of checks: unmanaged models use the default icon, managed but not lockable use
	 * "_flat", and a missing attribute gives no icon.
	 */
	public Image getImage(ModelSource model) {
		if (!lockStateProvider.isAllowed(model)) {
			return super.getImage(model);
		}

		if (!lockStateProvider.canEdit(model)) {
			return model.getModel().loadImage("_flat");
		}

		Attribute attribute = lockStateProvider.getValue(model);
		Image lock = null;
		
		// do we have an attribute?
		if (attribute == null) {
			return null;
		}

		// pick the image variant for the attribute
		if (attribute.isEnabled()) {
			lock = model.getModel().loadImage("_w");
		}
		else {
			lock = model.getModel().loadImage("_c");
		}

		// add the lock icon for this attribute type
		if (Attr.STATE_ENABLED.equals(attribute.getValue())) {
			return ImageComposer.centerOn(lock, lockIcon);
		}
		else {
			return lock;
		}
	}
	
	/**
	 * Loaded once when the class initialises.
	 */
	public static final Image lockIcon =  ViewUtils.getImage("lock.gif");
}

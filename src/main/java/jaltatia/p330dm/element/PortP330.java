/*
 * Base port that creates its own IconElement in the constructor and exposes it through
 * ModelSource, so subclass constructors can set its image.
 */
package jaltatia.p330dm.element;

import jaltatia.dm.element.Port;

import unnamed.IconElement;
import unnamed.ModelSource;

public class PortP330 extends Port implements ModelSource {
    
    public PortP330()
    {
        view = new IconElement();
    }
    
    public IconElement view;
        
    public IconElement getModel()
    {
        return view;
    }
    
}

package unnamed;

/**
 * The configuration of a P332G-ML, P332GT-ML or P334T-ML module: the stack module rows and the route mode.
 */
public class ModuleP332Configuration extends ModuleP330Configuration {
    public ModuleP332Configuration(SlotInfo module) {
        super(module);
        // The route mode row comes after all the stack module rows.
        addAttribute(new RouteModeRow(module));
    }
}

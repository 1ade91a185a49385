package unnamed;

/**
 * The configuration of a P333R-LB (routing, load balancing) module: the stack module rows and the route mode.
 */
public class ModuleP333RLBConfiguration extends ModuleP330Configuration {
    public ModuleP333RLBConfiguration(SlotInfo module) {
        super(module);
        // Added after the stack module rows that the P330 configuration adds in super.
        addAttribute(new RouteModeRow(module));
    }
}

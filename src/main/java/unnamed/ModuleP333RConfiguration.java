package unnamed;

/**
 * The configuration of a P333R (routing) module: the stack module rows and the route mode.
 */
public class ModuleP333RConfiguration extends ModuleP330Configuration {
    public ModuleP333RConfiguration(SlotInfo module) {
        super(module);
        // Added after the stack module rows that the P330 configuration adds in super.
        addAttribute(new RouteModeRow(module));
    }
}

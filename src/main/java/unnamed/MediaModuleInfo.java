package unnamed;

/**
 * Where a media module sits: its slot in the media gateway, and the gateway's name and number in
 * the stack.
 */
public interface MediaModuleInfo {
    /**
     * The slot is within the media gateway, not the stack. getLocationNumber gives the gateway's
     * place in the stack.
     */
    int getSlot();

    String getLocationName();

    int getLocationNumber();
}

package unnamed;

/**
 * A part of the window told of each change the window handles.
 */
public interface ManagedComponent {
    /**
     * Every change the window handles reaches each component, including changes that do not
     * concern it.
     */
    void onChange(ValueHolder change);
}

/*
 * Config panel that exposes the pair whose primary and secondary ports the renderer marks.
 */
package unnamed;

public interface RedundancyGroup extends ConfigPanel2 {
    NodeRecord getPair();
}

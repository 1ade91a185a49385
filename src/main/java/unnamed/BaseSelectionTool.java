/*
 * Selection tool base that adds nothing to ComponentBase; LagSelectionTool extends it.
 */
package unnamed;

public class BaseSelectionTool extends ComponentBase {
}

/*
 * Combines `Titled` with access to an `IconElement` model.
 */
package unnamed;

public interface ModelSource
    extends Titled
{

    public abstract IconElement getModel();
}

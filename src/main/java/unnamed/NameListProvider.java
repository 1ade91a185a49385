/*
 * Declares one method that returns an array of name strings.
 */
package unnamed;

public interface NameListProvider
{
    public String[] getNames();
}

/*
 * Supplies a title and a subtitle for display.
 */
package unnamed;

public interface Titled {
    public  String getTitle();
    public String getSubtitle();
}

/*
 * Callback for an element placed at an index, or for two indexes swapped.
 */
package unnamed;

public interface ElementListener {
	void onElementSet(int index,Element element);
	void onElementSwapped(int index1,int index2);
}

/*
 * Callback that receives an exception reported by an operation.
 */
package unnamed;

public interface ErrorListener {
    void onError(Exception e);
}

/*
 * Callback interface whose one method takes an integer code and an exception.
 */
package unnamed;

public interface ConnectionListener {
   void onError(int code, Exception exception);
}

/*
 * Callback that receives an asynchronous Encodable result, or the Exception raised instead.
 */
package unnamed;

public interface SessionCallback
{
   void onResult(Encodable result, Exception e);
}

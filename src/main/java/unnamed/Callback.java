/*
 * Single-method listener: implementers receive each SnmpRequest2 passed to handle.
 */
package unnamed;

public interface Callback {
    public void handle(SnmpRequest2 r);
}

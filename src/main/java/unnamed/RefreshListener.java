/*
 * Callback run by StaticVlanPanel's refresh task after a setting changes.
 */
package unnamed;

public interface RefreshListener {
	public void onChange();
}

/*
 * Receives a callback carrying the PollingTimer behind a status update.
 */
package unnamed;

public interface StatusUpdateListener {

	void onStatusUpdate(PollingTimer timer);
}

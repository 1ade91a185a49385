package unnamed;

/**
 * Queues SNMP requests; each result goes to the listener under a swap key, and the returned key is
 * the one to pass with the next order.
 */
public interface SnmpService
{
    /**
     * Places a get request on the queue for SNMP processing.
     * @param securityContext the session holding the parameters needed to reach the agent.
     * @param retryCount timeout and retry settings.
     * @param isBatched true to send all oids as one batch.
     * @param oids the oids to request.
     * @param listener the listener which receives the results.
     * @param swapKey the first key handed to the listener.
     * @return the next swap key, or 0 on error.
     * @exception IllegalArgumentException when the session is not a remote authoritative session
     */
    public int placeGetOrder(ConnectionInfo securityContext, RetryPolicy retryCount, boolean isBatched,
			     String[] oids, ElementListener listener, int swapKey) throws IllegalArgumentException;

    /**
     * Places a getnext request on the queue for SNMP processing.
     * @param securityContext the session holding the parameters needed to reach the agent.
     * @param retryCount timeout and retry settings.
     * @param isBatched true to send all oids as one batch.
     * @param oids the oids to request.
     * @param listener the listener which receives the results.
     * @param swapKey the first key handed to the listener.
     * @return the next swap key, or 0 on error.
     * @exception IllegalArgumentException when the session is not a remote authoritative session
     */
    public int placeGetNextOrder(ConnectionInfo securityContext, RetryPolicy retryCount, boolean isBatched,
			String[] oids, ElementListener listener, int swapKey) throws IllegalArgumentException;

    /**
     * Places a set request on the queue for SNMP processing.
     * @param securityContext the session holding the parameters needed to reach the agent.
     * @param resendInterval timeout and retry settings.
     * @param isBatched passed on with the request.
     * @param oids the oids to set.
     * @param valueTypes the SNMP type of each value.
     * @param values the values to set.
     * @param listener the listener which receives the results.
     * @param swapKey the first key handed to the listener.
     * @return the next swap key, or 0 on error.
     * @exception IllegalArgumentException when the session is not a remote authoritative session
     */
    public int placeSetOrder(ConnectionInfo securityContext, RetryPolicy resendInterval, boolean isBatched,
			     String[] oids, byte[] valueTypes, Object[] values, ElementListener listener, int swapKey)
      throws IllegalArgumentException;

    /**
     * Places an inform request on the queue for SNMP processing.
     * @param target the target which receives the notification.
     * @param resendInterval timeout and retry settings.
     * @param notifyOid the notification OID, or null for a standard trap.
     * @param trapSpecific the specific trap number.
     * @param oids the extra oids to send.
     * @param valueTypes the SNMP type of each value.
     * @param values the values to send.
     * @param listener the listener which receives the result.
     * @param swapKey the key handed to the listener.
     * @return the next swap key, or 0 on error.
     * @exception IllegalArgumentException when the session is not a remote authoritative session
     */
    public int placeInformOrderSimple(ConnectionInfo target, RetryPolicy resendInterval,
                                 String notifyOid, int 	trapSpecific, String[] oids, byte[] valueTypes,
				 Object[] values, ElementListener listener, int swapKey) throws IllegalArgumentException;

    /**
     * Returns the handler that holds the registered security models.
     */
    public InformHandler getInformHandler();
}

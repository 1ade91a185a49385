/*
 * Carries out one SNMP request. start() claims the request, splits its bindings into a linked
 * chain of batches and resolves a connection; the connection's listener then calls dispatch().
 * dispatch() sends the batches either one at a time or all together, after optionally queuing
 * behind other handlers in a shared waiters vector so that only the head sends. Each batch reports
 * to onBatchDone or onBatchFailed, which count down batchCount and call complete(). complete()
 * hands the turn to the next waiter, records statistics, notifies session listeners and releases
 * the request through finish().
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class SnmpRequestHandler {
    public SnmpRequest request;
    public SNMP_Session session;
    public ErrorListener context = null;
    public SnmpRequest2 state = null;
    public Callback callback = null;
    public VarBindBatch firstBatch = null;
    public int batchCount = 0;
    public boolean sequential = false;
    public ConnectionInfo operation;
    public int startTime;
    public RetryPolicy retryPolicy;
    public Vector waiters = null;
    public boolean recordStats;
    public boolean bulkMode;

    /**
     * Shared by all handlers: finish(true) only enqueues the handler here, and the queue later
     * calls finish(false) on it. start() also locks this object while it checks and sets the
     * request's sent flag.
     */
    public static WorkQueue RELEASER = new WorkQueue() {
        public void process(Object handler) {
            ((SnmpRequestHandler)handler).finish(false);
        }
    };

    /**
     * Reads pending before clearing it, so the callback runs only if the request was not pending
     * beforehand; exceptions thrown by the callback are printed and not passed on.
     */
    public void finish(boolean deferred) {
        boolean wasPending;
        if(deferred) {
            RELEASER.enqueue(this);
            return;
        }

        wasPending = this.request.pending;
        SnmpRequest req = this.request;
        this.request.pending = false;
        req.sent= false;
        if(this.callback != null && !wasPending) {
            try {
                this.callback.handle(this.state);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    static {
        // Starts the release queue when the class loads, so deferred finishes have a worker from
        // the first request on.
        RELEASER.start();
        DebugFlags.enabled = true;
    }

    /**
     * Precondition: the request must not already be sent. The flag is tested and set under the
     * RELEASER lock, so of two concurrent starts on one request only one proceeds and the other
     * gets IllegalArgumentException.
     */
    public void start(SnmpRequest req, SNMP_Session session, Callback callback, ErrorListener context, boolean sequential, Vector waiters) throws RuntimeException {
        this.session = session;
        this.request = req;
        this.sequential = sequential;
        this.callback = callback;
        this.context = context;
        this.waiters = waiters;

        int batchSize;
        synchronized(RELEASER) {
            if(req.sent) {
                throw new IllegalArgumentException("SNMP Request Is Engaged");
            }

            req.sent = true;
        }

        // Any RuntimeException from here on clears sent again before it is rethrown, so the same
        // request can be started again.
        try {
            if(req.varBinds == null) {
                throw new IllegalArgumentException("SNMP Request is Uninitialized");
            }

            this.state = new SnmpRequest2(req, this.session);
            // An empty binding list finishes through the queue without touching the network; the
            // state object is still created so the callback receives it.
            if(req.varBinds.isEmpty()) {
                this.finish(true);
                return;
            }

            // A non-negative requestId sets the batch size, otherwise maxRepetitions does. Zero,
            // or a size larger than the binding count, means a single batch: with requestId -1,
            // maxRepetitions 10 and 25 bindings the size is 10, and with 4 bindings it drops to 4.
            batchSize = req.requestId >= 0 ? req.requestId : this.session.maxRepetitions;
            if(batchSize == 0 || req.varBinds.size() < batchSize) {
                batchSize = req.varBinds.size();
            }

            DebugFlags.updateBatchSize(batchSize);
            // A null override on the request falls back to the session setting; timeout and
            // retries fall back when they are zero or negative.
            this.recordStats = req.autoCommit == null?this.session.getCacheEnabled():req.autoCommit.booleanValue();
            this.bulkMode = req.responseExpected == null?this.session.getLocalOnly():req.responseExpected.booleanValue();
            int timeout = req.timeout > 0?req.timeout:this.session.timeout;
            int retries = req.retries > 0?req.retries:this.session.retries;
            this.retryPolicy = new RetryPolicy(timeout, retries, 0L);
            this.firstBatch = this.createBatches(batchSize);

            // A failure to resolve the connection is not thrown: it becomes the state's error and
            // the request finishes through the queue.
            try {
                this.operation = this.session.resolveSession(req);
            } catch (Exception e) {
                this.state.error = new SnmpException(this.session, e.getMessage());
                this.state.error.pdu = this.state;
                this.finish(true);
                return;
            }

            this.operation.setErrorListener(new ConnectionListener() {
                private final SnmpRequestHandler handler = SnmpRequestHandler.this;

                // A null error means the connection is ready and the batches are sent. Otherwise
                // the error is recorded, a BulkTimeoutException is tagged with code 112, and the
                // handler finishes through the queue.
                public void onError(int code, Exception error) {
                    if(error == null) {
                        this.handler.dispatch();
                    } else {
                        this.handler.state.error = new SnmpException(this.handler.session, error.getMessage());
                        if(error instanceof BulkTimeoutException) {
                            this.handler.state.error.errorCode = 112;
                        }

                        this.handler.state.error.pdu = this.handler.state;
                        this.handler.finish(true);
                    }
                }
            });
        } catch (RuntimeException e) {
            this.request.sent = false;
            throw e;
        }
    }

    /**
     * Batch sizes must be positive, since the count is computed by division. For 25 bindings in
     * batches of 10, rem is 5 and batchCount is 3, and the last batch takes 5. The count comes
     * from request.varBinds, but the elements are copied from state.varBinds at batchSize*index+i.
     * batchCount becomes the countdown for onBatchDone and onBatchFailed, and the head of the
     * chain is returned.
     */
    public VarBindBatch createBatches(int batchSize) {
        int size = this.request.varBinds.size();
        VarBindBatch next = null;
        VarBindBatch current = null;

        int rem = size % batchSize;
        int index = 0;
        int batchCount = size / batchSize + (rem == 0?0:1);

        for(index = 0; index < batchCount; ++index) {
            VarBindBatch batch = new VarBindBatch(this);
            if(next == null) {
                next = batch;
            }

            if(current != null) {
                current.next = batch;
            }

            current = batch;
            batch.varBinds = new Vector(batchSize);
            int count = index == batchCount - 1 && rem > 0?rem:batchSize;

            for(int i = 0; i < count; ++i) {
                batch.varBinds.add(this.state.varBinds.elementAt(batchSize * index + i));
            }
        }

        this.batchCount = batchCount;
        return next;
    }

    /**
     * With a waiters vector the handler enters it once and sends only while it is the first
     * element; otherwise it returns, and the head's complete() calls dispatch again on the handler
     * that moves up.
     */
    public void dispatch() {
        if(this.waiters != null) {
            synchronized (this.waiters) {
                if (!this.waiters.contains(this)) {
                    this.waiters.add(this);
                }

                if (this != this.waiters.elementAt(0)) {
                    return;
                }
            }
        }

        // The id taken here is passed to the statistics in complete() together with a second id
        // taken at completion.
        this.startTime = SNMP_Session.nextId();
        this.session.notifyListeners(SNMP_Session.EVENT_SEND, this.request, (SnmpException)null);
        // In sequential mode only the head batch is sent here; onBatchDone sends each following
        // one.
        if(this.sequential) {
            this.firstBatch.send();
        } else {
            this.sendBatches();
        }

    }

    /**
     * After this handler is removed, elementAt(0) throws on an empty vector; the exception is
     * swallowed and leaves nextHandler null. The next waiter is dispatched before this handler
     * records statistics and finishes.
     */
    public void complete() {
        if(this.waiters != null) {
            SnmpRequestHandler nextHandler = null;
            synchronized (this.waiters) {
                this.waiters.remove(this);

                try {
                    nextHandler = (SnmpRequestHandler)this.waiters.elementAt(0);
                } catch (Exception e) {
                    ;
                }
            }

            if(nextHandler != null) {
                nextHandler.dispatch();
            }
        }

        if(this.recordStats) {
            this.session.getStatistics().update(this.state.varBinds, this.state.request.command, this.state, this.startTime, SNMP_Session.nextId());
        }

        // An error for which isRetryable is true is announced as EVENT_ERROR; anything else,
        // including no error, is announced as EVENT_RECEIVE.
        if(this.state.error != null && this.state.error.isRetryable()) {
            this.session.notifyListeners(SNMP_Session.EVENT_ERROR, this.request, this.state.error);
        } else {
            this.session.notifyListeners(SNMP_Session.EVENT_RECEIVE, this.request, this.state.error);
        }

        this.finish(false);
    }

    /**
     * Sends every batch in chain order with a 10 ms pause before each send; an interrupted pause
     * is ignored. The outer loop returns after a single pass.
     */
    public void sendBatches() {
        VarBindBatch batch = this.firstBatch;

        while(true) {
            while(batch != null) {
                try {
                    Thread.sleep(10L);
                } catch (Exception e) {
                    ;
                }

                batch.send();
                batch = batch.next;
            }

            return;
        }
    }

    /**
     * True once every batch has reported; split() raises the count by one, so a split batch needs
     * one extra report.
     */
    public boolean isDone() {
        return this.batchCount == 0;
    }

    /**
     * In sequential mode a successful batch triggers the send of its successor, which keeps
     * exactly one batch in flight.
     */
    public void onBatchDone(VarBindBatch batch) {
        --this.batchCount;
        if(this.isDone()) {
            this.complete();
        } else if(this.sequential && batch.next != null) {
            batch.next.send();
        }

    }

    /**
     * Only the first error is kept. A sequential request completes at its first failure, even with
     * batches left; otherwise it waits until every batch has reported.
     */
    public void onBatchFailed(VarBindBatch batch, SnmpException error) {
        --this.batchCount;
        if(this.state.error == null) {
            this.state.error = error;
        }

        if(this.sequential || this.isDone()) {
            this.complete();
        }

    }
}

/*
 * Runs Runnable jobs on named pools of worker threads, where each worker is itself a
 * ThreadResource. execute looks up a pool, queues the job with the current time, and starts a new
 * worker while the pool's bound count is below its maximum. Each worker's run loop asks nextJob
 * for work, which dequeues an entry, updates the shared delay statistics and returns the job. A
 * worker releases itself when it takes an entry with a null key, or finds an empty queue when
 * threads are not reused. releaseAllThreads pushes maxThreads null-key entries into every pool.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class ThreadResource
    extends Thread
{
    /**
     * Maps each pool name to its ThreadPool. createPool, execute and releaseAllThreads reach it
     * under the class lock.
     */
    public static Hashtable pools;
    /**
     * Shared by all pools. When true, a worker always takes the next entry; when false, it leaves
     * as soon as its pool's queue is empty.
     */
    public static boolean reuseThreads;
    /**
     * maxDelay, averageDelay and jobCount cover every pool together: the longest time a job waited
     * in a queue, in milliseconds, the running mean of those waits, and the number of jobs
     * counted.
     */
    public static long maxDelay;
    public static float averageDelay;
    public static float jobCount;
    public ThreadPool pool;


    static {
        pools = new Hashtable();
        reuseThreads = true;
        maxDelay = 0L;
        averageDelay = 0.0F;
        jobCount = 0.0F;
    }

    /**
     * Returns true when it creates the pool. An existing pool with the same maximum and priority
     * is kept and gives false, so several classes can ask for one pool. A mismatch throws
     * IllegalArgumentException.
     */
    public static synchronized boolean createPool(String poolName, int maxThreads, int priority) {
        ThreadPool pool = (ThreadPool) pools.get(poolName);

        if (pool != null) {
            if (maxThreads != pool.maxThreads)
                throw new IllegalArgumentException("ThreadPool already exists with " + "different max threads");
            if (priority != pool.priority)
                throw new IllegalArgumentException("ThreadPool already exists with " + "different thread priority");

            return false;
        }

        pool = new ThreadPool(poolName, maxThreads, priority);
        pools.put(poolName, pool);
        return true;
    }

    public static synchronized void execute(String poolName, Runnable job) {
        ThreadPool pool = (ThreadPool) pools.get(poolName);

        if (pool == null)
            throw new IllegalArgumentException("ThreadPool named " + poolName + " does not exist");

        // The key holds the enqueue time, which recordStats turns into a delay; a null key is kept
        // for stop entries.
        QueueEntry entry = new QueueEntry(new Long(System.currentTimeMillis()), job);
        pool.queue.enqueue(entry);
        // boundCount counts live workers, not busy ones, and never passes maxThreads because it is
        // raised only below the limit under the class lock. With a maximum of 5, the first five
        // jobs each start a worker and later jobs wait for one of them.
        if (pool.boundCount < pool.maxThreads && pool.queue.size() > 0) {
            if (LogRegistry.getLogger().isLevelEnabled(4))
                LogRegistry.getLogger().logDebug("Creating new ThreadResource for ThreadPool " + pool.poolName);

            Thread thread = new ThreadResource(pool);
            // Incremented under the class lock here; every decrement also takes the class lock.
            pool.boundCount++;
            thread.start();
        }
    }

    /**
     * Called by each worker between jobs while it holds the pool's monitor, so a pool's workers
     * take entries one at a time. With reuseThreads the worker takes whatever dequeue returns;
     * otherwise it takes an entry only if one is waiting. A stop entry or an empty queue releases
     * the worker, and the null return ends its loop in run.
     */
    public static Runnable nextJob(ThreadResource resource) {
        synchronized (resource.pool) {
            if (reuseThreads) {
                QueueEntry entry = (QueueEntry) resource.pool.queue.dequeue();

                if (entry.key == null) {
                    releaseResource(resource);
                    return null;
                }

                recordStats(resource, entry);
                return (Runnable) entry.value;
            }

            if (resource.pool.queue.size() > 0) {
                QueueEntry entry = (QueueEntry) resource.pool.queue.dequeue();

                if (entry.key == null) {
                    releaseResource(resource);
                    return null;
                }

                recordStats(resource, entry);
                return (Runnable) entry.value;
            } else {
                releaseResource(resource);
                return null;
            }
        }
    }

    /**
     * Lowers boundCount under the class lock that execute holds when raising it, so the count
     * stays consistent and a later execute can start a new worker.
     */
    private static void releaseResource(ThreadResource resource) {
        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("Releasing ThreadResource for ThreadPool " + resource.pool.poolName);

        synchronized (ThreadResource.class) {
            resource.pool.boundCount--;
        }
        if (resource.pool.boundCount == 0 && LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("ThreadPool " + resource.pool.poolName + " is empty");
    }

    public static void recordStats(ThreadResource resource, QueueEntry entry) {
        long end = System.currentTimeMillis();
        long start = ((Long) entry.key).longValue();
        long delay = end - start;
        String poolName = resource.pool.poolName;


        if (delay > maxDelay)
            maxDelay = delay;

        // The mean is updated in place. After 3 jobs averaging 10 ms, a 30 ms delay gives
        // (10*3+30)/4 = 15 ms, and jobCount becomes 4.
        averageDelay = (averageDelay * jobCount + (float) delay) / ++jobCount;

        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("ThreadResource.recordStats() - A job in " + poolName + " was delayed " + delay + " milliseconds in the ThreadPool");
    }

    /**
     * Queues maxThreads stop entries in every pool, one for each worker a pool can hold, since
     * boundCount never exceeds that maximum.
     */
    public static synchronized void releaseAllThreads() {
        if (LogRegistry.getLogger().isLevelEnabled(4)) {
            LogRegistry.getLogger().logDebug("ThreadResource releasing all threads: " + pools);
        }
        Enumeration e = pools.elements();
        do {
            if (!e.hasMoreElements())
                break;
            ThreadPool pool = (ThreadPool) e.nextElement();
            int i = 0;
            while (i < pool.maxThreads) {
                if (LogRegistry.getLogger().isLevelEnabled(4)) {
                    LogRegistry.getLogger().logDebug("ThreadResource.releaseAllThreads() - adding dummy job");
                }
                // an entry without a timestamp makes the thread that takes it exit
                pool.queue.enqueue(new QueueEntry(null, null));
                i++;
            }
        } while (true);
    }

    public ThreadResource(ThreadPool pool) {
        // boundCount is raised only after construction, so adding 1 names the thread by its
        // position; the second worker of a pool with maximum 5 is labelled 2/5.
        super("ThreadResource (" + pool.poolName + ") : " + (pool.boundCount + 1) + "/" + pool.maxThreads);
        // Each construction resets reuseThreads for all pools. It is always true when
        // HostEnvironment.isDetected, and otherwise false only when the system property
        // outback.noReuseThreads is "true".
        if (HostEnvironment.isDetected()) {
            reuseThreads = true;
        } else {
            reuseThreads = !Boolean.getBoolean("outback.noReuseThreads");
        }

        if (LogRegistry.getLogger().isLevelEnabled(4))
            LogRegistry.getLogger().logDebug("ThreadResource creation. " + pool.poolName + " Bound Resources:" + (pool.boundCount + 1) + " outback.reuseThreads: " + reuseThreads);

        this.pool = pool;
        setPriority(pool.priority);
    }

    public void run() {
        if (LogRegistry.getLogger().isLevelEnabled(4)) {
            LogRegistry.getLogger().logDebug("ThreadResource.run(): thread is starting");
        }
        try {
            // The loop ends when nextJob returns null. If a job throws OutOfMemoryError or an
            // Exception, it is logged and the worker goes on with the next job.
            for (Runnable job = nextJob(this); job != null; job = nextJob(this))
                try {
                    job.run();
                } catch (OutOfMemoryError e) {
                    System.gc();
                    System.runFinalization();
                    if (LogRegistry.getLogger().isLevelEnabled(1)) {
                        LogRegistry.getLogger().logError("ThreadResource.run() : Caught Exception (" + e.getMessage() + ") and aborting current execution");
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (LogRegistry.getLogger().isLevelEnabled(1)) {
                        LogRegistry.getLogger().logError("ThreadResource.run() : Caught Exception (" + e.getMessage() + ") and aborting current execution");
                        e.printStackTrace();
                    }
                }

        } catch (Error e1) {
            // Any other Error, ThreadDeath included, lowers boundCount under the class lock before
            // it is rethrown, so execute can start a new worker.
            synchronized (ThreadResource.class) {
                pool.boundCount--;
            }
            if (LogRegistry.getLogger().isLevelEnabled(4)) {
                LogRegistry.getLogger().logDebug("ThreadResource.run(): thread is exiting");
            }
            throw e1;
        }
        if (LogRegistry.getLogger().isLevelEnabled(4)) {
            LogRegistry.getLogger().logDebug("ThreadResource.run(): thread is exiting");
        }
    }
}

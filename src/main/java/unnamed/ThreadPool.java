package unnamed;

/**
 * A named set of at most maxThreads worker threads of one priority, and the queue of their jobs.
 */
public class ThreadPool {

    /**
     * The name and priority apply to every worker of the pool; maxThreads caps how many there are.
     */
    public String poolName;
    public int maxThreads;
    public int priority;
    public int boundCount;
    public JobQueue queue = new JobQueue();

    public ThreadPool(String poolName, int maxThreads, int priority) {
        this.poolName = poolName;
        this.maxThreads = maxThreads;
        this.priority = priority;
    }
}

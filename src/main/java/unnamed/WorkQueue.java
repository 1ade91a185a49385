/*
 * A single-thread work queue in which enqueue appends an item under the items lock and wakes the
 * worker, and the worker removes items in arrival order and passes each to process. start must be
 * called before anything is processed, and subclasses supply process.
 */
package unnamed;

import java.util.Vector;

public abstract class WorkQueue
{
	public Vector items;
	public Thread worker;

    public WorkQueue()
    {
  		items = new Vector();
        worker = new Thread() {

            public void run()
            {
                for(;;)
                {
                    final Object next;

                	synchronized(items)
                    {
                        // A loop rather than an "if": after an interrupted or spurious wakeup the
                        // list may still be empty, so the worker waits again before remove(0).
                        while(items.isEmpty())
                            try
                            {
                                items.wait();
                            }
                            catch(Exception e) {}
                        next = items.remove(0);
                    }
                    try
                    {
                        // process runs outside the lock so that enqueue is not blocked meanwhile;
                        // any exception it throws is dropped and the loop goes on, so the worker
                        // never ends.
                        process(next);
                    }
                    catch(Exception e) {}
                }
            }

        };
    }

    public WorkQueue(String name)
    {
    	this();
        // The name is set before start, while the thread is not yet running.
        worker.setName(name);
    }

    public void start()
    {
        // Thread.start throws IllegalThreadStateException if it is called a second time.
        worker.start();
    }

    public void enqueue(Object e)
    {
    	synchronized(items)
        {
            items.add(e);
            items.notify();
        }
    }

    public abstract void process(Object obj);
}

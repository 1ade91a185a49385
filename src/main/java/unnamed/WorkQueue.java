package unnamed;

import java.util.Vector;

/**
 * Queue of items processed by one worker thread, first in, first out; start must be called before
 * anything is processed.
 */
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
                        // An "if" rather than a loop: after an interrupted or spurious wakeup the
                        // list may be empty and remove(0) throws out of run.
                        if(items.isEmpty())
                            try
                            {
                                items.wait();
                            }
                            catch(Exception e) {}
                        next = items.remove(0);
                    }
                    try
                    {
                        // Exceptions from process are dropped so one bad item does not stop the
                        // worker.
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
        worker.setName(name);
    }

    public void start()
    {
        worker.start();
    }

    public void enqueue(Object e)
    {
    	synchronized(items)
        {
            items.add(e);
            // notify wakes the single worker thread.
            items.notify();
        }
    }

    public abstract void process(Object obj);
}

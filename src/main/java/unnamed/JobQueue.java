/*
 * Passes items between threads in arrival order: enqueue wakes one thread blocked in dequeue,
 * which waits while the queue is empty.
 */
package unnamed;

import java.util.Vector;

/**
 * A first-in first-out queue whose dequeue waits for an item.
 */
public class JobQueue {

    private final Vector items = new Vector();

    public synchronized void enqueue(Object item) {
        items.add(item);
        notify();
    }

    public synchronized Object dequeue() {
        while (items.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                // If interrupted, dequeue returns null and restores the thread's interrupt flag.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return items.remove(0);
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized void clearAll() {
        items.clear();
    }
}

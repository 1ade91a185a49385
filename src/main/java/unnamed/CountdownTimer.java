/*
 * Runs timed callbacks on a dedicated thread: schedule records a dock, a key and an absolute
 * deadline under the timer's lock and wakes the waiting thread, and run repeatedly takes one due
 * entry and calls the dock's dispatchPacketFor outside the lock. shutdown sets the stop flag and
 * wakes the thread, which then returns. A thread must be running run() for any scheduled entry to
 * fire.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the loading dock when a request's time is up, on a thread of its own: run() waits for the
 * earliest deadline and then calls dispatchPacketFor with the request's key.
 */
public class CountdownTimer implements Runnable {

    /**
     * Prefixes the error logged when a dispatch throws.
     */
    private final String name;
    /**
     * Kept in insertion order, not by deadline, so run scans the whole list each pass.
     */
    private final List entries = new ArrayList();
    private boolean stopped;

    private static class Entry {
        final SnmpLoadingDock dock;
        final Object key;
        final long deadline;

        Entry(SnmpLoadingDock dock, Object key, long deadline) {
            this.dock = dock;
            this.key = key;
            this.deadline = deadline;
        }
    }

    public CountdownTimer(String name) {
        this.name = name;
    }

    /**
     * The deadline is absolute: scheduled at 1000 ms with 500 it is 1500, and a zero or negative
     * delay is due on the next pass.
     */
    public synchronized void schedule(SnmpLoadingDock dock, Object key, int milliseconds) {
        entries.add(new Entry(dock, key, System.currentTimeMillis() + milliseconds));
        // Wakes run so it measures its wait again, since the new entry may be due before the one
        // it was waiting for.
        notify();
    }

    public synchronized void shutdown() {
        stopped = true;
        notify();
    }

    public void run() {
        while (true) {
            Entry due = null;
            synchronized (this) {
                while (due == null && !stopped) {
                    long now = System.currentTimeMillis();
                    long next = Long.MAX_VALUE;
                    for (int i = 0; i < entries.size(); i++) {
                        Entry e = (Entry) entries.get(i);
                        // The first due entry found in list order is taken, not the earliest of
                        // several due ones.
                        if (e.deadline <= now) {
                            due = (Entry) entries.remove(i);
                            break;
                        }
                        next = Math.min(next, e.deadline);
                    }
                    if (due == null) {
                        try {
                            // At 1200 with the earliest deadline 1500 this waits 300 ms; with no
                            // entries it waits until notify.
                            wait(next == Long.MAX_VALUE ? 0 : next - now);
                        } catch (InterruptedException e) {
                            // An interrupt ends the timer thread; any entries left never fire.
                            return;
                        }
                    }
                }
                if (stopped)
                    return;
            }
            // The dispatch runs without the lock, so schedule and shutdown calls from other
            // threads are not held up meanwhile.
            try {
                due.dock.dispatchPacketFor(due.key);
            } catch (RuntimeException e) {
                LogRegistry.getLogger().logError(name + ": " + e);
            }
        }
    }
}

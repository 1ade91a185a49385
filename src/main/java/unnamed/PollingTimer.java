package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Tells its listeners, on a background thread, that the status is due to be read again: once
 * after the period, or every period in mode 1 (repeating) until stopped.
 */
public class PollingTimer {

    /**
     * Milliseconds, as java.util.Timer expects; in mode 1 it must be positive, or schedule throws.
     */
    public long period = 0;
    public int mode = 0;
    public Vector listeners = new Vector();
    public Timer timer = null;

    public void setPeriod(long period) {
        this.period = period;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void addListener(StatusUpdateListener listener) {
        listeners.add(listener);
    }

    public synchronized void start() {
        // Cancels any running timer first, so a restart never leaves two schedules running.
        stop();
        // A daemon thread, so a running timer does not keep the JVM alive.
        timer = new Timer(true);
        TimerTask task = new TimerTask() {
            public void run() {
                // Listeners are called on the timer thread, not on the Swing event thread.
                for (int i = 0; i < listeners.size(); i++)
                    ((StatusUpdateListener) listeners.elementAt(i)).onStatusUpdate(PollingTimer.this);
            }
        };
        if (mode == 1)
            timer.schedule(task, period, period);
        else
            timer.schedule(task, period);
    }

    public synchronized void stop() {
        if (timer != null)
            timer.cancel();
        // A cancelled Timer cannot be reused, so start always creates a new one.
        timer = null;
    }
}

package lucent.util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * View helpers: images from the class path's images/ folder, cursors, frames, message boxes, and
 * running work with a busy cursor on the event thread or beside it.
 */
public class ViewUtils {

    /**
     * Images are kept for the program's life; a missing name is not stored, so it is looked up
     * again on each call.
     */
    private static final Map images = new HashMap();

    /** The URL of a resource under images/, or null when there is none. */
    public static URL getResource(String name) {
        return name == null ? null : ViewUtils.class.getClassLoader().getResource("images/" + name);
    }

    /** The named image, loaded once; null when it does not exist. */
    public static synchronized Image getImage(String name) {
        Image image = (Image) images.get(name);
        if (image == null) {
            URL url = getResource(name);
            if (url == null) {
                return null;
            }
            // ImageIcon waits until the image is loaded before returning.
            image = new javax.swing.ImageIcon(url).getImage();
            images.put(name, image);
        }
        return image;
    }

    public static Image getImage(String name, String defaultName) {
        Image image = getImage(name);
        // The default is used only when the first name has no image.
        return image != null ? image : getImage(defaultName);
    }

    public static Font getDefaultFont() {
        return UIManager.getFont("Label.font");
    }

    public static JRootPane getRootPane(Component c) {
        return c instanceof JRootPane ? (JRootPane) c : SwingUtilities.getRootPane(c);
    }

    /** The frame that holds the component, or null. */
    public static Frame getFrame(Component c) {
        Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
        // Owners are followed up, so a dialog gives the frame that owns it.
        while (w != null && !(w instanceof Frame)) {
            w = w.getOwner();
        }
        return (Frame) w;
    }

    public static void setCursor(Component c, Cursor cursor) {
        JRootPane root = getRootPane(c);
        (root != null ? root : c).setCursor(cursor);
        if (root != null) {
            // The glass pane gets the cursor too, so it shows while the glass pane is visible.
            root.getGlassPane().setCursor(cursor);
        }
    }

    public static void setHourGlass(Component c, boolean on) {
        setCursor(c, Cursor.getPredefinedCursor(on ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    public static JPanel createButtonPanel(JButton[] buttons) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (int i = 0; i < buttons.length; i++) {
            panel.add(buttons[i]);
        }
        return panel;
    }

    public static void invokeLater(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    /** Runs the task here and now, with the busy cursor on the component meanwhile. */
    public static void runTask(Runnable task, Component c) {
        setHourGlass(c, true);
        try {
            task.run();
        } finally {
            // The cursor is restored even when the task throws.
            setHourGlass(c, false);
        }
    }

    /** Runs the task on a thread of its own, with the busy cursor on the component until it ends. */
    public static void runInBackground(final Runnable task, final Component c) {
        setHourGlass(c, true);
        new Thread(new Runnable() {
            public void run() {
                try {
                    task.run();
                } finally {
                    // The cursor is reset on the event thread, and it is reset even when the task
                    // throws.
                    invokeLater(new Runnable() {
                        public void run() {
                            setHourGlass(c, false);
                        }
                    });
                }
            }
        }, "ViewUtils.runInBackground").start();
    }

    /**
     * Runs the task on a thread of its own and returns when it has ended. On the event thread,
     * events go on being dispatched meanwhile, so the window stays painted.
     */
    public static void runAndWait(final Runnable task, Component c) throws InterruptedException {
        // Off the event thread the task runs in the caller, with no busy cursor.
        if (!EventQueue.isDispatchThread()) {
            task.run();
            return;
        }
        final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
        Thread worker = new Thread(new Runnable() {
            public void run() {
                try {
                    task.run();
                } finally {
                    // exit is in finally so that enter returns even when the task throws.
                    loop.exit();
                }
            }
        }, "ViewUtils.runAndWait");
        setHourGlass(c, true);
        try {
            worker.start();
            // Blocks while events go on being dispatched, until the worker calls exit.
            loop.enter();
            // Waits for the worker to finish, so the task has ended when this returns.
            worker.join();
        } finally {
            setHourGlass(c, false);
        }
    }

    /** A message box on the event thread; the caller waits until it is closed. */
    public static void showMessage(final Component c, final Object message, final String title, final int type) {
        Runnable show = new Runnable() {
            public void run() {
                JOptionPane.showMessageDialog(c, message, title, type);
            }
        };
        if (EventQueue.isDispatchThread()) {
            show.run();
        } else {
            try {
                // The caller blocks until the box is closed; an interrupt or an error from the box
                // is dropped.
                EventQueue.invokeAndWait(show);
            } catch (Exception e) { }
        }
    }

    /** An information box; with later set, the caller does not wait for it. */
    public static void showMessage(String message, boolean later) {
        if (later) {
            // Queued behind pending events; the caller goes on at once.
            invokeLater(new Runnable() {
                public void run() {
                    showMessage(null, message, "Message", JOptionPane.INFORMATION_MESSAGE);
                }
            });
        } else {
            showMessage(null, message, "Message", JOptionPane.INFORMATION_MESSAGE);
        }
    }
}

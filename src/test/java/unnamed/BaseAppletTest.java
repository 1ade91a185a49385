/*
 * Runs BaseApplet's stand-alone launch with a controller and a parameter prompt that only record
 * what they receive. The tests check which command-line parameters reach the controller, the
 * window title, the content and the frame, and that a cancelled prompt starts nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import jaltatia.launch.CancelException;
import jaltatia.launch.ProgressListener;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.util.Map;

import org.junit.Test;

/** The launch path: LApplet.launchStandAlone through BaseApplet.init to the controller. */
public class BaseAppletTest {

    /** A controller that records what it was given. */
    static class RecordingController implements AppController, ToolbarHost {
        Map parameters;
        boolean started;
        final Label content = new Label("content");

        /**
         * Only the map is recorded; the applet, parent and progress arguments are unused.
         */
        public void init(BaseApplet applet, Map map, Component parent, ProgressListener p) {
            parameters = map;
        }

        /**
         * The controller is its own view, so getContent supplies the component the applet places
         * in its content pane.
         */
        public ToolbarHost getView() { return this; }
        public Component getContent() { return content; }
        public Component getHeader() { return null; }
        public boolean isAppToolbarVisible() { return false; }
        public void setAppToolbarVisible(boolean visible) { }
        public boolean isGetSetToolbarVisible() { return false; }
        public void setGetSetToolbarVisible(boolean visible) { }
        public void start() { started = true; }
        public void stop() { }
        public void destroy() { }
        public boolean confirmDestroy() { return true; }
    }

    static class TestApplet extends BaseApplet {
        final RecordingController controller = new RecordingController();
        boolean cancel;
        Map prompted;

        public AppController createController(Map map) { return controller; }

        /**
         * Records the map it is given; on cancel it throws before adding anything, otherwise it
         * adds RCommunity so the test can see that a prompt's additions reach the controller.
         */
        public void promptParameters(Component c, Map map) throws CancelException {
            prompted = map;
            if (cancel) throw new CancelException();
            map.put("RCommunity", "public");
        }
    }

    @Test
    public void commandLineReachesTheControllerAndTitleParameterWins() {
        TestApplet applet = new TestApplet();
        // Arguments are key=value pairs; "junk", which has no '=', is dropped.
        applet.launchStandAlone(new String[] {"IP=127.0.0.1", "Title=My Stack", "junk"});
        Map map = applet.controller.parameters;
        assertEquals("127.0.0.1", map.get("IP"));
        assertEquals("public", map.get("RCommunity"));
        assertFalse(map.containsKey("junk"));
        // The controller's map and the applet's parameters are the same object.
        assertSame(map, applet.getParameters());
        assertEquals("127.0.0.1", applet.getParameter("IP"));
        assertEquals("My Stack", applet.getTitle());
        assertSame(applet.controller.content, applet.getContentPane().getComponent(0));
        assertEquals(true, applet.controller.started);
        Frame frame = (Frame) javax.swing.SwingUtilities.getWindowAncestor(applet);
        assertEquals("My Stack", frame.getTitle());
        // The frame must lie wholly within its screen's bounds; the failure message shows both
        // rectangles.
        assertTrue(frame.getBounds() + " on " + frame.getGraphicsConfiguration().getBounds(), frame.getGraphicsConfiguration().getBounds().contains(frame.getBounds()));
        frame.dispose();
    }

    @Test
    public void withoutTitleParameterTheStringTableNamesTheWindow() {
        TestApplet applet = new TestApplet();
        applet.launchStandAlone(new String[] {"IP=127.0.0.1"});
        assertEquals("P330 Device Manager", applet.getTitle());
        javax.swing.SwingUtilities.getWindowAncestor(applet).dispose();
    }

    @Test
    public void cancelledPromptStopsTheStart() {
        TestApplet applet = new TestApplet();
        applet.cancel = true;
        applet.launchStandAlone(new String[] {"IP=127.0.0.1"});
        // The prompt still saw the command line, but after the cancel nothing reached the
        // controller and the applet kept no parameters.
        assertEquals("127.0.0.1", applet.prompted.get("IP"));
        assertNull(applet.controller.parameters);
        assertFalse(applet.controller.started);
        assertNull(applet.getParameters());
        // Every frame in the JVM is checked, so this relies on the other tests disposing the
        // frames they opened.
        for (Frame f : Frame.getFrames()) assertFalse(f.isDisplayable());
    }
}

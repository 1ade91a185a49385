/*
 * Hosts an application controller inside an applet panel and forwards the applet lifecycle to it.
 * `init` asks the subclass's `createController` for a controller and runs its `init`. It then
 * places the controller's view content in the centre and any header at the top, and swaps it in
 * for the previous controller. `start`, `stop` and `destroy` forward to the current controller and
 * ignore any exception. `getTitle` prefers a parameter value and otherwise asks the string loader,
 * with the splash provider's name as the fallback argument.
 */
package unnamed;

import jaltatia.launch.CancelException;
import jaltatia.launch.LApplet;
import jaltatia.launch.ProgressListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.util.Map;

import javax.swing.SwingUtilities;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

public abstract class BaseApplet extends LApplet
{
    public BaseApplet()
    {
        appController = null;
        parameters = null;
        currentPanel = null;
        splashProvider = new DefaultSplashProvider(getStringLoader());
        // `BorderLayout` is needed because `init` adds the view with the "Center" and "North"
        // constraints.
        setLayout(new BorderLayout());
    }

    /**
     * The map goes to both `createController` and `controller.init`, but it is stored as
     * `parameters` only after `init` succeeds. On failure the captured exception is rethrown and
     * the previous controller and view stay in place.
     */
    public void init(Map map, final Component component, final ProgressListener progressListener)
        throws CancelException, Exception
    {
        final AppController controller = createController(map);
        // A one-element array lets the anonymous `Runnable` hand a failure back, since a captured
        // local must be final.
        final Exception error[] = {
            null
        };
        Runnable runnable = new Runnable() {

            public void run()
            {
                try
                {
                    controller.init(BaseApplet.this, map, component, progressListener);
                }
                catch(Throwable throwable)
                {
                    throwable.printStackTrace();
                    // Errors and other non-`Exception` throwables are wrapped in a plain
                    // `Exception`. A throwable with a null or empty message gets its class text
                    // instead, for example "class java.lang.OutOfMemoryError".
                    if(throwable instanceof Exception)
                    {
                        error[0] = (Exception)throwable;
                        return;
                    }
                    String s = throwable.getMessage();
                    if(s == null || s.length() == 0)
                        s = throwable.getClass().toString();
                    error[0] = new Exception(s);
                    return;
                }
            }
        }
;
        // On the event dispatch thread the work goes through `ViewUtils.runAndWait`; on any other
        // thread it runs inline, so the error check below sees the result either way.
        if(SwingUtilities.isEventDispatchThread())
            ViewUtils.runAndWait(runnable, this);
        else
            runnable.run();
        if(error[0] != null)
            throw error[0];
        parameters = map;
        // Clearing the panel first keeps the old controller's view from staying beside the new
        // one.
        removeAll();
        add(controller.getView().getContent(), "Center");
        if(controller.getView().getHeader() != null)
        {
            add(controller.getView().getHeader(), "North");
        }
        repaint();
        // The old controller is destroyed only after the new view is in place, and its failures
        // are ignored so they cannot undo the switch.
        if(appController != null)
            try
            {
                appController.destroy();
            }
            catch(Exception exception1) { }
        appController = controller;
        currentPanel = this;
    }

    /**
     * Before the first successful `init`, `appController` is null; the resulting
     * `NullPointerException` is an `Exception` and is swallowed here, as in `stop` and `destroy`.
     */
    public void start()
    {
        try
        {
            appController.start();
        }
        catch(Exception exception) { }
    }

    public void stop()
    {
        try
        {
            appController.stop();
        }
        catch(Exception exception) { }
    }

    public void destroy()
    {
        try
        {
            appController.destroy();
        }
        catch(Exception exception) { }
    }

    public boolean confirmDestroy()
    {
        return appController.confirmDestroy();
    }

    public Map getParameters()
    {
        return parameters;
    }

    public abstract AppController createController(Map map);

    public StringLoader getStringLoader()
    {
        return StringLoader.getLoader("oem.map");
    }

    public SplashProvider getSplashProvider()
    {
        return splashProvider;
    }

    public Image getSplashImage()
    {
        Image image = null;
        try
        {
            image = getSplashProvider().getImage();
        }
        catch(Exception exception) { }
        return image;
    }

    /**
     * A non-String value under `titleKey` throws a `ClassCastException`, which is caught and
     * leaves `s` null, so the string loader's "title" is used. The result is "" only if every
     * lookup fails.
     */
    public String getTitle()
    {
        String s = null;
        try
        {
            s = (String)getParameters().get(titleKey);
        }
        catch(Exception exception) { }
        String s1 = "";
        try
        {
            s1 = getSplashProvider().getName();
        }
        catch(Exception exception1) { }
        String s2 = "";
        if(s == null)
            try
            {
                s2 = getStringLoader().getString("title", s1);
            }
            catch(Exception exception2) { }
        else
            s2 = s;
        return s2;
    }

    public AppController appController;
    public Map parameters;
    public Component currentPanel;
    public SplashProvider splashProvider;
    /**
     * A static, mutable key shared by all instances and read on every `getTitle` call.
     */
    public static String titleKey = "Title";





}

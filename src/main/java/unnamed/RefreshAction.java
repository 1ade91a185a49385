/*
 * Menu listener that refreshes the panel's application when it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RefreshAction implements ActionListener
{
    private final ConfigBasePanel panel;
    private final MenuBuilder builder;

    public RefreshAction(MenuBuilder builder, ConfigBasePanel panel)
    {
        this.builder = builder;
        this.panel = panel;
    }


    public void actionPerformed(ActionEvent e)
    {
        // The Runnable is run directly on the calling thread, so the refresh finishes before
        // actionPerformed returns.
        new Runnable() {
            public void run() { getApp(RefreshAction.this).getApplication().refresh(false, false); }
        }.run();
    }

    public static ConfigBasePanel getApp(RefreshAction target)
    { return target.panel; }
}

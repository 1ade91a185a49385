package jaltatia.launch;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.text.JTextComponent;

import lucent.launch.LParameters;

/**
 * An applet that can also run stand-alone: launchStandAlone takes the command line's name=value
 * parameters, shows the splash in a frame, asks for the connection, then initializes and starts
 * the applet in that frame.
 */
public abstract class LApplet extends JApplet {

    /**
     * Null until launchStandAlone runs, so in a browser getParameter falls back to the page.
     */
    private LParameters launchParameters;

    /** Builds the applet's view from the parameters; the component is the frame it will sit in. */
    public abstract void init(Map map, Component component, ProgressListener progressListener)
        throws CancelException, Exception;

    public Image getSplashImage() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    /** Empties the content pane, where what is added goes; the root pane stays. */
    public void removeAll() {
        // Overrides Container.removeAll so the root pane, with its layers and glass pane, stays.
        getContentPane().removeAll();
    }

    public Map getParameters() {
        return launchParameters;
    }

    /** Stand-alone, the parameters come from the command line; in a browser, from the page. */
    public String getParameter(String name) {
        if (launchParameters != null) {
            return launchParameters.getParameter(name);
        }
        return super.getParameter(name);
    }

    public boolean confirmDestroy() {
        return true;
    }

    /**
     * Same order as the prompt's fields; from index 4 (User) on, the entries are for V3 only.
     */
    private static final String[] KEYS = {"IP", "SNMPVersion", "RCommunity", "WCommunity", "User",
        "SecurityLevel", "AuthScheme", "AuthPass", "PrivScheme", "PrivPass"};

    /**
     * Asks for the agent's address and the SNMP security: communities for V1 and V2, a USM user
     * for V3. What the map holds is shown first; empty fields are taken out of the map.
     */
    public void promptParameters(Component component, Map map) throws CancelException, Exception {
        // Must stay in the order of KEYS, since each field's label is KEYS[i].
        PromptField[] fields = {
            new PromptField(new JTextField(), "IP"),
            new PromptField(new JComboBox(new String[] {"V1", "V2", "V3"}), "SNMPVersion"),
            new PromptField(new JTextField(), "RCommunity"),
            new PromptField(new JTextField(), "WCommunity"),
            new PromptField(new JTextField(), "User"),
            new PromptField(new JComboBox(new String[] {"NoAuthNoPriv", "AuthNoPriv", "AuthPriv"}), "SecurityLevel"),
            new PromptField(new JComboBox(new String[] {"MD5", "SHA"}), "AuthScheme"),
            new PromptField(new JPasswordField(), "AuthPass"),
            new PromptField(new JComboBox(new String[] {"DES"}), "PrivScheme"),
            new PromptField(new JPasswordField(), "PrivPass")};
        // Zero rows and two columns: one label and its field per row, with 4-pixel gaps.
        JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));
        for (int i = 0; i < fields.length; i++) {
            // Values already in the map are shown before the dialog opens.
            fields[i].show(map);
            panel.add(new JLabel(KEYS[i]));
            panel.add(fields[i].component);
        }
        int answer = JOptionPane.showConfirmDialog(component, panel, "Connect", JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.PLAIN_MESSAGE);
        // Cancel or closing the dialog throws before any field is stored, so the map is left as it
        // was.
        if (answer != JOptionPane.OK_OPTION) {
            throw new CancelException();
        }
        for (int i = 0; i < fields.length; i++) {
            fields[i].store(map);
        }
        // Without V3 the USM entries are dropped: for V2 only IP, SNMPVersion, RCommunity and
        // WCommunity can remain. With V3 the communities are kept.
        if (!"V3".equals(map.get("SNMPVersion"))) {
            for (int i = 4; i < KEYS.length; i++) {
                map.remove(KEYS[i]);
            }
        }
    }

    /** One field of the prompt and the parameter it edits. */
    private static class PromptField {
        final Component component;
        final String key;

        PromptField(Component component, String key) {
            this.component = component;
            this.key = key;
        }

        void show(Map map) {
            Object value = map.get(key);
            if (value == null) {
                return;
            }
            if (component instanceof JComboBox) {
                ((JComboBox) component).setSelectedItem(value);
            } else {
                ((JTextComponent) component).setText(value.toString());
            }
        }

        void store(Map map) {
            // A combo box always has a selection here; text is trimmed, so a field of spaces
            // counts as empty.
            String value = component instanceof JComboBox ? (String) ((JComboBox) component).getSelectedItem()
                : ((JTextComponent) component).getText().trim();
            if (value.length() == 0) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
        }
    }

    /**
     * Runs the applet in a frame of its own. A cancelled prompt or a failed start closes the frame
     * and the start goes no further. Closing the frame asks confirmDestroy, then stops and
     * destroys the applet and ends the program.
     */
    public void launchStandAlone(String[] args) {
        launchParameters = new LParameters(args);
        final JFrame frame = new JFrame(getTitle());
        // Closing does nothing until the listener below is added, so the splash cannot be closed
        // during the prompt.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        Image splash = getSplashImage();
        frame.getContentPane().add(splash != null ? new JLabel(new ImageIcon(splash)) : new JLabel(getTitle()),
            BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        try {
            promptParameters(frame, launchParameters);
            // Stand-alone, no progress listener is given.
            init(launchParameters, frame, null);
        } catch (CancelException e) {
            frame.dispose();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            // valueOf shows "null" for an exception without a message.
            JOptionPane.showMessageDialog(frame, String.valueOf(e.getMessage()), getTitle(), JOptionPane.ERROR_MESSAGE);
            frame.dispose();
            return;
        }
        frame.setTitle(getTitle());
        // The splash is replaced by the applet itself.
        frame.getContentPane().removeAll();
        frame.getContentPane().add(this, BorderLayout.CENTER);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (confirmDestroy()) {
                    stop();
                    destroy();
                    frame.dispose();
                    // stand-alone, the program ends with its frame
                    System.exit(0);
                }
            }
        });
        // the frame is placed anew while hidden, so no move of the splash's frame lands after it
        frame.setVisible(false);
        // The applet's frame is 900 by 700 pixels, centred on the screen.
        frame.setSize(900, 700);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        frame.validate();
        // start runs only once the frame is shown and laid out.
        start();
    }
}

/*
 * Lays out a form's fields as a vertical stack of fixed-size editors inside a transparent scroll
 * pane that only scrolls vertically. Subclasses supply getTitle and createFields. buildPanel
 * passes the resulting FormField array to layoutFields, hands the stacked panel to attachViewport
 * and wraps the scroll pane with wrapComponent. The static helpers keep no state of their own, so
 * they can be used outside a form.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.ViewportLayout;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public abstract class ConfigFormBase extends ConfigForm {

	public static final Insets defaultInsets = new Insets(3,3,3,3);
	/**
	 * Vertical spacer placed after each editor by layoutFields, giving 5 pixels between editors in
	 * a stack.
	 */
	public static final Dimension defaultGap = new Dimension(1,5);
	public static final Dimension fieldSize = new Dimension(300, 20);
    /**
     * When false, buildPanel replaces the scroll pane's border with an empty one. The no-argument
     * constructor leaves it true.
     */
    public boolean showBorder = true;

    public ConfigFormBase(boolean showBorder)
    {
        this.showBorder = showBorder;
    }


    public ConfigFormBase()
    {
        this(true);
    }

	public abstract String getTitle();
	public abstract FormField[] createFields(Configuration config[]);

    /**
     * buildPanel sizes every editor to this value, 500 by 20 pixels. Override it to change the
     * editor size for one form.
     */
    public Dimension getFieldSize()
	{
		return new Dimension(500, 20);
	}

	/**
	 * No entry of fields may be null, because layoutFields throws on the first null one.
	 */
	public JPanel buildPanel(FormField fields[])
	{
		final Insets insets = new Insets(5, 5, 5, 5);

		// Overriding getInsets pins the 5-pixel inner margin, so a border set on the panel later
		// does not change it.
		JPanel panel = new JPanel()
		{
			public Insets getInsets() { return insets; }
		};

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);

		layoutFields(panel, fields, getFieldSize());
		attachViewport(scrollPane, panel);

        if(!showBorder)
        {
            scrollPane.setBorder(new EmptyBorder(0,0,0,0));
        }

        return wrapComponent(scrollPane, new Insets(0, 0, 0, 0));
	}

	/**
	 * The field showing the configuration's row with this label, or null.
	 */
	public FormField findField(Configuration configuration, String label)
	{
		// Walks the form's fields array and matches by reference identity (==), not equals, so
		// only the very attribute object the configuration returns for label counts. Null entries
		// are skipped, and the first match wins.
		for (int i = 0; i < fields.length; i++)
			if (fields[i] != null && fields[i].getValue() == configuration.getAttribute(label))
				return fields[i];
		return null;
	}

	public static JPanel layoutFields(JPanel panel, FormField fields[], Dimension fieldSize)
	{
		return layoutFields(panel, fields, fieldSize, defaultGap);
	}

	/**
	 * Passing null for panel creates a new panel. Each editor gets the same minimum, maximum and
	 * preferred size, so BoxLayout neither stretches nor shrinks it, and it is centred
	 * horizontally.
	 */
	public static JPanel layoutFields(JPanel panel, FormField fields[], Dimension fieldSize, Dimension fieldGap)
	{
		if (panel == null)
			panel = new JPanel();

		panel.setOpaque(false);

		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		Component prev = null;
		for (int i = 0 ; i < fields.length ; i++)
		{
			if (fields[i] != null)
            {
			
				JComponent component = fields[i].getEditor();
                component.setAlignmentX(Component.CENTER_ALIGNMENT);
				component.setMinimumSize(fieldSize);
				component.setMaximumSize(fieldSize);
				component.setPreferredSize(fieldSize);

				panel.add(component);
				// The gap follows every editor, the last one included, so 3 fields give 6 children
				// ending in a spacer.
				panel.add(new Box.Filler(fieldGap, fieldGap, fieldGap ));
			}
            else
            {
                // Editors added for earlier entries stay in the panel when this is thrown.
                throw new NullPointerException("fields[" + i + "] is null!");
            }

        }
		return panel;
	}

	public static JPanel layoutFields(JPanel panel, FormField fields[], Dimension fieldSize, String frameTitle)
	{
		return layoutFields(panel, fields, fieldSize, defaultGap, frameTitle);
	}


	/**
	 * The null check has to happen here, because the border is set before the other overload runs.
	 * That way the titled, gray-lined border lands on the panel that is returned.
	 */
	public static JPanel layoutFields(JPanel panel, FormField fields[], Dimension fieldSize, Dimension fieldGap, String frameTitle)
	{
		if (panel == null)
			panel = new JPanel();

        panel.setBorder(new TitledBorder(new LineBorder(Color.gray),frameTitle));
		return layoutFields(panel, fields, fieldSize, fieldGap);
	}

	public static JPanel wrapComponent(Component c, Insets insets)
	{
		// The final copy lets the anonymous subclass capture insets. getInsets then returns that
		// object whatever border the wrapper is given.
		final Insets f_insets = insets;
		JPanel wrapper = new JPanel(new BorderLayout())
		{
			public Insets getInsets() { return f_insets; }
		};
		wrapper.setOpaque(false);
		wrapper.add(c, BorderLayout.CENTER);
		return wrapper;
	}

	public static JPanel wrapInScrollPane(JPanel panel, Insets insets)
	{
		panel.setOpaque(false);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().add(panel);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);

		attachViewport(scrollPane, panel);

        return wrapComponent(scrollPane, insets);
	}

	public static void attachViewport(JScrollPane scrollPane, JPanel panel)
	{
		scrollPane.setViewportView(panel);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		configureViewport(scrollPane);
	}

	public static JScrollPane createScrollPane(JPanel panel)
	{
		JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(panel);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		configureViewport(scrollPane);
		return scrollPane;
	}

	// Keeps the view as wide as the viewport, so only vertical scrolling is needed.
	public static void configureViewport(JScrollPane scrollPane)
	{
		final JViewport paneViewport = scrollPane.getViewport();

		paneViewport.setLayout(new ViewportLayout()
		{
			final JViewport viewport = paneViewport;

			public void layoutContainer(Container parent)
			{
				// The view must be a non-null JComponent, or the casts below throw.
				Component view = viewport.getView();
				super.layoutContainer(parent);

				// Keeps the height the standard layout just gave the view, but takes the
				// viewport's width.
				Dimension paneSize = new Dimension(viewport.getSize().width, view.getSize().height);

				((JComponent)view).setPreferredSize(null);
				// Clearing the preferred size first makes getPreferredSize report the view's
				// natural height instead of the value stored on the previous pass. For example, a
				// viewport 400 wide and content that wants 500 by 300 give a preferred size of 400
				// by 300, so scrolling appears only when 300 exceeds the visible height.
				Dimension preferred = new Dimension(viewport.getSize().width, view.getPreferredSize().height);
				((JComponent)view).setPreferredSize(preferred);

				// Set after super.layoutContainer, so the width the standard layout chose is
				// replaced by the viewport's width.
				view.setSize(paneSize);
			}
		});
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	}


}

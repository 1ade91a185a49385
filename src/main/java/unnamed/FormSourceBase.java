/*
 * Finds or creates the app for the current selection and makes it the environment's selection.
 * Subclasses decide through matches and createNew.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class FormSourceBase {

	/**
	 * The current selection is returned as is when it matches. With testSelectable set, a
	 * non-matching current selection that cannot be selected yields null. Otherwise open elements
	 * are searched, then createNew runs, and any result found becomes the selection.
	 */
	public App findOrCreate(DM_AppEnv env, boolean grabTab, boolean testSelectable) {
		App app = env.getSelection();
		if (app != null) {
			if (matches(app, env) == true) {
				return app;
			} else if (testSelectable == true && env.isSelectable(app) == false) {
				return null;
			}
		}
		app = findExisting(env);
		if (app == null) {
			app = createNew(env);
		}
		if (app != null) {
			env.setSelection(app, grabTab);
		}
		return app;
	}

	public App findOrCreate(DM_AppEnv env, boolean grabTab) {
		return findOrCreate(env, grabTab, true);
	}

	public App findExisting(DM_AppEnv env) {
		HashSet set = env.getOpenElements();
		for (Iterator it = set.iterator(); it.hasNext();) {
			App candidate = (App) it.next();
			if (matches(candidate, env) == true) {
				return candidate;
			}
		}
		return null;
	}

	/**
	 * Returns the only configured item, or null when there are zero items or more than one.
	 */
	public static Object getSingleSelection(DM_AppEnv env) {
		List selection = env.getConfig().getItems();
		Vector items = new Vector(selection);

		if (items.size() != 1) {
			return null;
		}
		return items.elementAt(0);
	}

	public abstract boolean matches(App app, DM_AppEnv env);

	public abstract App createNew(DM_AppEnv env);
}

/*
 * Launches configuration forms bound to the node that is currently the single selection, and
 * reuses an open form only when it shows that same node.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

/**
* Creates new instances of ConfigFormApp
*/
public class ConfigFormLauncher extends FormSourceBase {
	private static final Log LOG = LogManager.getLogger("jaltatia.dm.config.app.ConfigFormAppLauncher");

	public boolean matches(App app,DM_AppEnv appEnv) {
		if (!(app instanceof ConfigFormApp)) return false;
		Object node = getSingleSelection(appEnv);
		// Compares by identity, so a form for an equal but distinct node object does not match.
		return (((ConfigFormApp)app).getElement()==node);
	}

	public App createNew(DM_AppEnv appEnv) {
		if (LOG.isDebugEnabled()) LOG.debug("in createNew for config-form");
		AbstractNode node = (AbstractNode) getSingleSelection(appEnv);
		// With no single selection there is nothing to configure, so no form is created.
		if (node == null) return null;

		ConfigFormApp form = new ConfigFormApp();
		// A form whose init rejects the node is dropped, and the caller gets null.
		if (!form.init(node,appEnv)) return null;
		return form;
	}
}

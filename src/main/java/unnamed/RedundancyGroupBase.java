/*
 * Assembles a redundancy table panel. init looks up the redundancy model, builds the group through
 * the abstract createGroup, then a non-editable view whose renderer draws ports from that group
 * and model and whose tool is a SelectionTool.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.redundancy.RedundancyModel;

public abstract class RedundancyGroupBase implements App {
    public RedundancyGroup group = null;
    public ModelView view = null;
    public RedundancyModel redundancyModel = null;
    public DM_AppEnv env;

    /**
     * The model lookup must precede createGroup, which receives it, and the view must follow,
     * because its renderer is initialised with the group.
     */
    public void init(DM_AppEnv appEnv) {
        this.env = appEnv;
        this.redundancyModel = ModelLookup.getRedundancyModel(appEnv);
        this.group = createGroup(appEnv, this.redundancyModel);
        this.view = createView(this.group);
        HelpManager.setHelpId(this.group.getPanel(), "Software_Redundancy_Table");
    }

    public abstract RedundancyGroup createGroup(DM_AppEnv env, RedundancyModel model);

    public ModelView createView(RedundancyGroup redundancyGroup) {
        final SelectionTool tool = new SelectionTool();
        final RedundancyRenderer renderer = new RedundancyRenderer() {
            public DataSource2 getViewModel(ModelSource source) {
                return env.getTreeModel();
            }
        };
        renderer.init(redundancyGroup, this.redundancyModel);
        return new ModelView() {
            public PortModel getPortModel() {
                return tool;
            }

            public DataSource2 getRenderer() {
                return renderer;
            }

            public boolean isEditable() {
                return false;
            }
        };
    }

    public ConfigPanel2 getDialog() {
        return this.group;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public void reset() {
    }

    public ModelView getTab() {
        return this.view;
    }
}

/*
 * Supplies a RedundancyDialogP330 as the group and passes each event's context to its onSelect;
 * the cast in onEvent holds because createGroup here returns that type.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.dm.redundancy.RedundancyModel;

public class RedundancyGroupPanel extends RedundancyGroupBase {

    public RedundancyGroup createGroup(DM_AppEnv env, RedundancyModel model) {
        RedundancyDialogP330 dialog = new RedundancyDialogP330();
        dialog.init(env, model);
        return dialog;
    }

    public void onEvent(ValueHolder holder) {
        ((RedundancyDialogP330) getDialog()).onSelect(holder.context);
    }
}

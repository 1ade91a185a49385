/*
 * Keeps security models keyed by their model id, so a lookup by id returns the registered model or
 * fails.
 */
package unnamed;

import java.util.Hashtable;

/**
 * The security models, by model id.
 */
public class SecurityModelRegistry implements InformHandler {

    private final Hashtable models = new Hashtable();

    public void register(SecurityModel model) {
        // Registering a second model with the same id replaces the first.
        models.put(new Integer(model.getModelId()), model);
    }

    public SecurityModel getModel(int modelId) {
        SecurityModel model = (SecurityModel) models.get(new Integer(modelId));
        if (model == null)
            throw new IllegalArgumentException("No security model " + modelId);
        return model;
    }
}

package unnamed;

import jaltatia.dm.element.Module;

/**
 * A port of the picture, physical or logical: its number on its module.
 */
public interface PortElement extends ModelSource {

    int getIndex();

    /**
     * The module that getIndex counts within.
     */
    Module getModule();
}

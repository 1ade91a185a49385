/*
 * Maps device module type codes to module classes, creates module instances for a stack and lays
 * module icons out in a single column. When the module list changes, each module's y is the summed
 * image height of the modules after it in the list, so the last module sits at the top with y 0.
 * Module classes are loaded by name on first use and cached in static fields shared by all stacks,
 * and any unlisted code maps to ModuleP330Unknown.
 */
package jaltatia.p330dm.element;

import jaltatia.dm.element.HubLannet;
import jaltatia.dm.element.Module;

import java.awt.Image;
import java.awt.Point;
import java.util.Vector;

import unnamed.IconElement;
import unnamed.ModelSource;

public class StackP330 extends HubLannet {

    /**
     * Returns the name of the stack.
     */
    public String getTitle() {
        return "P330";
    }

    /**
     * Returns the description of the stack.
     */
    public String getSubtitle() {
        return "P330 Stack - " + getOwner().getSession().getAddress();
    }

    /**
     * Positions are recomputed for every module from scratch; each lookup walks the array, so the
     * work grows with the square of the module count.
     */
    public void onModulesChanged(Vector v) {
        Module[] m = (Module[]) v.toArray(new Module[0]);
        for (int i = 0; i < m.length; ++i) {
            Module module = m[i];
            Point position = getModulePosition(module, m);
            ((ModelSource) module).getModel().setLocation(position);
        }
    }

    public Point getModulePosition(Module module, Module[] subordinate) {
        int h = 0;
        // Modules A, B and C with image heights 10, 20 and 30 give A y 50, B y 30 and C y 0; if
        // module is not in the array, the loop sums every image.
        int i = subordinate.length;
        // stack the images of the modules that follow this one in the list
        while ((--i >= 0) && (subordinate[i] != module)) {
            ModelSource source = (ModelSource) subordinate[i];
            IconElement m = source.getModel();
            Image image = m.getImage(source);
            h += image.getHeight(null);
        }
        return new Point(0, h);
    }

    /**
     * If the class cannot be created, there is no module and null is returned.
     */
    public Module createModule(int oid, int index) {
        Module module = null;
        Class c = getModuleClass(oid);
        try {
            module = (Module) c.newInstance();
        } catch (Exception x) {
            x.printStackTrace();
            return null;

        }

        // Index and owner are set only on a created instance; a failed newInstance returns before
        // reaching them.
        module.setIndex(index);
        module.setOwner(getOwner());
        return module;
    }

    private static Class p333tClass;
    private static Class p333rClass;
    private static Class p334tClass;
    private static Class p332mfClass;
    private static Class g700Class;
    private static Class p333rlbClass;
    private static Class p333tPowerClass;
    private static Class p332gtmlClass;
    private static Class p334tmlClass;
    private static Class p332gmlClass;
    private static Class unknownClass;

    /**
     * Returns a class that represents the module with a specified type code.
     */
    public Class getModuleClass(int oid) 
    {
        // Every lookup prints the type code to standard output.
        System.out.println("Module type Code Is " + oid);
        try {
            // Each case loads its class on first use and returns the cached one afterwards; for
            // example, 2504 yields ModuleP334T and 2511 yields ModuleP334TML.
            switch (oid) {
            case 2501:
                return p333tClass == null ? (p333tClass = loadClass("jaltatia.p330dm.element.ModuleP333T")) : p333tClass;
            case 2502:
                return p333rClass == null ? (p333rClass = loadClass("jaltatia.p330dm.element.ModuleP333R")) : p333rClass;
            case 2504:
                return p334tClass == null ? (p334tClass = loadClass("jaltatia.p330dm.element.ModuleP334T")) : p334tClass;
            case 2505:
                return p332mfClass == null ? (p332mfClass = loadClass("jaltatia.p330dm.element.ModuleP332MF")) : p332mfClass;
            case 2507:
                return p332gmlClass == null ? (p332gmlClass = loadClass("jaltatia.p330dm.element.ModuleP332GML")) : p332gmlClass;
            case 2510:
                return p332gtmlClass == null ? (p332gtmlClass = loadClass("jaltatia.p330dm.element.ModuleP332GTML")) : p332gtmlClass;
            case 2511:
                return p334tmlClass == null ? (p334tmlClass = loadClass("jaltatia.p330dm.element.ModuleP334TML")) : p334tmlClass;
            case 2512:
                return p333rlbClass == null ? (p333rlbClass = loadClass("jaltatia.p330dm.element.ModuleP333RLB")) : p333rlbClass;
            case 2513:
                return p333tPowerClass == null ? (p333tPowerClass = loadClass("jaltatia.p330dm.element.ModuleP333TPower")) : p333tPowerClass;
            case 2800:
                return g700Class == null ? (g700Class = loadClass("jaltatia.p330dm.element.mg.ModuleG700")) : g700Class;
            default:
                return unknownClass == null ? (unknownClass = loadClass("jaltatia.p330dm.element.ModuleP330Unknown")) : unknownClass;
            }
        } 
        catch (Exception e) {
            // Any Exception raised in the switch falls back to the unknown-module class.
            return unknownClass == null ? 
                            (unknownClass = loadClass("jaltatia.p330dm.element.ModuleP330Unknown")) : 
                            unknownClass;
        }
    }

    /**
     * Converts ClassNotFoundException to NoClassDefFoundError, an Error that propagates to the
     * caller.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}

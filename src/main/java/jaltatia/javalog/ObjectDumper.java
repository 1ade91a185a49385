/*
 * Walks the subject's class and each superclass below Object, writing every non-static field as a
 * child element named after the field and holding the value's string form, all inside one element
 * named after the class; null gives an empty null element.
 */
package jaltatia.javalog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Writes an object's fields, its superclasses' included, as one XML element.
 */
public class ObjectDumper {

    public String dumpAsXML(Object subject) {
        if (subject == null) {
            return "<null/>";
        }
        String name = subject.getClass().getName();
        StringBuffer sb = new StringBuffer("<" + name + ">");
        for (Class c = subject.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (Modifier.isStatic(fields[i].getModifiers())) {
                    continue;
                }
                Object value;
                try {
                    // Opens private fields for reading; a field that still cannot be read shows
                    // "?" instead of stopping the dump.
                    fields[i].setAccessible(true);
                    value = fields[i].get(subject);
                } catch (Exception e) {
                    value = "?";
                }
                // A field count holding 3 becomes <count>3</count>.
                sb.append("<" + fields[i].getName() + ">" + value + "</" + fields[i].getName() + ">");
            }
        }
        return sb.append("</" + name + ">").toString();
    }
}

/*
 * Declares one mapping from an object to another object.
 */
package unnamed;

public interface ObjectMapper {
    public Object map(Object obj);              
}

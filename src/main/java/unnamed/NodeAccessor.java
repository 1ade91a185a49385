package unnamed;

/**
 * Accessor used to access stored node objects and their index lists.
 */
public interface NodeAccessor {
  
  /**
   * Returns all the values belonging to the handled ID's
   * @param list the index list to return values for
   * @return the values mapped to the ids
   */
  Object[] listValues(final Accessor list);
  
  /**
   * Removes the given index list
   * @param list the index list to remove
   */
  void remove(final Accessor list);
  
  /**
   * Returns the value of the next internal node
   * @return the value of the next internal node
   */
  Object next();
  
  /**
   * Puts Values into the current list
   * @param id the id used to bind the value
   * @param value the value to be put
   * @throws Exception if the value cannot be put
   */
  void put(final Object id, final Object value) throws Exception;
  
  /**
   * Looks up an object to corresponding binded id
   * @param id the id to look for
   * @return the associated object
   */
  Object get(final Object id);
  
  /**
   * Returns <code>True</code> if the specified id can be found within 
   * <code>list</code>'s binding
   * @param list the index list to search
   * @param id the id to look for
   * @return <code>True</code> if the id is binded
   */
  boolean contains(final Accessor list, final Object id);
  
  /**
   * @param list the index list to test
   * @return <code>TRUE</code> if the list is a leaf list
   */
  boolean isLeaf(final Accessor list);
  
  /**
   * @param list the id list to test for emptiness
   * @return <code>TRUE</code> if specified id list is empty
   */
  boolean isEmpty(final Accessor list);
  
  /**
   * Empties the index list
   * @param list the index list which to be cleaned up
   */
  void clear(final Accessor list);
  
  /**
   * @param size value returned by {@link #size()}
   */
  void setSize( final int size );
  
  /**
   * @return the number of stored id record
   */
  int size();
}

package unnamed;

/**
 * An element that shows a label on the picture.
 */
public interface Labeled {
}

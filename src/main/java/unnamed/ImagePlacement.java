package unnamed;

/**
 * An image and the point where it is drawn within a composed image.
 */
public class ImagePlacement {

    private final String imageName;
    private final int x;
    private final int y;

    /**
     * The placement never changes after construction. The name and point are kept as given, with
     * no check for null or negative values.
     */
    public ImagePlacement(String imageName, int x, int y) {
        this.imageName = imageName;
        this.x = x;
        this.y = y;
    }

    public String getImageName() {
        return imageName;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}

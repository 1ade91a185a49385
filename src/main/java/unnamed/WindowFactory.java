package unnamed;

/**
 * A window that builds itself when BaseBooter's controller initializes it.
 */
public interface WindowFactory extends AppController {
}

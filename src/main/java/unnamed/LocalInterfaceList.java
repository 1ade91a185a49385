package unnamed;

/**
 * The local network interfaces the service may bind to; the service keeps none yet.
 */
public class LocalInterfaceList {
}

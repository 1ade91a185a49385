package unnamed;

/**
 * A port that can join a LAG of 100BaseFX ports.
 */
public interface LagAtmPort {
}

package unnamed;

/**
 * A port that can join a LAG of gigabit ports.
 */
public interface LagWanPort {
}

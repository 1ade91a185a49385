package unnamed;

/**
 * A port that can join a LAG of 10/100 ports.
 */
public interface LagEthernetPort {
}

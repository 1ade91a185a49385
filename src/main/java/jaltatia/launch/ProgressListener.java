package jaltatia.launch;

/**
 * Told of the start's progress; LApplet.init hands one on to the controller.
 */
public interface ProgressListener {
}

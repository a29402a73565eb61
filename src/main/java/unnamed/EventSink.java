package unnamed;

/**
 * Receives the events of a module.
 */
public interface EventSink {
}

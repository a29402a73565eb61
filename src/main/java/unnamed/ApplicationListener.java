package unnamed;

/**
 * A listener that a library registers for application events.
 */
public interface ApplicationListener {
}

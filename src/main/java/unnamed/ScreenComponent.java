package unnamed;

/**
 * A component of a native screen.
 */
public interface ScreenComponent {
}

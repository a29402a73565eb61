/*
 * A javax.inject Provider typed to hand out CameraController instances.
 */
package unnamed;

import javax.inject.Provider;

public interface ControllerProvider extends Provider<CameraController> {
}

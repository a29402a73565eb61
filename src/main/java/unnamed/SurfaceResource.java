package unnamed;

/** Built on one surface; released as an AutoCloseable, ExecutorService and so on. */
public interface SurfaceResource {
}

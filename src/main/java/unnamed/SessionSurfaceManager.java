/*
 * Tracks one surface slot per stream of a capture session, and the resources built from those
 * surfaces, all under one lock. publishSurfaces hands the set surfaces to the camera controller
 * from the provider, but only when every non-deferred output has them. attachResources builds one
 * resource per set surface. detachResources and close copy out the resources and release them
 * after the lock is dropped. close runs only once and also clears the surface slots, after which
 * attachResources throws.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.Surface;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class SessionSurfaceManager implements AutoCloseable {

    public final SurfaceResourceFactory factory;
    public boolean attached;
    public final Provider provider;
    public final SessionConfig config;

    public final Map<StreamId, StreamSource> sources;
    /**
     * Set once by close. Later close calls then return at once, and attachResources throws.
     */
    public boolean closed;

    /**
     * Guards pendingSurfaces, resources, closed and attached. No controller lock is taken while
     * this one is held.
     */
    public final Object lock = new Object();

    /**
     * Holds one key for each stream id in the constructor's sources map, in that map's order. A
     * null value means the stream has no surface yet.
     */
    public final LinkedHashMap<StreamId, Surface> pendingSurfaces;

    /**
     * Maps each surface to the resource that attachResources made for it. detachResources and
     * close empty it.
     */
    public final LinkedHashMap<Surface, SurfaceResource> resources;

    public SessionSurfaceManager(SessionConfig config,
                                 ControllerProvider provider,
                                 SurfaceResourceFactory factory,
                                 Map sources /* Map<StreamId, ? extends StreamSource> */ ) {
        super();
        this.config = config;
        this.provider = provider;
        this.factory = factory;
        this.sources = sources;

        // Every stream starts out without a surface
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator iterator = sources.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Surface surface = null;
            map.put(key, surface);
        }
        this.pendingSurfaces = map;
        this.resources = new LinkedHashMap<>();


        // attached starts true even though no resources exist yet.
        this.attached = true;
    }

    @Override
    public void close() {
        List resources;
        // The resources are copied and the maps cleared under the lock. The release calls, which
        // may block, then run without holding it.
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }

            this.closed = true;

            this.pendingSurfaces.clear();
            resources = CollectionUtils.toList(this.resources.values());
            this.resources.clear();
        }

        // Each resource is released by its type: an AutoCloseable is closed, an executor is shut
        // down and awaited, a TypedArray is recycled, and a MediaMetadataRetriever or MediaDrm is
        // released. A checked exception is rethrown unchecked and ends the loop.
        Iterator it = resources.iterator();
        while(it.hasNext()) {
            Object obj = it.next();
            if(obj instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) obj).close();
                } catch (Exception e) {
                    throw SessionSurfaceManager.<RuntimeException>sneakyThrow(e);
                }
            } else if (obj instanceof ExecutorService) {
                ExecutorService executor = (ExecutorService) obj;
                // The shared common pool is never shut down
                if (executor != ForkJoinPool.commonPool()) {
                    boolean terminated = executor.isTerminated();
                    if (!terminated) {
                        executor.shutdown();
                        boolean interrupted = false;

                        // Waits in one-day slices until the executor ends. The first interrupt
                        // switches to shutdownNow, and the interrupt flag is restored only after
                        // termination.
                        while (!terminated) {
                            try {
                                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    executor.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }

                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else if(obj instanceof MediaMetadataRetriever) {
                try {
                    ((MediaMetadataRetriever) obj).release();
                } catch (IOException e) {
                    throw SessionSurfaceManager.<RuntimeException>sneakyThrow(e);
                }
            } else if(obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
            } else {
                // Any other resource type goes to CloseErrors.unsupported, and then the loop
                // stops.
                CloseErrors.unsupported();
                break;
            }
        }
    }

    public final void publishSurfaces() {
        Map targets;
        synchronized (this.lock) {
            // Collects surfaces per stream in config order. Example: output A (streams 1, 2) and
            // deferred output B (stream 3), with surfaces for 1 and 2 only, give {1, 2}. If stream
            // 2 had no surface, the result would be empty instead.
            targets = new LinkedHashMap();
            Iterator outputs = this.config.outputs.iterator();

            search:
            while (true) {
                if (!outputs.hasNext()) {
                    break;
                }

                OutputSpec out = (OutputSpec) outputs.next();
                Iterator streams = out.streams.iterator();

                while (streams.hasNext()) {
                    StreamSpec target = (StreamSpec) streams.next();
                    Surface surface = (Surface) this.pendingSurfaces.get(new StreamId(target.id));
                    if (surface == null) {
                        // A missing surface is only tolerated for deferred outputs
                        if (out.deferred == null) {
                            // Switching to the shared empty map makes the isEmpty check below skip
                            // the controller update entirely.
                            targets = EmptyMaps.EMPTY;
                            break search;
                        }
                    } else {
                        targets.put(new StreamId(target.id), surface);
                    }
                }
            }
        }

        // Nothing is published when no stream had a surface or a required one was missing.
        if (!targets.isEmpty()) {
            CameraController target = (CameraController)this.provider.get();
            SurfaceListener listener;
            // The controller lock is taken only after this manager's lock is released, so the two
            // are never held together here.
            synchronized (target.lock) {
                if (!target.isClosed()) {
                    target.surfaces = targets;
                    listener = target.listener;
                } else {
                    // A closed controller gets neither the surfaces nor a listener call.
                    return;
                }
            }

            // The listener is read inside the controller lock but called outside it, with the same
            // map that was stored.
            if (listener != null) {
                listener.onSurfacesChanged(targets);
            }

        }
    }

    /**
     * Throws IllegalStateException once closed. Creates one resource per pending surface that is set.
     */
    public final void attachResources() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            } else {
                Iterator iterator = this.pendingSurfaces.values().iterator();

                while (iterator.hasNext()) {
                    Surface surface = (Surface) iterator.next();
                    // A stream without a surface yet gets no resource
                    if (surface != null) {
                        SurfaceResource resource = this.factory.create(surface);
                        // Resources are keyed by surface, so two streams that share one surface
                        // end up with a single entry.
                        this.resources.put(surface, resource);
                    }
                }

                this.attached = true;
            }
        }
    }

    /**
     * Releases the current resources the same way close does, but keeps the surface slots and
     * leaves closed unset, so attachResources can rebuild them later.
     */
    public final void detachResources() {
        List resources;
        synchronized (this.lock) {
            this.attached = false;
            // This also runs after close, when the resource map is already empty, and then
            // releases nothing.
            resources = CollectionUtils.toList(this.resources.values());
            this.resources.clear();
        }

        // The per-type release below matches close and runs after the lock has been dropped.
        Iterator it = resources.iterator();

        while (it.hasNext()) {
            Object obj = it.next();
            if(obj instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) obj).close();
                } catch (Exception e) {
                    throw SessionSurfaceManager.<RuntimeException>sneakyThrow(e);
                }
            } else if (obj instanceof ExecutorService) {
                ExecutorService executor = (ExecutorService) obj;
                // The shared common pool is never shut down
                if (executor != ForkJoinPool.commonPool()) {
                    boolean terminated = executor.isTerminated();
                    if (!terminated) {
                        executor.shutdown();
                        boolean interrupted = false;

                        while (!terminated) {
                            try {
                                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    executor.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }

                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else if(obj instanceof MediaMetadataRetriever) {
                try {
                    ((MediaMetadataRetriever) obj).release();
                } catch (IOException e) {
                    throw SessionSurfaceManager.<RuntimeException>sneakyThrow(e);
                }
            } else if(obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
            } else {
                CloseErrors.unsupported();
                break;
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception escapes unwrapped. Callers write throw
        // before the call only to satisfy the compiler's flow analysis.
        throw (T) thrown;
    }
}

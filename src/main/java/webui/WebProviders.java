/*
 * Holds the four shared registries that GameWebFragment reads: three lists and one map. Each one
 * is created empty on its first getValue by the matching CollectionSupplier, using Kotlin's
 * default synchronized lazy.
 */
package webui;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class WebProviders {
    public static final Lazy interceptors;
    public static final Lazy pageListeners;
    public static final Lazy urlHandlers;
    public static final Lazy extras;

    static {
        interceptors = LazyKt.lazy(CollectionSupplier.INTERCEPTORS);
        pageListeners = LazyKt.lazy(CollectionSupplier.PAGE_LISTENERS);
        urlHandlers = LazyKt.lazy(CollectionSupplier.URL_HANDLERS);
        extras = LazyKt.lazy(CollectionSupplier.MAP);
    }
}

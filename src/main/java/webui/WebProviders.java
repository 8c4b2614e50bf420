package webui;

import lazy.LazyValue;

/**
 * Holds the lazily created registries that GameWebFragment reads: interceptors, page listeners,
 * URL handlers and an ordered map of extras.
 */
public abstract class WebProviders {
    public static final LazyValue interceptors;
    public static final LazyValue pageListeners;
    public static final LazyValue urlHandlers;
    public static final LazyValue extras;

    static {
        CollectionSupplier collectionSupplier = CollectionSupplier.INTERCEPTORS;
        interceptors = new LazyValue(collectionSupplier);
        pageListeners = new LazyValue(CollectionSupplier.PAGE_LISTENERS);
        urlHandlers = new LazyValue(CollectionSupplier.URL_HANDLERS);
        extras = new LazyValue(CollectionSupplier.MAP);
    }
}

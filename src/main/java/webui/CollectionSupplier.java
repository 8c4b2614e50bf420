/*
 * Zero-argument factories that produce fresh empty collections for the lazy registries in
 * WebProviders. Kind 0 yields a LinkedHashMap, and every other kind yields a new ArrayList.
 */
package webui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CollectionSupplier extends Lambda implements Function0 {
    public static final CollectionSupplier MAP = new CollectionSupplier(0);
    public static final CollectionSupplier PAGE_LISTENERS;
    public static final CollectionSupplier INTERCEPTORS;
    public static final CollectionSupplier URL_HANDLERS;
    /**
     * Chooses the collection type that invoke returns; kinds 1 to 3 all end in newList.
     */
    public final int kind;

    static {
        PAGE_LISTENERS = new CollectionSupplier(1);
        INTERCEPTORS = new CollectionSupplier(2);
        URL_HANDLERS = new CollectionSupplier(3);
    }

    public CollectionSupplier(int kind) {
        // The Kotlin Lambda base class takes the function's arity, which is zero here.
        super(0);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LinkedHashMap();
            case 1:
                return newList();
            case 2:
                return newList();
            default:
                return newList();
        }
    }

    /**
     * Every branch returns a new ArrayList, so list kinds differ only in which registry they fill.
     */
    public final List newList() {
        switch (this.kind) {
            case 1:
                return new ArrayList();
            case 2:
                return new ArrayList();
            default:
                return new ArrayList();
        }
    }
}

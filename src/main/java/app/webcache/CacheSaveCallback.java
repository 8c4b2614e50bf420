/*
 * Kotlin one-argument function that stores a WebResourceResponse through the owner's cache, using
 * the cache file and request fixed at construction, so the network callback can save what it
 * fetched without knowing where it goes.
 */
package app.webcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheSaveCallback extends Lambda implements Function1 {

    public final CachingRequestInterceptor owner;
    public final File cacheFile;
    public final WebResourceRequest request;

    public CacheSaveCallback(CachingRequestInterceptor owner, File cacheFile, WebResourceRequest request) {
        super(1);
        this.owner = owner;
        this.cacheFile = cacheFile;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        WebResourceResponse webResourceResponse = (WebResourceResponse) obj;
        // A null response fails here, before anything is written.
        Intrinsics.checkNotNullParameter(webResourceResponse, "it");
        owner.cache.cacheResponse(cacheFile, request, webResourceResponse);
        return Unit.INSTANCE;
    }
}

/*
 * WebView request hook that serves from DynamicCacheLoader when it has a hit. On a miss with
 * caching on, it starts an asynchronous OkHttp call whose callback saves the response through
 * CacheSaveCallback, and returns null so the WebView loads the request itself meanwhile. Otherwise
 * it loads synchronously through the loader and caches that result before returning it.
 */
package app.webcache;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class CachingRequestInterceptor implements ViewResourceLoader {
    public final ResourceLoader loader;
    public final DynamicCacheLoader cache;
    public final boolean cacheEnabled;

    public CachingRequestInterceptor(NetworkResourceLoader loader, DynamicCacheLoader cacheWebResource) {
        this.cacheEnabled = true;
        this.loader = loader;
        cache = cacheWebResource;
    }

    @Override
    public final WebResourceResponse loadResource(Context context, WebView view, WebResourceRequest webResourceRequest) {
        WebResourceResponse webResourceResponse;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        WebResourceResponse cached = cache.shouldInterceptRequest(context, webResourceRequest);
        if (cached == null) {
            // Computed before loading so the save callback writes to the same location the cache
            // reads from.
            File cacheDir = DynamicCacheLoader.buildCacheFile(context, webResourceRequest);
            if (cacheEnabled) {
                CacheSaveCallback saveCacheCallback = new CacheSaveCallback(this, cacheDir, webResourceRequest);
                // The constructor only accepts a NetworkResourceLoader, so this cast holds.
                NetworkResourceLoader loader = (NetworkResourceLoader) this.loader;
                // Only a weak reference to the context goes to the pending call, so the call does
                // not keep the context reachable.
                WeakReference weakReference = new WeakReference(context);
                Request httpRequest = loader.toOkRequest(webResourceRequest);
                // When the request cannot be turned into an OkHttp request, nothing is fetched or
                // cached and the miss still returns null.
                if (httpRequest != null) {
                    OkHttpClient client = loader.client;
                    Call call = client.newCall(httpRequest);
                    NetworkCallback loaderCallback = new NetworkCallback(weakReference, saveCacheCallback, loader, webResourceRequest);

                    call.enqueue(loaderCallback);
                }
                webResourceResponse = null;
            } else {
                webResourceResponse = loader.shouldInterceptRequest(context, webResourceRequest);
                cache.cacheResponse(cacheDir, webResourceRequest, webResourceResponse);
            }
            return webResourceResponse;
        }
        return cached;
    }
}

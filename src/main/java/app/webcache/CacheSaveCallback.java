package app.webcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;

import t0.t_2;

/**
 * Invoked with a loaded response to store it under the file chosen when the request began.
 */
public final class CacheSaveCallback extends K0.b_2 implements J0.b_2 {

    public final CachingRequestInterceptor owner;
    public final File cacheFile;
    public final WebResourceRequest request;

    public CacheSaveCallback(CachingRequestInterceptor owner, File cacheFile, WebResourceRequest request) {
        this.owner = owner;
        this.cacheFile = cacheFile;
        this.request = request;
    }

    @Override
    public final Object b(Object obj) {
        WebResourceResponse webResourceResponse = (WebResourceResponse) obj;
        // A null response fails here before anything is written.
        t_2.j(webResourceResponse, "it");
        owner.cache.saveCache(cacheFile, request, webResourceResponse);
        // Returns the shared unit value; the caller ignores the result.
        return D0.e_2.a;
    }
}

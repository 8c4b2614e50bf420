package app.webcache;

import O0.w_2;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import t0.t_2;

/**
 * Answers WebView requests from the cache, otherwise fetches them over HTTP and saves the result.
 */
public final class CachingRequestInterceptor implements RequestInterceptor {
    public final ResourceLoader loader;
    public final CacheWebResource cache;
    public final boolean cacheEnabled;

    public CachingRequestInterceptor(HttpResourceLoader loader, CacheWebResource cacheWebResource) {
        // Always true, so the synchronous branch below is never taken.
        this.cacheEnabled = true;
        this.loader = loader;
        cache = cacheWebResource;
    }

    @Override
    public final WebResourceResponse interceptRequest(Context context, WebView view, WebResourceRequest webResourceRequest) {
        WebResourceResponse webResourceResponse;
        t_2.j(view, "view");
        t_2.j(webResourceRequest, "request");
        WebResourceResponse cached = cache.loadCached(context, webResourceRequest);
        if (cached == null) {
            cache.getClass();
            // Computed before loading so the save callback writes to the same location loadCached
            // reads from.
            File cacheDir = CacheWebResource.cacheDirFor(context, webResourceRequest);
            if (cacheEnabled) {
                // The async load returns null right away; WebView fetches the resource itself
                // while this load only fills the cache for later requests.
                CacheSaveCallback saveCacheCallback = new CacheSaveCallback(this, cacheDir, webResourceRequest);
                HttpResourceLoader loader = (HttpResourceLoader) this.loader;
                // Weak so a pending network call does not keep the Context alive.
                WeakReference weakReference = new WeakReference(context);
                loader.getClass();
                k.t_2 httpRequest = loader.buildRequest(webResourceRequest);
                // A request the loader cannot build is skipped and WebView loads it normally.
                if (httpRequest != null) {
                    w_2 client = loader.client;

                    client.getClass();
                    S0.j_2 call = new S0.j_2(client, httpRequest, false);
                    LoadCallback loaderCallback = new LoadCallback(weakReference, saveCacheCallback, loader, webResourceRequest);

                    // A call may be enqueued once; the flag is set atomically so a second enqueue
                    // fails.
                    if (!call.g.compareAndSet(false, true)) {
                        throw new IllegalStateException("Already Executed".toString());
                    }
                    W0.l_2 platform = W0.l_2.a;
                    call.h = W0.l_2.a.g();
                    call.e.getClass();
                    O0.l_2 dispatcher = call.a.a;
                    S0.g_2 asyncCall = new S0.g_2(call, loaderCallback);
                    dispatcher.getClass();
                    // Queue edits and the host search share the dispatcher lock so the running and
                    // ready lists do not change mid-scan.
                    synchronized (dispatcher) {
                        dispatcher.b.add(asyncCall);
                        // Share the per-host state of a running or queued call to the same host.
                        if (!call.c) {
                            // Running calls are checked first, then ready ones, and the first
                            // match on host wins.
                            String host = ((O0.t_2) call.b.b).d;
                            S0.g_2 existing = null;
                            Iterator running = dispatcher.c.iterator();
                            while (running.hasNext()) {
                                S0.g_2 candidate = (S0.g_2) running.next();
                                if (t_2.e(((O0.t_2) candidate.c.b.b).d, host)) {
                                    existing = candidate;
                                    break;
                                }
                            }
                            if (existing == null) {
                                Iterator ready = dispatcher.b.iterator();
                                while (ready.hasNext()) {
                                    S0.g_2 candidate = (S0.g_2) ready.next();
                                    if (t_2.e(((O0.t_2) candidate.c.b.b).d, host)) {
                                        existing = candidate;
                                        break;
                                    }
                                }
                            }
                            if (existing != null) {
                                // Reusing the existing call's counter lets per-host limits count
                                // both calls together.
                                asyncCall.b = existing.b;
                            }
                        }
                    }
                    // Runs outside the lock to start queued calls that fit the limits.
                    dispatcher.g();
                }
                webResourceResponse = null;
            } else {
                // Blocking path: loads on the calling thread and saves before returning.
                webResourceResponse = ((HttpResourceLoader) loader).load(context, webResourceRequest);
                cache.saveCache(cacheDir, webResourceRequest, webResourceResponse);
            }
            return webResourceResponse;
        }
        return cached;
    }
}

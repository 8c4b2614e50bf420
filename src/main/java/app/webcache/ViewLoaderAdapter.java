/*
 * Lets a ResourceLoader sit in a ViewResourceLoader chain. loadResource forwards the context and
 * request, drops the WebView argument, and returns whatever the wrapped loader returns, including
 * null.
 */
package app.webcache;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * This class let ResourceLoader be compatible with ViewResourceLoader.
 *
 * */
public final class ViewLoaderAdapter implements ViewResourceLoader {

    public final ResourceLoader loader;

    /**
     * The DynamicAssetFetcher is kept only through its ResourceLoader interface.
     */
    public ViewLoaderAdapter(DynamicAssetFetcher loader) {
        this.loader = loader;
    }

    @Override
    public final WebResourceResponse loadResource(Context context, WebView view, WebResourceRequest request) {
        return loader.shouldInterceptRequest(context, request);
    }
}

package app.webcache;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Load essentially web resources with context & webview.
 */
public interface ViewResourceLoader {
    /**
     * Load web resources.
     * @param context The current context.
     * @param view The webview to be used with.
     * @param webResourceRequest The webRequest to be used.
     * @return Null or an instance of WebResourceResponse.
     * */
    WebResourceResponse loadResource(Context context, WebView view, WebResourceRequest webResourceRequest);
}

package app.webcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Intercept top-level redirecting.
 */
public interface UrlOverrider {
    /**
     * The top-level redirecting url.
     * @param view The current webview.
     * @param request The request will be used.
     * @return True if the loading is overridden.
     */
    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
}

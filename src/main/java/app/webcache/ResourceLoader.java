/*
 * Contract for producing a WebView response for a request, or null when the loader declines.
 */
package app.webcache;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public interface ResourceLoader {

    WebResourceResponse shouldInterceptRequest(Context context, WebResourceRequest request);
}

/*
 * A WebResourceRequest built from a URL string and a method, GET when none is given. It answers
 * false for main frame, redirect and gesture. Its header map is package-visible and
 * getRequestHeaders returns that same map, so headers a test puts in after construction reach the
 * code under test.
 */
package webui;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.HashMap;
import java.util.Map;

/** A WebView request as the WebView hands it to its client. */
final class TestRequest implements WebResourceRequest {
    private final Uri url;
    private final String method;
    final Map<String, String> headers = new HashMap<>();

    TestRequest(String method, String url) {
        this.method = method;
        this.url = Uri.parse(url);
    }

    TestRequest(String url) {
        this("GET", url);
    }

    @Override
    public Uri getUrl() {
        return url;
    }

    @Override
    public boolean isForMainFrame() {
        return false;
    }

    @Override
    public boolean isRedirect() {
        return false;
    }

    @Override
    public boolean hasGesture() {
        return false;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return headers;
    }
}

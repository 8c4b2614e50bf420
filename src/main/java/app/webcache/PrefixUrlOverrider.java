package app.webcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

/**
 * Override a url when it starts with something.
 */
public final class PrefixUrlOverrider implements UrlOverrider {

    public final String urlPrefix;
    public final Function2 listener;

    /**
     * This constructor leaves listener null.
     */
    public PrefixUrlOverrider(String urlPrefix) {
        this.urlPrefix = urlPrefix;
        this.listener = null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        if(uri.startsWith(urlPrefix)){
            if(listener != null){
                // Notify the listener; its result is ignored.
                listener.invoke(view, request);
            }
            return true;
        }
        return false;
    }
}

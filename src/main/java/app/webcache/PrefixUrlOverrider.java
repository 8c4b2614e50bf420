package app.webcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Override a url when it starts with something.
 */
public final class PrefixUrlOverrider implements UrlOverrider {

    public final String urlPrefix;
    public final J0.c_2 listener;

    public PrefixUrlOverrider(String urlPrefix) {
        this.urlPrefix = urlPrefix;
        // This is the only constructor, so listener is always null and the listener branch never
        // runs.
        this.listener = null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        // A matching URL always returns true; other URLs return false.
        if(N0.h_2.p0(uri, urlPrefix, false)){
            if(listener != null){
                // Notify the listener; its result is ignored.
                N0.g_2 function = (N0.g_2) listener;
                D0.a_2 result;
                switch (function.a) {
                    case 0:
                        result = function.c(((Number) request).intValue(), (CharSequence) view);
                        break;
                    default:
                        result = function.c(((Number) request).intValue(), (CharSequence) view);
                        break;
                }
                Boolean handled = (Boolean) (Object) result;
            }
            return true;
        }
        return false;
    }
}

package webui;

import android.webkit.WebView;

import java.util.function.BooleanSupplier;

/**
 * GameWebFragment's back-press callback: back goes back in the WebView's history when it can, and
 * otherwise is left to the activity.
 */
public final class WebViewBackCallback implements BooleanSupplier {
    public final GameWebFragment fragment;

    public WebViewBackCallback(GameWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean getAsBoolean() {
        WebView webView = (WebView) fragment.binding.root;
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}

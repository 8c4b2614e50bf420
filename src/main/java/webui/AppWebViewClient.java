/*
 * Routes WebView callbacks to the chains held by a GameWebFragment. Resource requests go to its
 * interceptor chain, finished pages go to its listeners, and navigations go to its URL handlers.
 * Every SSL error cancels the load.
 */
package webui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.g0_2;

import app.webcache.PageListeners;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

public final class AppWebViewClient extends WebViewClient {
    public final GameWebFragment fragment;

    public AppWebViewClient(GameWebFragment gameWebFragment) {
        this.fragment = gameWebFragment;
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        GameWebFragment gameWebFragment = this.fragment;
        // requireContext throws if the fragment is no longer attached when a request arrives.
        WebResourceResponse response = gameWebFragment.requestInterceptors.loadResource(gameWebFragment.requireContext(), webView, webResourceRequest);
        // A null response from the chain means no interceptor handled the request, so the WebView
        // loads it normally.
        return response == null ? super.shouldInterceptRequest(webView, webResourceRequest) : response;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        PageListeners pageListeners = this.fragment.pageListeners;
        Iterator it = pageListeners.listeners.iterator();
        // Each registered listener is a function of the WebView and the finished page's URL.
        while (it.hasNext()) {
            Object listener = it.next();
            g0_2.f(listener);
            ((Function2) listener).invoke(webView, str);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Every certificate error is cancelled, so a page with an SSL error never loads.
        sslErrorHandler.cancel();
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // True when a fragment handler claims the URL, which stops the WebView from navigating;
        // otherwise the default decision applies.
        return this.fragment.urlHandlers.shouldOverrideUrlLoading(webView, webResourceRequest) || super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}

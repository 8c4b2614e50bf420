/*
 * Asks each registered overrider in the order it was added and stops at the first one that claims
 * the URL, logging that URL and returning true. Later overriders are then not consulted.
 */
package app.webcache;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.ArrayList;

public final class CompositeUrlOverrider implements UrlOverrider {
    public final ArrayList<UrlOverrider> overriders = new ArrayList<>();

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        for (UrlOverrider overrider : overriders) {
            if(overrider.shouldOverrideUrlLoading(view, request)){
                Log.d("WebUrlLoadingOverrider", "Override url loading: " + request.getUrl());
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicates are rejected by equals, so adding the same overrider twice leaves a single entry
     * and its original position.
     */
    public final void addOverrider(UrlOverrider overrider) {
        if(!overriders.contains(overrider)) {
            overriders.add(overrider);
        }
    }
}

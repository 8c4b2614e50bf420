/*
 * Fragment that hosts the game WebView. The constructor builds three chains from the shared
 * WebProviders registries plus built-in entries: de-duplicated page listeners, resource loaders
 * and URL overriders. onCreateView inflates the WebView into binding. onViewCreated sets the back
 * callback and settings, attaches AppWebViewClient, restores the saved state or loads GameEnv.url,
 * runs the registered extras and registers with WebUrlManager. The pause, resume, save and destroy
 * methods forward to the WebView through binding, so they all rely on onCreateView having run
 * first.
 */
package webui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.webcache.CachingRequestInterceptor;
import app.webcache.CompositeResourceLoader;
import app.webcache.CompositeUrlOverrider;
import app.webcache.DynamicAssetFetcher;
import app.webcache.DynamicCacheLoader;
import app.webcache.HttpClientHolder;
import app.webcache.NetworkResourceLoader;
import app.webcache.PageListeners;
import app.webcache.PrefixUrlOverrider;
import app.webcache.UrlOverrider;
import app.webcache.ViewLoaderAdapter;
import app.webcache.ViewResourceLoader;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.fragment.app.g0_2;

import binding.BindingHolder;

import com.webgame.wrapper.R;
import com.webgame.wrapper.x.core.WebUrlManager;
import com.webgame.wrapper.x.core.common.GameEnv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class GameWebFragment extends Fragment implements WebUrlListener {
    /**
     * Null until onCreateView; the lifecycle methods cast its root to the WebView.
     */
    public BindingHolder binding;
    public final CompositeResourceLoader requestInterceptors;
    public final PageListeners pageListeners;
    public final CompositeUrlOverrider urlHandlers;

    public GameWebFragment() {
        PageListeners listenerRegistry = new PageListeners(new ArrayList());
        // The first getValue on a registry creates its empty list, so an empty registry adds no
        // listeners.
        Iterator iterator = ((List) WebProviders.pageListeners.getValue()).iterator();
        while (iterator.hasNext()) {
            Object listener = iterator.next();
            g0_2.f(listener);
            List list = listenerRegistry.listeners;
            // Adds each listener once, in the order the providers registered them.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
        this.pageListeners = listenerRegistry;
        // Registered loaders are added first, then the built-in asset fetcher and the caching
        // network loader, in that order.
        CompositeResourceLoader interceptorChain = new CompositeResourceLoader();
        Iterator it = ((List) WebProviders.interceptors.getValue()).iterator();
        while (it.hasNext()) {
            interceptorChain.addLoader((ViewResourceLoader) it.next());
        }
        interceptorChain.addLoader(new ViewLoaderAdapter(new DynamicAssetFetcher()));
        // The network loader uses the shared HttpClientHolder client and is wrapped together with
        // a DynamicCacheLoader in a caching interceptor.
        interceptorChain.addLoader(new CachingRequestInterceptor(new NetworkResourceLoader(HttpClientHolder.client), new DynamicCacheLoader()));
        this.requestInterceptors = interceptorChain;
        CompositeUrlOverrider handlerChain = new CompositeUrlOverrider();
        Iterator it2 = ((List) WebProviders.urlHandlers.getValue()).iterator();
        while (it2.hasNext()) {
            handlerChain.addOverrider((UrlOverrider) it2.next());
        }
        // The two prefix overriders are appended after every registered handler.
        handlerChain.addOverrider(new PrefixUrlOverrider("steam://"));
        handlerChain.addOverrider(new PrefixUrlOverrider("https://www.youtube.com"));
        this.urlHandlers = handlerChain;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // layout whose root is the game WebView
        View view = inflater.inflate(R.layout.fragment_game_web, viewGroup, false);
        // A null inflation result fails fast with a NullPointerException naming rootView.
        if (view != null) {
            WebView webView = (WebView) view;
            // Keeps the inflated WebView as the binding root that every later lifecycle method
            // reads.
            this.binding = new BindingHolder(webView, webView, 0);
            return webView;
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters before destroying the WebView, so WebUrlManager keeps no reference to a
        // destroyed fragment.
        WebUrlManager.INSTANCE.removeListener(this);
        ((WebView) this.binding.root).destroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        ((WebView) this.binding.root).onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        ((WebView) this.binding.root).onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        ((WebView) this.binding.root).saveState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // mHost is null when the fragment is not attached; no back callback is registered then.
        FragmentHostCallback host = this.mHost;
        ComponentActivity activity;
        if (host == null) {
            activity = null;
        } else {
            activity = (FragmentActivity) host.mActivity;
        }
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                FragmentViewLifecycleOwner viewLifecycleOwner = this.mViewLifecycleOwner;
                if (viewLifecycleOwner == null) {
                    throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                }
                // Bound to the view's lifecycle owner, so the dispatcher removes the callback when
                // the view is destroyed.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, new WebViewBackCallback(this));
            }
        }
        // CookieManager is a process-wide singleton, so this applies to every WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true);
        WebView webView = (WebView) this.binding.root;
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Set before any page loads, so the first page's requests already pass through the
        // interceptor and URL chains.
        webView.setWebViewClient(new AppWebViewClient(this));
        // With a saved bundle, the WebView restores its page and history from it.
        WebBackForwardList restored = null;
        if (bundle != null) {
            // restoreState returns null when the bundle holds no usable state, which falls through
            // to a fresh load.
            restored = webView.restoreState(bundle);
        }
        // The game URL is loaded when no saved page was restored.
        if (restored == null) {
            webView.loadUrl(GameEnv.url);
        }
        // Throws IllegalStateException if the fragment is not attached to an activity; the
        // returned value is unused.
        requireActivity();
        Iterator iterator = ((Map) WebProviders.extras.getValue()).entrySet().iterator();
        // Each registered extra is a function that is given the WebView once it is set up.
        while (iterator.hasNext()) {
            Object extra = ((Map.Entry) iterator.next()).getValue();
            g0_2.f(extra);
            ((Function1) extra).invoke(webView);
        }
        // Registered last, after the WebView is fully configured; onDestroy removes it.
        WebUrlManager.INSTANCE.addListener(this);
    }
}

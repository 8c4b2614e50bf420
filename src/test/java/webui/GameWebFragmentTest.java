/*
 * Drives MainActivity through Robolectric's ActivityController and checks the GameWebFragment it
 * shows: the URL and settings at start, the pause, resume, save and destroy calls that reach the
 * WebView, the page and history restored after recreate, back navigation through history, and the
 * WebProviders hooks that AppWebViewClient consults. Each test calls start() first, which fills
 * the four fields. WebUrlManager.INSTANCE and the WebProviders collections outlive a single test,
 * so the last test removes what it adds in a finally block.
 */
package webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.webcache.UrlOverrider;
import app.webcache.ViewResourceLoader;

import com.webgame.wrapper.MainActivity;
import com.webgame.wrapper.R;
import com.webgame.wrapper.x.core.WebUrlManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The launcher activity and the game fragment that it shows, as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class GameWebFragmentTest {
    /**
     * Kept so that a test can move the same activity through pause, stop, destroy and recreate.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GameWebFragment fragment;
    private WebView webView;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The cast fails if the first fragment is not a GameWebFragment.
        fragment = (GameWebFragment) activity.getFragmentManager().getFragments().get(0);
        webView = (WebView) fragment.getView();
    }

    @Test
    public void startLoadsTheGameWithItsSettings() {
        start();

        // The start URL comes from the game_url string resource.
        assertEquals(activity.getString(R.string.game_url), shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getAllowFileAccess());
        assertEquals(WebSettings.LOAD_DEFAULT, settings.getCacheMode());
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof AppWebViewClient);
        // The fragment registers itself with WebUrlManager by the time setup() returns.
        assertTrue(WebUrlManager.INSTANCE.listeners.contains(fragment));
    }

    @Test
    public void pauseResumeSaveAndDestroyReachTheWebView() {
        start();
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(shadow.wasOnResumeCalled());

        controller.pause();
        assertTrue(shadow.wasOnPauseCalled());
        // One history entry is pushed so that the saved state has something to carry.
        shadow.pushEntryToHistory("https://game.test/");
        Bundle state = new Bundle();
        // As the fragment manager calls it when the activity saves its state.
        fragment.onSaveInstanceState(state);
        // The key is where the shadow's saveState writes the history, so this shows the fragment
        // hands its bundle on to the WebView.
        assertEquals(List.of("https://game.test/"), state.getStringArrayList("ShadowWebView.History"));
        controller.stop().destroy();

        assertTrue(shadow.wasDestroyCalled());
        // Destroying the activity also takes the fragment out of WebUrlManager's listeners.
        assertFalse(WebUrlManager.INSTANCE.listeners.contains(fragment));
    }

    @Test
    public void aRecreatedScreenGetsItsPageAndHistoryBack() {
        start();
        shadowOf(webView).pushEntryToHistory("https://game.test/");
        shadowOf(webView).pushEntryToHistory("https://game.test/level2");

        // recreate() saves the state, builds a new activity and fragment, and gives them that
        // state.
        controller.recreate();
        WebView restored = (WebView) controller.get().getFragmentManager().getFragments().get(0).getView();

        // The restored WebView reloads the newest entry of the two, level2, and keeps both
        // entries.
        assertEquals("https://game.test/level2", shadowOf(restored).getLastLoadedUrl());
        assertEquals(2, restored.copyBackForwardList().getSize());
    }

    @Test
    public void backGoesBackInTheWebViewHistoryBeforeItLeaves() {
        start();
        shadowOf(webView).pushEntryToHistory("https://game.test/");
        shadowOf(webView).pushEntryToHistory("https://game.test/level2");

        // With two entries the WebView can go back, so the first press calls goBack once and the
        // activity stays.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After that goBack only one entry is left, so the second press leaves the goBack count at
        // 1 and finishes the activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void providerInterceptorsAndUrlHandlersAreAskedFirstAndPageListenersAndExtrasRun() {
        // A response with no data stream; the test only checks that this same object comes back.
        WebResourceResponse provided = new WebResourceResponse("text/plain", "utf-8", null);
        ViewResourceLoader interceptor = (context, view, request) -> provided;
        UrlOverrider urlHandler = (view, request) -> true;
        List<String> seen = new ArrayList<>();
        Function2<WebView, String, Unit> pageListener = (view, url) -> {
            seen.add("finished " + url);
            return Unit.INSTANCE;
        };
        Function1<WebView, Unit> extra = view -> {
            seen.add("extra");
            return Unit.INSTANCE;
        };
        // The WebProviders fields are lazy holders; getValue() gives the shared collections, which
        // the test changes in place.
        List interceptors = (List) WebProviders.interceptors.getValue();
        List urlHandlers = (List) WebProviders.urlHandlers.getValue();
        List pageListeners = (List) WebProviders.pageListeners.getValue();
        Map extras = (Map) WebProviders.extras.getValue();
        interceptors.add(interceptor);
        urlHandlers.add(urlHandler);
        pageListeners.add(pageListener);
        extras.put("extra", extra);
        // The finally block takes each hook out again even when an assertion fails, so the other
        // tests see the collections as they were.
        try {
            start();
            AppWebViewClient client = (AppWebViewClient) shadowOf(webView).getWebViewClient();

            // core.wasm is a packaged asset, and RequestChainTest shows it answered from there,
            // yet the interceptor's response comes back, so interceptors are asked before the
            // assets.
            assertSame(provided, client.shouldInterceptRequest(webView, new TestRequest("https://game.test/wasm_files/core.wasm")));
            // This URL is otherwise not overridden (see RequestChainTest), so true here comes from
            // the added handler.
            assertTrue(client.shouldOverrideUrlLoading(webView, new TestRequest("https://game.test/next")));
            client.onPageFinished(webView, "https://game.test/");
            // The extra runs before the page listener when a page finishes.
            assertEquals(List.of("extra", "finished https://game.test/"), seen);
            assertTrue(WebUrlManager.INSTANCE.listeners.contains(fragment));
        } finally {
            interceptors.remove(interceptor);
            urlHandlers.remove(urlHandler);
            pageListeners.remove(pageListener);
            extras.remove("extra");
        }
    }
}

/*
 * Runs this class through JUnitCore from a plain main method, so the launcher activity can be
 * started under Robolectric without a test task. The single test prints what the started WebView
 * loaded, two of its settings and the screens in WebUrlManager, and main turns the outcome into
 * the exit code.
 */
package com.webgame.wrapper;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.webgame.wrapper.x.core.WebUrlManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher activity under Robolectric, the app's host here, and prints what the app did.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, which reads the property.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits 0 only when every test passed; each failure's stack trace has already gone to
        // standard error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assumes that the first fragment of the activity's FragmentManager is the game screen and
        // that its root view is the WebView.
        WebView webView = (WebView) activity.getFragmentManager().getFragments().get(0).getView();
        WebSettings settings = webView.getSettings();
        System.out.println("The game's WebView loaded " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("JavaScript enabled: " + settings.getJavaScriptEnabled()
                + ", DOM storage enabled: " + settings.getDomStorageEnabled());
        System.out.println("Screens registered with WebUrlManager: " + WebUrlManager.INSTANCE.listeners);
    }
}

/*
 * Starts MainActivity against a MockWebServer on the loopback address, then calls its
 * AppWebViewClient and the app.webcache loaders directly with TestRequest objects. The dispatcher
 * answers every path with a session cookie and the body "body of <path>": status 404 for paths
 * that start with /missing, otherwise 200, and a JavaScript content type for .js, otherwise JSON.
 * The tests cover packaged assets, the background fetch that fills the disk cache, answers from
 * cached entries, synchronous network loads, what cacheResponse declines, overridden URLs and SSL
 * errors. Each test gets its own server and activity, and the server is shut down after it.
 */
package webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.webcache.DynamicCacheLoader;
import app.webcache.HttpClientHolder;
import app.webcache.NetworkResourceLoader;

import com.webgame.wrapper.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The request chain that the started app gives its WebView, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class RequestChainTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server whose request
     * count starts at zero.
     */
    private final MockWebServer server = new MockWebServer();
    private String base;
    private MainActivity activity;
    private WebView webView;
    private AppWebViewClient client;

    @Before
    public void setUp() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                return new MockResponse()
                        .setResponseCode(path.startsWith("/missing") ? 404 : 200)
                        .setHeader("Content-Type", path.endsWith(".js") ? "application/javascript; charset=utf-8" : "application/json")
                        .setHeader("Set-Cookie", "session=abc")
                        .setBody("body of " + path);
            }
        });
        // Port 0 lets the system pick a free port; base then holds the server's root URL with that
        // port.
        server.start(InetAddress.getLoopbackAddress(), 0);
        base = server.url("/").toString();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = (WebView) activity.getFragmentManager().getFragments().get(0).getView();
        client = (AppWebViewClient) shadowOf(webView).getWebViewClient();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private WebResourceResponse load(String url) {
        // Goes through the client's whole chain, as a WebView request would.
        return client.shouldInterceptRequest(webView, new TestRequest(url));
    }

    private static String read(InputStream stream) throws IOException {
        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void packagedAssetsAnswerTheirRequests() throws IOException {
        WebResourceResponse response = load("https://game.test/wasm_files/core.wasm");

        // The packaged answer carries a wasm MIME type and a wildcard CORS header.
        assertEquals("application/wasm", response.getMimeType());
        assertEquals("*", response.getResponseHeaders().get("Access-Control-Allow-Origin"));
        assertEquals("wasm-bytes", read(response.getData()));
        // The root of a host names no asset, so the request goes on down the chain.
        assertNull(load(base));
    }

    @Test
    public void anUncachedRequestIsFetchedInTheBackgroundAndAnsweredFromTheCacheNextTime() throws Exception {
        String url = base + "game/app.js";
        // On a cache miss the client gives null, so the WebView loads the page itself while the
        // response is written to the cache in the background.
        assertNull(load(url));

        // The cache directory is derived from the request, and its data file holds the body.
        File data = new File(DynamicCacheLoader.buildCacheFile(activity, new TestRequest(url)), "data");
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls every 20 ms for up to 10 seconds until the file holds the whole body: "body of
        // /game/app.js" is 20 characters.
        while (data.length() < "body of /game/app.js".length() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The Set-Cookie header of the fetched response also reaches CookieManager.
        assertEquals("session=abc", CookieManager.getInstance().getCookie(url));

        WebResourceResponse cached = load(url);
        // The stored Content-Type "application/javascript; charset=utf-8" is split into MIME type
        // and encoding.
        assertEquals("application/javascript", cached.getMimeType());
        assertEquals("utf-8", cached.getEncoding());
        assertEquals("session=abc", cached.getResponseHeaders().get("Set-Cookie"));
        assertEquals("body of /game/app.js", read(cached.getData()));
        // The second load came from disk: the server saw only the background fetch.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aCachedEntryIsAnsweredWithItsHeaders() throws IOException {
        String url = base + "style.css";
        File dir = DynamicCacheLoader.buildCacheFile(activity, new TestRequest(url));
        // mkdir returning true shows that the directory did not exist yet.
        assertTrue(dir.mkdir());
        // meta.json holds the response headers as one JSON object, and data holds the body.
        Files.writeString(new File(dir, "meta.json").toPath(), "{\"Content-Type\":\"text/css; charset=iso-8859-1\",\"X-Cached\":\"yes\"}");
        Files.writeString(new File(dir, "data").toPath(), "body{}");

        WebResourceResponse response = load(url);

        assertEquals("text/css", response.getMimeType());
        // The charset parameter becomes the encoding, here iso-8859-1.
        assertEquals("iso-8859-1", response.getEncoding());
        assertEquals("yes", response.getResponseHeaders().get("X-Cached"));
        assertEquals("body{}", read(response.getData()));
        // A complete cached entry is answered without any network request.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void theNetworkLoaderLoadsSynchronouslyAndSkipsWhatItCannotFetch() throws Exception {
        // Uses the shared client from HttpClientHolder, as the app does.
        NetworkResourceLoader loader = new NetworkResourceLoader(HttpClientHolder.client);
        TestRequest post = new TestRequest("POST", base + "save");
        // Request headers, like the method, are passed on to the server.
        post.headers.put("X-Game", "level-2");

        WebResourceResponse response = loader.shouldInterceptRequest(activity, post);

        assertEquals("application/json", response.getMimeType());
        assertEquals("body of /save", read(response.getData()));
        // takeRequest blocks until the server has recorded the next request.
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("level-2", recorded.getHeader("X-Game"));
        // A status outside 2xx gives no response and frees its connection for the next request,
        // and other schemes are not fetched at all.
        assertNull(loader.shouldInterceptRequest(activity, new TestRequest(base + "missing.png")));
        // The same 404 is fetched twice.
        assertNull(loader.shouldInterceptRequest(activity, new TestRequest(base + "missing.png")));
        server.takeRequest();
        // A sequence number above 0 means the request came over a connection that was already
        // used, so the earlier 404 had released it.
        assertTrue(server.takeRequest().getSequenceNumber() > 0);
        // A blob: URL gives no OkHttp request.
        assertNull(loader.toOkRequest(new TestRequest("blob:https://game.test/1")));
        assertNull(load("file:///sdcard/game/save.dat"));
        // Three requests in all: the POST and the two 404s; the blob: and file: URLs never reached
        // the server.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void onlyCacheableSuccessfulCompleteEntriesAreKept() throws IOException {
        DynamicCacheLoader cache = new DynamicCacheLoader();
        TestRequest request = new TestRequest(base + "data.json");
        File dir = DynamicCacheLoader.buildCacheFile(activity, request);

        // Neither the fetched JSON response nor a null response queues a write on the cache's
        // executor.
        cache.cacheResponse(dir, request, new NetworkResourceLoader(HttpClientHolder.client).shouldInterceptRequest(activity, request));
        cache.cacheResponse(dir, request, null);
        assertEquals(0, cache.executor.getTaskCount());

        // Without meta.json the body alone is not an answer.
        assertTrue(dir.mkdir());
        Files.writeString(new File(dir, "data").toPath(), "{}");
        // The directory and data file exist, yet the lookup gives null.
        assertNull(cache.shouldInterceptRequest(activity, request));
    }

    @Test
    public void steamAndYoutubeUrlsAreTakenFromTheWebView() {
        // A steam: URL and a YouTube watch URL are kept from the WebView, while a game URL is left
        // to it.
        assertTrue(client.shouldOverrideUrlLoading(webView, new TestRequest("steam://run/440")));
        assertTrue(client.shouldOverrideUrlLoading(webView, new TestRequest("https://www.youtube.com/watch?v=1")));
        assertFalse(client.shouldOverrideUrlLoading(webView, new TestRequest("https://game.test/next")));
    }

    @Test
    public void anSslErrorCancelsTheLoad() {
        // A one-element array, so the anonymous handler can record the call.
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };

        // The SslError is null, so the test expects the client to cancel without reading it.
        client.onReceivedSslError(webView, handler, null);

        assertTrue(cancelled[0]);
    }
}

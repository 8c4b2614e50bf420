/*
 * Fetches intercepted WebView requests with OkHttp on the calling thread and turns the result into
 * a WebResourceResponse. toOkRequest rebuilds the WebView request with its headers and method. It
 * returns null for URLs that match a skip prefix or whose scheme is neither http nor https.
 * shouldInterceptRequest executes the request synchronously and passes the reply to buildResponse.
 * buildResponse keeps only 2xx replies with a parsable Content-Type, copies Set-Cookie values into
 * the WebView cookie store, and closes every reply it does not hand on.
 */
package app.webcache;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

/**
 *  Fetches web resources with the given HTTP client.
 */
public final class NetworkResourceLoader extends ResourceLoaderBase {

    public final OkHttpClient client;

    /**
     * With an empty prefix list, no URL is skipped on prefix grounds.
     */
    public NetworkResourceLoader(OkHttpClient client) {
        // Passes an empty list as the list of URL prefixes to skip.
        super(Collections.emptyList());
        this.client = client;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(Context context, WebResourceRequest request) {
        try {
            Request okRequest = toOkRequest(request);
            if (okRequest != null) {
                // execute() blocks the calling thread. Any exception here or while building the
                // request, such as one from an unparsable URL, is printed and yields null.
                Response response = client.newCall(okRequest).execute();
                return buildResponse(context, request, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The returned response streams the still-open OkHttp body to the WebView. When the result is
     * null, the OkHttp response has already been closed.
     */
    public static WebResourceResponse buildResponse(
            Context context,
            WebResourceRequest webRequest,
            Response okResponse) {
        WebResourceResponse response = null;
        Headers headers = okResponse.headers();
        // Only codes 200 through 299 are served. A 302 or 304, for example, skips this block and
        // is closed below.
        if(200 <= okResponse.code() && okResponse.code() < 300){
            try {
                ResponseBody body = okResponse.body();
                InputStream data = body != null ? body.byteStream() : null;
                InputStream stream = new BufferedInputStream(data);

                String raw = okResponse.header("Content-Type");
                if(raw == null){
                    raw = okResponse.header("content-type");
                }
                Pair<String, String> type = ContentTypeParser.parse(raw);
                if(type != null){
                    response = new WebResourceResponse(type.getFirst(), type.getSecond(), stream);

                    String uri = webRequest.getUrl().toString();
                    Map<String, List<String>> cookies = headers.toMultimap();
                    List<String> rawCookies = cookies.get("Set-Cookie");

                    // The WebView never sees this exchange itself, so each value under the
                    // Set-Cookie key is stored in its cookie store against the request URL.
                    if (rawCookies != null) {
                        CookieSyncManager.createInstance(context);
                        CookieManager manager = CookieManager.getInstance();
                        manager.setAcceptCookie(true);
                        for (String rawCookie : rawCookies) {
                            manager.setCookie(uri, rawCookie);
                        }
                    }

                    // The headers become a single-valued map; when a name repeats, MapsKt.toMap
                    // keeps the last value.
                    response.setResponseHeaders(MapsKt.toMap(headers));
                }
            } catch (Exception e){
                e.printStackTrace();
                Util.closeQuietly(okResponse);
                return null;
            }
        }
        // A response that is not handed on releases its body and connection here.
        if (response == null) {
            Util.closeQuietly(okResponse);
        }
        return response;
    }

    /**
     * A null return leaves the URL to the WebView. That happens when a skip prefix matches or the
     * scheme is neither http nor https; a missing scheme counts as "".
     */
    public Request toOkRequest(WebResourceRequest request) {
        Request okRequest;
        String scheme = request.getUrl().getScheme();
        if(scheme == null){
            scheme = "";
        }

        String uri = request.getUrl().toString();
        boolean shouldIntercept = true;
        String method = request.getMethod();

        // Urls starting with one of the items are not intercepted.
        for (Object item : items) {
            // Matching is case-sensitive, and each item is cast to String.
            if (uri.startsWith((String) item)) {
                shouldIntercept = false;
                break;
            }
        }

        if(!shouldIntercept) {
            okRequest = null;
        }else if(!scheme.equals("https") && !scheme.equals("http")){
            okRequest = null;
        }else {

            RequestBody requestBody = null;
            // WebResourceRequest exposes no body, so a POST is sent with an empty body; other
            // methods get none.
            if (Intrinsics.areEqual(method, "POST")) {
                byte[] content = "".getBytes(StandardCharsets.UTF_8);
                int length = content.length;
                requestBody = RequestBody.create(content, null, 0, length);
            }

            // Build the request with the original headers.
            Request.Builder requestBuilder = new Request.Builder();

            // Every WebView request header is copied with addHeader; a null map adds nothing.
            Map<String, String> headers = request.getRequestHeaders();
            if(headers != null){
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String name = entry.getKey();
                    String value = entry.getValue();
                    requestBuilder.addHeader(name, value);
                }
            }

            String uriString = request.getUrl().toString();

            if (StringsKt.startsWith(uriString, "ws:", true)) {
                uriString = uriString.substring(3);
                uriString = "http:" + uriString;
            } else if (StringsKt.startsWith(uriString, "wss:", true)) {
                uriString = uriString.substring(4);
                uriString = "https:" + uriString;
            }

            requestBuilder.url(HttpUrl.get(uriString));

            String reqMethod = request.getMethod();
            requestBuilder.method(reqMethod, requestBody);
            okRequest = requestBuilder.build();
        }
        return okRequest;
    }
}

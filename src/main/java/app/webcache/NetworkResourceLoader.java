package app.webcache;

import O0.B_2;
import O0.C_2;
import O0.D_2;
import O0.w_2;
import O0.y_2;
import O0.z_2;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import t0.t_2;

/**
 *  Fetches web resources with the given HTTP client.
 */
public final class NetworkResourceLoader extends ResourceLoaderBase {

    public final w_2 client;

    public NetworkResourceLoader(w_2 client) {
        // Passes E0.i_2.a as the list of URL prefixes to skip.
        super(E0.i_2.a);
        this.client = client;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(Context context, WebResourceRequest request) {
        try {
            k.t_2 okRequest = toOkRequest(request);
            if (okRequest != null) {
                // Any exception from building or running the call is logged, and null is returned.
                B_2 response = (new S0.j_2(client, okRequest, false)).e();
                return buildResponse(context, request, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static WebResourceResponse buildResponse(
            Context context,
            WebResourceRequest webRequest,
            B_2 okResponse) {
        WebResourceResponse response = null;
        O0.r_2 headers = okResponse.f;
        // Only 2xx statuses produce a response; any other status returns null.
        if(200 <= okResponse.d && okResponse.d < 300){
            try {
                D_2 body = okResponse.g;
                a1.e_2 data = body != null ? ((C_2)body).b.t() : null;
                InputStream stream = new BufferedInputStream(data);

                // Tries the exact spelling first, then the lower-case one.
                String raw = B_2.w(okResponse, "Content-Type");
                if(raw == null){
                    raw = B_2.w(okResponse, "content-type");
                }
                D0.a_2 type = t_2.b(raw);
                // An unparseable Content-Type yields null.
                if(type != null){
                    response = new WebResourceResponse((String) type.a, (String) type.b, stream);

                    String uri = webRequest.getUrl().toString();
                    Map<String, List<String>> cookies = headers.d();
                    // Only the exact key "Set-Cookie" is looked up.
                    List<String> rawCookies = cookies.get("Set-Cookie");

                    if (rawCookies != null) {
                        // Copies Set-Cookie values into the WebView's CookieManager for the
                        // request URL, so pages see cookies set by intercepted responses.
                        // createInstance is needed before CookieManager on older Android versions.
                        CookieSyncManager.createInstance(context);
                        CookieManager manager = CookieManager.getInstance();
                        manager.setAcceptCookie(true);
                        for (String rawCookie : rawCookies) {
                            manager.setCookie(uri, rawCookie);
                        }
                    }

                    response.setResponseHeaders(E0.d_2.S(headers));
                }
            } catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
        return response;
    }

    /**
     * Returns null when the URL matches the skip list or the scheme is not http or https; null
     * means the request is not fetched here.
     */
    public k.t_2 toOkRequest(WebResourceRequest request) {
        k.t_2 okRequest;
        String scheme = request.getUrl().getScheme();
        // A missing scheme becomes "", which fails the http/https check.
        if(scheme == null){
            scheme = "";
        }

        String uri = request.getUrl().toString();
        boolean shouldIntercept = true;
        String method = request.getMethod();

        // Urls starting with one of the items are not intercepted.
        for (Object item : items) {
            if (N0.h_2.p0(uri, (String) item, false)) {
                shouldIntercept = false;
                break;
            }
        }

        if(!shouldIntercept) {
            okRequest = null;
        }else if(!N0.h_2.X(scheme, "https") && !N0.h_2.X(scheme, "http")){
            okRequest = null;
        }else {

            z_2 requestBody = null;
            // WebResourceRequest exposes no request body, so POST is sent with an empty body;
            // other methods get none.
            if (t_2.e(method, "POST")) {
                byte[] content = "".getBytes(N0.a_2.a);
                int length = content.length;
                P0.c_2.c(content.length, 0, length);
                requestBody = new z_2(length, 0, null, content);
            }

            // Build the request with the original headers.
            y_2 requestBuilder = new y_2();

            Map<String, String> headers = request.getRequestHeaders();
            if(headers != null){
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String name = entry.getKey();
                    String value = entry.getValue();
                    O0.q_2 headerBuilder = requestBuilder.c;
                    // Throws on an invalid header name or value; shouldInterceptRequest catches it
                    // and returns null.
                    HeaderChecks.checkName(name);
                    HeaderChecks.checkValue(value, name);
                    headerBuilder.a(name, value);
                }
            }

            String uriString = request.getUrl().toString();

            if (N0.h_2.p0(uriString, "ws:", true)) {
                // 3 and 4 are the lengths of "ws:" and "wss:".
                uriString = uriString.substring(3);
                uriString = t_2.G(uriString, "http:");
            } else if (N0.h_2.p0(uriString, "wss:", true)) {
                uriString = uriString.substring(4);
                uriString = t_2.G(uriString, "https:");
            }

            O0.s_2 urlBuilder = new O0.s_2();
            urlBuilder.c(null, uriString);
            requestBuilder.a = urlBuilder.a();

            String reqMethod = request.getMethod();
            // The original method is kept, with a body only for POST.
            requestBuilder.c(reqMethod, requestBody);
            okRequest = requestBuilder.a();
        }
        return okRequest;
    }
}

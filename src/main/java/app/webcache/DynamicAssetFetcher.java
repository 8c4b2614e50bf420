/*
 * Serves requests from the app's bundled assets by turning the URL host and path into an asset
 * path. The host and every path segment but the last form the folder, with underscores removed
 * from the folder segments; the last segment is the file name. If the folder's listing holds that
 * name, the asset is opened and returned with a guessed MIME type and an open CORS header;
 * otherwise null is returned.
 */
package app.webcache;

import android.content.Context;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicAssetFetcher implements ResourceLoader {
    /**
     * Always null, so responses carry no charset.
     */
    public final String encoding = null;

    @Override
    public final WebResourceResponse shouldInterceptRequest(Context context, WebResourceRequest webResourceRequest) {
        try {
            Intrinsics.checkNotNullParameter(webResourceRequest, "request");

            List<String> pathSegments = webResourceRequest.getUrl().getPathSegments();
            String host = webResourceRequest.getUrl().getHost();
            String prefix = host != null ? host.concat("/") : "";
            StringBuilder sb = new StringBuilder(prefix);

            // Number of folder segments; for path /lib_v2/core/app.wasm under host cdn this is 2,
            // giving folder cdn/libv2/core and file app.wasm.
            int size = pathSegments.size() - 1;
            for (int i = 0; i < size; i++) {
                sb.append(pathSegments.get(i).replace("_", ""));
                sb.append("/");
            }
            // With no segments, or with no host and a single segment, there is no file name or no
            // folder to look in, so the request is left to the rest of the chain.
            if (size < 0 || sb.length() == 0) {
                return null;
            }
            // Drops the trailing slash.
            String directory = sb.substring(0, sb.length() - 1);
            String fileName = pathSegments.get(pathSegments.size() - 1);
            String[] results = {directory, fileName};
            String[] assetNames = context.getAssets().list(results[0]);
            WebResourceResponse result = null;
            // Listing the folder first means a missing file yields null instead of an exception
            // from open.
            if (assetNames != null && ArraysKt.contains(assetNames, results[1])) {
                // The timed span covers only opening the asset, not reading it.
                long currentTimeMillis = System.currentTimeMillis();
                InputStream stream = context.getAssets().open(results[0] + "/" + results[1]);
                StringBuilder message = new StringBuilder("load asset ");
                message.append(results[1]);
                message.append(" with ");
                message.append(webResourceRequest.getUrl());
                message.append(" delta: ");
                message.append(System.currentTimeMillis() - currentTimeMillis);
                Log.d("DynamicAssetFetcher", message.toString());

                String mime;
                // WebAssembly streaming compilation requires the application/wasm type, so it is
                // set by extension rather than guessed.
                if (results[1].endsWith(".wasm"))
                    mime = "application/wasm";
                else {
                    // Sniffs the stream's first bytes; when that gives nothing the type comes from
                    // the file name's extension, and may still be null.
                    String guessedType = URLConnection.guessContentTypeFromStream(stream);
                    if (guessedType == null)
                        guessedType = URLConnection.guessContentTypeFromName(results[1]);
                    mime = guessedType;
                }
                WebResourceResponse webResourceResponse = new WebResourceResponse(mime, encoding, stream);
                // Lets pages from any origin read the asset.
                Map<String, String> singletonMap = Collections.singletonMap("Access-Control-Allow-Origin", "*");
                webResourceResponse.setResponseHeaders(singletonMap);
                result = webResourceResponse;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runnable that writes one WebResourceResponse into a cache directory: response headers go to
 * meta.json as a flat JSON object and the body to a file named data, and then the save and its
 * elapsed time are logged. Both files come from DynamicCacheLoader.getOrCreateFile under cacheDir.
 * Failures while writing either part are printed and do not stop the run; anything thrown outside
 * those blocks is rethrown unchecked.
 */
package app.webcache;

import android.util.JsonWriter;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;

public final class CacheWriter implements Runnable {
    public final WebResourceResponse response;
    public final DynamicCacheLoader cache;
    public final File cacheDir;
    public final WebResourceRequest request;

    public CacheWriter(WebResourceResponse webResourceResponse, DynamicCacheLoader cacheWebResource, File file, WebResourceRequest request) {
        response = webResourceResponse;
        cache = cacheWebResource;
        cacheDir = file;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            long currentTimeMillis = System.currentTimeMillis();

            Map<String, String> responseHeaders = response.getResponseHeaders();
            // Headers are skipped when null or empty, so meta.json is not touched for such a
            // response.
            if (!(responseHeaders == null || responseHeaders.isEmpty())) {
                Map<String, String> headers = response.getResponseHeaders();
                Intrinsics.checkNotNullExpressionValue(headers, "response.responseHeaders");
                JsonWriter jsonWriter = new JsonWriter(new FileWriter(DynamicCacheLoader.getOrCreateFile(cacheDir, "meta.json")));
                try {
                    jsonWriter.beginObject();
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        // Each header becomes one string member, e.g. Content-Type with text/html
                        // gives {"Content-Type":"text/html"}.
                        jsonWriter.name(entry.getKey()).value(entry.getValue());
                    }
                    jsonWriter.endObject();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Util.closeQuietly(jsonWriter);
                }
            }
            InputStream data = response.getData();
            Intrinsics.checkNotNullExpressionValue(data, "response.data");
            File file = DynamicCacheLoader.getOrCreateFile(cacheDir, "data");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in chunks of up to 3,145,728 bytes (3 MiB); read returns -1 only at the
                // end of the stream.
                byte[] buffer = new byte[3145728];
                while (true) {
                    int read = data.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        // Returning from inside the try still runs the finally block, so the
                        // stream is closed and the log written on success too.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Util.closeQuietly(fileOutputStream);
                StringBuilder sb = new StringBuilder("Save cache ");
                sb.append(request.getUrl());
                sb.append(" to ");
                sb.append(cacheDir.getAbsolutePath());
                sb.append(", delta: ");
                sb.append(System.currentTimeMillis() - currentTimeMillis);
                Log.d("DynamicCacheWebResource", sb.toString());
            }
        } catch (Throwable thrown) {
            // Covers checked exceptions from opening the writers, such as an IOException from the
            // FileWriter or FileOutputStream constructors, which the inner catches do not reach.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Serves WebView requests from a per-URL disk cache and queues new responses to be written there
 * on a background executor. buildCacheFile maps each URL to a directory under the app cache's
 * gamespace folder, named by the uppercase MD5 hex of the URL. shouldInterceptRequest reads the
 * "data" body and the "meta.json" header map from that directory. cacheResponse filters responses
 * by MIME type and hands the ones that pass, with this loader and the directory, to a CacheWriter
 * task on the executor.
 */
package app.webcache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.Util;

/**
 * Cache an asset on disk after that network request. Next loading should be faster after.
 * */
public final class DynamicCacheLoader implements ResourceLoader {

    public final ThreadPoolExecutor executor;

    /**
     * Create a cacher loader.
     */
    public DynamicCacheLoader() {
        // There are no core threads and the queue is unbounded; with a zero keep-alive, a worker
        // ends as soon as the queue is empty.
        executor = new ThreadPoolExecutor(0, 8,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue());
    }

    /**
     * Each task goes straight to a thread from threadFactory, and a new thread is made when none
     * is idle. Idle threads end after 60 seconds.
     */
    public DynamicCacheLoader(ThreadFactory threadFactory) {
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue(), threadFactory);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(Context context, WebResourceRequest request) {
        long time = System.currentTimeMillis();

        File cacheDir = buildCacheFile(context, request);
        // A hit needs the URL's directory to exist; otherwise null is returned at once.
        if (cacheDir.exists()) {
            InputStream stream = null;
            Map<String, String> headers = null;
            try {
                File file = getOrCreateFile(cacheDir, "data");
                if (file.exists()) {
                    stream = new FileInputStream(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (stream != null) {
                try {
                    // Headers are read only after the data stream is open. A missing or unparsable
                    // meta.json leaves headers null, and the entry is treated as a miss.
                    File metaJson = getOrCreateFile(cacheDir, "meta.json");
                    if(metaJson.exists()){
                        Gson parser = new Gson();
                        headers = (Map<String, String>) parser.fromJson(new FileReader(metaJson), Map.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (stream != null && headers != null) {
                // Only the exact keys Content-Type and content-type are tried, in that order.
                String raw = headers.get("Content-Type");
                if(raw == null){
                    raw = headers.get("content-type");
                }
                Pair<String, String> type = ContentTypeParser.parse(raw);

                // A null parse result means there is no usable type, so the entry is not served
                // and falls through to the close below.
                if (type != null) {
                    Log.d("DynamicCacheWebResource", "Load cache " + request.getUrl()
                            + " From " + cacheDir.getAbsolutePath()
                            + ", delta: " + (System.currentTimeMillis() - time));
                    // type.first goes in as the MIME type and type.second as the encoding.
                    WebResourceResponse response = new WebResourceResponse(type.getFirst(), type.getSecond(), stream);
                    response.setResponseHeaders(headers);
                    return response;
                }
            }
            // A data file that is not served is closed here.
            if (stream != null) {
                Util.closeQuietly(stream);
            }
        }

        return null;
    }

    /**
     * Cache images, audio, video, fonts, scripts, stylesheets, html and binary data on disk in the background.
     * */
    public void cacheResponse(File cacheDir, WebResourceRequest request, WebResourceResponse response) {
        // A null response is ignored. Image, audio, video and font types match by prefix, so
        // image/png is queued. Script, stylesheet, html and octet-stream types must match exactly,
        // so "text/html; charset=utf-8" would not be queued.
        if(response != null) {
            final String type = response.getMimeType();
            if (type.startsWith("image")
                    || type.startsWith("audio")
                    || type.startsWith("video")
                    || type.startsWith("font")
                    || Intrinsics.areEqual(type, "application/javascript")
                    || Intrinsics.areEqual(type, "text/javascript")
                    || Intrinsics.areEqual(type, "text/css")
                    || Intrinsics.areEqual(type, "text/html")
                    || Intrinsics.areEqual(type, "application/octet-stream")) {
                // The write runs on the executor thread, so this call returns before anything
                // reaches the disk.
                executor.execute(new CacheWriter(response, this, cacheDir, request));
            }
        }
    }

    /**
     * Makes dir if it is missing; mkdir creates only the last level. Returns the File for name
     * inside dir, which may not exist on disk, so callers check exists().
     */
    public static File getOrCreateFile(File dir, String name) throws IOException {
        if (!dir.exists()) {
            dir.mkdir();
        }

        File file = new File(dir + "/" + name);
        if (!file.exists()) {
            dir.createNewFile();
        }
        return file;
    }

    /**
     * Computes the URL's cache directory path without creating that directory; only the shared
     * gamespace parent is made here.
     */
    public static File buildCacheFile(Context context, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String path = context.getCacheDir() + "/gamespace";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(dir).append('/');
        String fileName = "";

        if (!TextUtils.isEmpty(url)) {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] messageDigest = md5.digest(url.getBytes(StandardCharsets.UTF_8));
                String md5Hex = "";
                for (byte b : messageDigest) {
                    // Each digest byte is masked to 0..255 and written as two hex digits. Byte -1
                    // becomes 255 and "ff"; byte 10 becomes "a", padded to "0a". Sixteen MD5 bytes
                    // give a 32-character name.
                    int shift = b & 0xFF;
                    String hex = Integer.toHexString(shift);
                    if (hex.length() == 1) {
                        hex = "0" + hex;
                    }
                    md5Hex += hex;
                }
                // If the URL is empty or MD5 is unavailable, the name part stays empty.
                fileName = md5Hex.toUpperCase(Locale.getDefault());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        sb.append(fileName);

        return new File(sb.toString());
    }
}

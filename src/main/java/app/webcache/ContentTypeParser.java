package app.webcache;

import kotlin.Pair;

import okhttp3.MediaType;

/**
 * Parses a Content-Type header for the web cache loaders.
 */
public final class ContentTypeParser {
    /**
     * Splits a Content-Type value into its mime type and charset, so "text/html; charset=utf-8"
     * gives ("text/html", "utf-8") and a value without a charset gives a null second. A null or
     * unparseable value gives null.
     */
    public static Pair<String, String> parse(String contentType) {
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        if (mediaType == null) {
            return null;
        }
        return new Pair<>(mediaType.type() + "/" + mediaType.subtype(), mediaType.parameter("charset"));
    }
}

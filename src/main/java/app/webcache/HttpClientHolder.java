package app.webcache;

import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {

    /**
     * Notice: To share the connection pool across all requests, define only a single okhttp3.OkHttpClient instance and reuse it.
     * */
    public static final OkHttpClient client;

    static {
        // Built once when the class loads; every user shares this one instance.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(false);
        builder.dns(Dns.SYSTEM);
        builder.followSslRedirects(false);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30, unit);
        builder.readTimeout(30, unit);
        client = builder.build();
    }
}

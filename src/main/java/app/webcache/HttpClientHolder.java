package app.webcache;

import O0.v_2;
import O0.w_2;

import java.util.concurrent.TimeUnit;

import t0.t_2;

public abstract class HttpClientHolder {

    /**
     * Notice: To share the connection pool across all requests, define only a single okhttp3.OkHttpClient instance and reuse it.
     * */
    public static final w_2 client;

    static {
        // Built once when the class loads; every user shares this one instance.
        v_2 builder = new v_2();
        builder.h = false;
        C0.a_2 cookieJar = new C0.a_2();
        if (!t_2.e(cookieJar, builder.k)) {
            builder.u = null;
        }
        builder.k = cookieJar;
        builder.i = false;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = P0.c_2.b(unit);
        builder.s = P0.c_2.b(unit);
        client = new w_2(builder);
    }
}

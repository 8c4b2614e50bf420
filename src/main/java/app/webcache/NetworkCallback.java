package app.webcache;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.Util;

/**
 * Passes a network call's result to callbacks and holds the context only weakly.
 */
public final class NetworkCallback implements Callback {
    public final WeakReference<Context> contextRef;

    public final Function1 successCallback;
    public final Function1 failureCallback;

    public final NetworkResourceLoader loader;
    public final WebResourceRequest request;

    /**
     * Construct a network callback.
     * @param contextRef Used to hold a context weakly, so a view that cancels the loading is not leaked.
     * @param onSuccess Used on success with the built WebResourceResponse.
     * @param loader Builds the WebResourceResponse from the network response.
     * @param request The request to use.
     */
    public NetworkCallback(WeakReference<Context> contextRef,
                    CacheSaveCallback onSuccess,
                    NetworkResourceLoader loader,
                    WebResourceRequest request) {
        this.contextRef = contextRef;
        this.successCallback = onSuccess;
        // Failures always go to StackTracePrinter, whatever the caller passed.
        this.failureCallback = StackTracePrinter.INSTANCE;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        if(failureCallback != null) {
            failureCallback.invoke(e);
        }
    }

    /**
     * If the context has been collected, or the built response is null, the success callback is
     * not called, and the response is closed.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        Context context = contextRef.get();
        if(context != null && successCallback != null){
            WebResourceResponse webResponse = loader.buildResponse(context, request, response);
            if(webResponse != null){
                successCallback.invoke(webResponse);
            }
        } else {
            Util.closeQuietly(response);
        }
    }
}

package app.webcache;

import O0.B_2;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Passes a network call's result to callbacks and holds the context only weakly.
 */
public final class NetworkCallback {
    public final WeakReference<Context> contextRef;

    public final J0.b_2 successCallback;
    public final J0.b_2 failureCallback;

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
                    ResponseCallback onSuccess,
                    NetworkResourceLoader loader,
                    WebResourceRequest request) {
        this.contextRef = contextRef;
        this.successCallback = onSuccess;
        // Failures always go to DefaultFailureCallback, whatever the caller passed.
        this.failureCallback = DefaultFailureCallback.INSTANCE;
        this.loader = loader;
        this.request = request;
    }

    public final void onFailure(S0.j_2 call, IOException e) {
        if(failureCallback != null) {
            failureCallback.b(e);
        }
    }

    /**
     * If the context has been collected, or the built response is null, the success callback is
     * not called.
     */
    public final void onResponse(S0.j_2 call, B_2 response) {
        Context context = contextRef.get();
        if(context != null && successCallback != null){
            WebResourceResponse webResponse = loader.buildResponse(context, request, response);
            if(webResponse != null){
                successCallback.b(webResponse);
            }
        }
    }
}

package app.webcache;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;

public final class CompositeResourceLoader implements ViewResourceLoader {

    public final ArrayList<ViewResourceLoader> loaders = new ArrayList<>();

    /**
     * Run the loaders in order until one returns a response.
     * @return The first valid web response returned by the loader.
     * */
    @Override
    public final WebResourceResponse loadResource(Context context, WebView view, WebResourceRequest request) {
        // Loaders are asked in the order they were added; once one returns non-null, the rest are
        // not called.
        WebResourceResponse resp = null;
        for (ViewResourceLoader loader : loaders) {
            if (resp == null) {
                resp = loader.loadResource(context, view, request);
            } else {
                break;
            }
        }
        return resp;
    }

    public final void addLoader(ViewResourceLoader loader) {
        // A loader equal to one already added is ignored.
        if (!loaders.contains(loader)) {
            loaders.add(loader);
        }
    }
}

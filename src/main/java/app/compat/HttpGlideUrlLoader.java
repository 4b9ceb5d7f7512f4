/*
 * Turns a GlideUrl model into Glide load data fetched over HTTP, reusing equal URLs through a
 * shared ModelCache when one is given. buildLoadData resolves the URL against the cache, then
 * reads the timeout from the request options before building the fetcher.
 */
package app.compat;

import java.util.ArrayDeque;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;

public final class HttpGlideUrlLoader implements ModelLoader {

    /**
     * Memory-only option with a 2500 default, read in buildLoadData as the timeout handed to
     * HttpUrlFetcher.
     */
    public static final Option TIMEOUT = Option.memory(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
            2500
    );

    public final ModelCache modelCache;

    //--------------------------------------------------------------

    public HttpGlideUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    //--------------------------------------------------------------

    @Override
    public boolean handles(Object model) {
        GlideUrl glideUrl = (GlideUrl) model;
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // reuse an equal url from the cache when there is one, else remember this one
        GlideUrl url = (GlideUrl) model;
        if (modelCache != null) {
            // Width and height are keyed as 0 so one cache entry serves every requested size of
            // the same URL.
            GlideUrl cached = (GlideUrl) modelCache.get(url, 0, 0);
            if (cached == null) {
                modelCache.put(url, 0, 0, url);
            }
            else {
                url = cached;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(url, new com.bumptech.glide.load.data.HttpUrlFetcher(url, timeout));
    }

}

package app.compat2;

import java.util.ArrayDeque;

import option.Option;
import option.Options;

import model.GlideUrl;
import model.JobCallback;
import model.LoadData;
import model.ModelKey;
import model.ModelLoader;

import cache.LruCache;

public final class HttpGlideUrlLoader implements ModelLoader {

    public static final Option TIMEOUT = Option.memory(
            2500,
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout"
    );

    public final JobCallback modelCache;

    //--------------------------------------------------------------

    public HttpGlideUrlLoader(JobCallback modelCache) {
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
            ModelKey key = ModelKey.obtain(url);
            Object cachedObject = ((LruCache) modelCache.cache).get(key);
            // the lookup key goes back to the shared pool
            ArrayDeque keyQueue = ModelKey.KEY_QUEUE;
            synchronized (keyQueue) {
                keyQueue.offer(key);
            }
            GlideUrl cached = (GlideUrl) cachedObject;
            if (cached == null) {
                ModelKey newKey = ModelKey.obtain(url);
                ((LruCache) modelCache.cache).put(newKey, url);
            }
            else {
                url = cached;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(url, new com.bumptech.glide.load.data.HttpUrlFetcher(url, timeout));
    }

}

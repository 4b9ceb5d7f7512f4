/*
 * Glide DataFetcher that hands a Uri to the fetcher of a stream ModelLoader's LoadData and keeps
 * that inner fetcher so cleanup and cancel can reach it. loadData builds the LoadData when the
 * request arrives, using the stored size and options. getDataClass and getDataSource answer from a
 * stored field and a constant.
 */
package app.compat;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.FileNotFoundException;

/**
 * The fetcher of {@link MediaUriLoader}: loads a media-store Uri through the Uri loader it is given (Glide's
 * own fetcher for this, QMediaStoreUriFetcher, is package-private).
 */
public final class MediaStoreFetcher implements DataFetcher {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader streamLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    /**
     * Declared volatile so that a cancel or cleanup call on another thread sees the fetcher set by
     * loadData.
     */
    public volatile DataFetcher delegate;

    public MediaStoreFetcher(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        ModelLoader.LoadData data = streamLoader.buildLoadData(uri, width, height, options);
        // When the loader gives no LoadData, the failure is reported with a FileNotFoundException
        // that carries the Uri's text, and delegate stays null.
        if (data == null) {
            callback.onLoadFailed(new FileNotFoundException(uri.toString()));
            return;
        }
        delegate = data.fetcher;
        delegate.loadData(priority, callback);
    }

    @Override
    public final void cleanup() {
        // delegate is null before loadData runs or after a failed build, so cleanup and cancel
        // then do nothing.
        if (delegate != null) {
            delegate.cleanup();
        }
    }

    @Override
    public final void cancel() {
        if (delegate != null) {
            delegate.cancel();
        }
    }

    @Override
    public final Class getDataClass() {
        return dataClass;
    }

    @Override
    public final DataSource getDataSource() {
        // Reports LOCAL whatever source the inner fetcher reports.
        return DataSource.LOCAL;
    }
}

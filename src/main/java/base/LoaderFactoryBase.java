package base;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;

import app.compat.MediaUriLoader;

/**
 * The factory base of {@code UriLoaderFactory}: builds {@link MediaUriLoader}s over the file and Uri loaders
 * of Glide's registry (Glide's own base, QMediaStoreUriLoader.Factory, is package-private).
 */
public abstract class LoaderFactoryBase implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    /**
     * This constructor leaves context null, and kind isn't kept.
     */
    public LoaderFactoryBase(Class dataClass, int kind) {
        this.context = null;
        this.dataClass = dataClass;
    }

    public LoaderFactoryBase(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Each build takes the registry's File and Uri loaders for dataClass and hands them to a
        // new MediaUriLoader.
        return new MediaUriLoader(context, multiFactory.build(File.class, dataClass), multiFactory.build(android.net.Uri.class, dataClass), dataClass);
    }

    @Override
    public final void teardown() {
    }
}

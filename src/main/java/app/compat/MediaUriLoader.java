/*
 * Loads media store Uris on Android Q and later through a MediaStoreFetcher, which gets both
 * delegate loaders, the application context, the target size, options and the wanted data class.
 * handles gates this by SDK level and Uri kind; buildLoadData keys the result by the Uri itself.
 */
package app.compat;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public final class MediaUriLoader implements ModelLoader {

    public final Context appContext;

    public final ModelLoader fileLoader;

    public final ModelLoader streamLoader;

    public final Class dataClass;

    //--------------------------------------------------------------

    public MediaUriLoader(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Class dataClass) {
        // The application context is kept so the loader outlives no shorter-lived context passed
        // in.
        appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    //--------------------------------------------------------------

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        int sdkInt = Build.VERSION.SDK_INT;
        // For example, a media store Uri on SDK 28 is rejected, since 28 is below Q.
        if (sdkInt < Build.VERSION_CODES.Q || !MediaStoreUtil.isMediaStoreUri(uri)) {
            return false;
        }
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new LoadData(new ObjectKey(uri), new MediaStoreFetcher(appContext, fileLoader, streamLoader, uri, width, height, options, dataClass));
    }

}

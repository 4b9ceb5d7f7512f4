/*
 * Hands LoaderFactoryBase a data class with either a factory value or a context.
 */
package app.compat;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import base.LoaderFactoryBase;

import java.io.InputStream;

public final class UriLoaderFactory extends LoaderFactoryBase {

    public UriLoaderFactory(Class type, int modelLoaderFactory, int streamLoader) {
        super(type, modelLoaderFactory);
    }

    public UriLoaderFactory(Context context, int type) {
        // A type of 1 selects InputStream; any other value, such as 0, selects
        // ParcelFileDescriptor.
        super(context, type != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }

}

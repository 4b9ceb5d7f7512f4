/*
 * Relative folder paths under the standard Pictures and Documents directory names; the temp path
 * nests inside the documents folder, giving Documents/ImageToPDF/temp.
 */
package app.ads;

import android.os.Environment;

public abstract class StoragePaths {
    public static final String picturesDir =
            Environment.DIRECTORY_PICTURES + "/ImageToPDF";
    public static final String documentsDir =
            Environment.DIRECTORY_DOCUMENTS + "/ImageToPDF";
    public static final String tempDir =
            documentsDir + "/temp";
}

/*
 * Holds the arguments of a dialog for editing options as a map filled from an Android Bundle.
 * Build instances through fromBundle, because getPdfFileID, equals, hashCode and toString all
 * unbox the stored "pdfFileID" value.
 */
package app.dialog;

import android.os.Bundle;

import java.util.HashMap;

public final class OptionEditPDFDialogArgs {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public static OptionEditPDFDialogArgs fromBundle(Bundle bundle) {
        OptionEditPDFDialogArgs __result = new OptionEditPDFDialogArgs();
        // Sets the class loader before any read so the bundle can unpack its contents using this
        // app's classes.
        bundle.setClassLoader(OptionEditPDFDialogArgs.class.getClassLoader());
        if (bundle.containsKey("pdfFileID")) {
            long pdfFileID;
            pdfFileID = bundle.getLong("pdfFileID");
            __result.values.put("pdfFileID", pdfFileID);
        } else {
            // The argument has no default, so a bundle without "pdfFileID" is rejected instead of
            // giving an empty map.
            throw new IllegalArgumentException("Required argument \"pdfFileID\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getPdfFileID() {
        return (long) values.get("pdfFileID");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OptionEditPDFDialogArgs that = (OptionEditPDFDialogArgs) object;
        // Compares whether each map has the key first; when both do, the long ids decide equality.
        if (values.containsKey("pdfFileID") != that.values.containsKey("pdfFileID")) {
            return false;
        }
        return getPdfFileID() == that.getPdfFileID();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode
        // does; an id of 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + (int)(getPdfFileID() ^ (getPdfFileID() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "OptionEditPDFDialogArgs{"
            + "pdfFileID=" + getPdfFileID()
            + "}";
    }
}

/*
 * Holds one required long argument, pdfFileID, boxed in a map. fromBundle builds an instance from
 * a Bundle and throws if the key is absent. The getter, equals, hashCode and toString all read the
 * value back from that map.
 */
package app.dialog;

import android.os.Bundle;

import java.util.HashMap;

public final class RenamePDFFileDialogArgs {

    public final HashMap arguments = new HashMap();

    public long getPdfFileID() {
        // Unboxes the Long that fromBundle stored; the cast holds because put autoboxed a
        // primitive long.
        return (Long) this.arguments.get("pdfFileID");
    }

    public static RenamePDFFileDialogArgs fromBundle(Bundle bundle) {
        RenamePDFFileDialogArgs args = new RenamePDFFileDialogArgs();
        bundle.setClassLoader(RenamePDFFileDialogArgs.class.getClassLoader());
        if (bundle.containsKey("pdfFileID")) {
            long value = bundle.getLong("pdfFileID");
            args.arguments.put("pdfFileID", value);
            return args;
        } else {
            throw new IllegalArgumentException("Required argument \"pdfFileID\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            RenamePDFFileDialogArgs that = (RenamePDFFileDialogArgs) object;
            if (this.arguments.containsKey("pdfFileID") != that.arguments.containsKey("pdfFileID")) {
                return false;
            } else {
                return this.getPdfFileID() == that.getPdfFileID();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit ID into an int by XORing its high and low halves; for ID 5 that gives 5
        // ^ 0 = 5, so the result is 31 + 5 = 36.
        result = 31 * result + (int) (this.getPdfFileID() ^ this.getPdfFileID() >>> 32);
        return result;
    }

    @Override
    public String toString() {
        return (((("RenamePDFFileDialogArgs{" + "pdfFileID=")
                + (this.getPdfFileID())) + ("}")));
    }
}

/*
 * Reads a single long id from a Bundle into a map-backed holder and falls back to 0 when the key
 * is absent. equals, hashCode and toString all go through the same getter that reads the map.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class EditPdfFragmentArgs {
  public final HashMap values = new HashMap();

  @NonNull
  public static EditPdfFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditPdfFragmentArgs __result = new EditPdfFragmentArgs();
    // Sets the class loader the bundle uses when it unpacks its stored values, before any key is
    // read.
    bundle.setClassLoader(EditPdfFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pdfFileID")) {
      long pdfFileID;
      pdfFileID = bundle.getLong("pdfFileID");
      __result.values.put("pdfFileID", pdfFileID);
    } else {
      // An absent key gives 0L, so callers cannot tell a missing id apart from an explicit 0.
      __result.values.put("pdfFileID", 0L);
    }
    return __result;
  }

  public long getPdfFileID() {
    // fromBundle always stores this key, so unboxing here does not meet a null entry on objects
    // built that way.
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
    EditPdfFragmentArgs that = (EditPdfFragmentArgs) object;
    if (values.containsKey("pdfFileID") != that.values.containsKey("pdfFileID")) {
      return false;
    }
    if (getPdfFileID() != that.getPdfFileID()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For id 7, the term is 7 ^ 0 = 7 and the result is 31 * 1 + 7 = 38.
    result = 31 * result + (int) (getPdfFileID() ^ (getPdfFileID() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "EditPDFFragmentArgs{"
        + "pdfFileID=" + getPdfFileID()
        + "}";
  }
}

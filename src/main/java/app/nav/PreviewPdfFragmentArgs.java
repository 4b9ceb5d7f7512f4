/*
 * Rebuilds the four arguments a PDF preview screen receives from a Bundle. Path and password are
 * required: a missing key or a null value throws IllegalArgumentException. The show-convert flag
 * defaults to true and the id defaults to 0 when absent. Values go into a name-keyed map that the
 * getters, equals and hashCode read back.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class PreviewPdfFragmentArgs {
  public final HashMap values = new HashMap();

  @NonNull
  public static PreviewPdfFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PreviewPdfFragmentArgs __result = new PreviewPdfFragmentArgs();
    // Sets the bundle's class loader before any values are read from it.
    bundle.setClassLoader(PreviewPdfFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pathFilePDF")) {
      String pathFilePDF;
      pathFilePDF = bundle.getString("pathFilePDF");
      // A key that is present but holds null is rejected with its own message, separate from the
      // missing-key case below.
      if (pathFilePDF == null) {
        throw new IllegalArgumentException("Argument \"pathFilePDF\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("pathFilePDF", pathFilePDF);
    } else {
      // No default exists for the path, so an absent key stops parsing here, before the later keys
      // are checked.
      throw new IllegalArgumentException("Required argument \"pathFilePDF\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("passwordFile")) {
      String passwordFile;
      passwordFile = bundle.getString("passwordFile");
      // The password is required like the path: an empty string is accepted, but null is not.
      if (passwordFile == null) {
        throw new IllegalArgumentException("Argument \"passwordFile\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("passwordFile", passwordFile);
    } else {
      throw new IllegalArgumentException("Required argument \"passwordFile\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isShowButtonConvert")) {
      boolean isShowButtonConvert;
      isShowButtonConvert = bundle.getBoolean("isShowButtonConvert");
      __result.values.put("isShowButtonConvert", isShowButtonConvert);
    } else {
      // An absent flag means the convert button is shown.
      __result.values.put("isShowButtonConvert", true);
    }
    if (bundle.containsKey("pdfFileID")) {
      long pdfFileID;
      pdfFileID = bundle.getLong("pdfFileID");
      __result.values.put("pdfFileID", pdfFileID);
    } else {
      // An absent id becomes 0, as in the edit screen's arguments.
      __result.values.put("pdfFileID", 0L);
    }
    return __result;
  }

  public boolean isShowButtonConvert() {
    // fromBundle stores all four keys, so each getter's cast finds a value on instances it builds.
    return (boolean) values.get("isShowButtonConvert");
  }

  @NonNull
  public String getPasswordFile() {
    return (String) values.get("passwordFile");
  }

  @NonNull
  public String getPathFilePDF() {
    return (String) values.get("pathFilePDF");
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
    PreviewPdfFragmentArgs that = (PreviewPdfFragmentArgs) object;
    if (values.containsKey("pathFilePDF") != that.values.containsKey("pathFilePDF")) {
      return false;
    }
    // The strings are compared by content; the containsKey check above has already required that
    // both objects have or both lack the key.
    if (getPathFilePDF() != null ? !getPathFilePDF().equals(that.getPathFilePDF()) : that.getPathFilePDF() != null) {
      return false;
    }
    if (values.containsKey("passwordFile") != that.values.containsKey("passwordFile")) {
      return false;
    }
    if (getPasswordFile() != null ? !getPasswordFile().equals(that.getPasswordFile()) : that.getPasswordFile() != null) {
      return false;
    }
    if (values.containsKey("isShowButtonConvert") != that.values.containsKey("isShowButtonConvert")) {
      return false;
    }
    if (isShowButtonConvert() != that.isShowButtonConvert()) {
      return false;
    }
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
    result = 31 * result + (getPathFilePDF() != null ? getPathFilePDF().hashCode() : 0);
    result = 31 * result + (getPasswordFile() != null ? getPasswordFile().hashCode() : 0);
    // The flag adds 1 for true and 0 for false, so with everything else equal, objects that differ
    // only in the flag get different hashes.
    result = 31 * result + (isShowButtonConvert() ? 1 : 0);
    // Same long folding as the other holders; an id of 0 adds nothing beyond the multiply by 31.
    result = 31 * result + (int) (getPdfFileID() ^ (getPdfFileID() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "PreviewPdfFragmentArgs{"
        + "pathFilePDF=" + getPathFilePDF()
        + ", passwordFile=" + getPasswordFile()
        + ", isShowButtonConvert=" + isShowButtonConvert()
        + ", pdfFileID=" + getPdfFileID()
        + "}";
  }
}

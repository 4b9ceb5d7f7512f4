/*
 * Carries the arguments for the navigation action from the PDF edit screen to the PDF preview
 * screen, as a NavDirections from the AndroidX Navigation library. The constructor stores the two
 * required strings in a map. getArguments copies them into a Bundle and fills the two optional
 * entries with defaults, true and 0, when they are absent. The getters read the same map with the
 * same defaults, and equals, hashCode and toString go through those getters, so they agree with
 * what the Bundle would carry.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ActionEditPdfToPreviewPdf implements NavDirections {
  /**
   * Keys match the Bundle keys; nothing in this class puts "isShowButtonConvert" or "pdfFileID",
   * so unless a caller adds them, readers get the defaults.
   */
  public final HashMap values = new HashMap();

  /**
   * Both arguments are required: a null in either throws IllegalArgumentException, so no instance
   * exists without both strings.
   */
  public ActionEditPdfToPreviewPdf(String pathFilePDF, String passwordFile) {
    if (pathFilePDF == null) {
        throw new IllegalArgumentException("Argument \"pathFilePDF\" is marked as non-null but was passed a null value.");
    }
    values.put("pathFilePDF", pathFilePDF);
    if (passwordFile == null) {
        throw new IllegalArgumentException("Argument \"passwordFile\" is marked as non-null but was passed a null value.");
    }
    values.put("passwordFile", passwordFile);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    // A new Bundle is built on each call, so changing the map afterwards does not alter a Bundle
    // already handed out.
    Bundle __result = new Bundle();
    if (values.containsKey("pathFilePDF")) {
      String pathFilePDF = (String) values.get("pathFilePDF");
      __result.putString("pathFilePDF", pathFilePDF);
    }
    if (values.containsKey("passwordFile")) {
      String passwordFile = (String) values.get("passwordFile");
      __result.putString("passwordFile", passwordFile);
    }
    if (values.containsKey("isShowButtonConvert")) {
      // The cast unboxes, so a value of another type stored under this key would throw
      // ClassCastException here.
      boolean isShowButtonConvert = (boolean) values.get("isShowButtonConvert");
      __result.putBoolean("isShowButtonConvert", isShowButtonConvert);
    } else {
      // An absent flag is written as true, so the receiving screen always finds the key, with true
      // as the default.
      __result.putBoolean("isShowButtonConvert", true);
    }
    if (values.containsKey("pdfFileID")) {
      long pdfFileID = (long) values.get("pdfFileID");
      __result.putLong("pdfFileID", pdfFileID);
    } else {
      __result.putLong("pdfFileID", 0L);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.action_editPDFFragment_to_previewPdfFragment2;
  }

  @NonNull
  public String getPathFilePDF() {
    return (String) values.get("pathFilePDF");
  }

  @NonNull
  public String getPasswordFile() {
    return (String) values.get("passwordFile");
  }

  public boolean isShowButtonConvert() {
    // Mirrors the Bundle default: an absent key reads as true, and the short-circuit means get is
    // only unboxed when the key exists.
    return !values.containsKey("isShowButtonConvert") || (boolean) values.get("isShowButtonConvert");
  }

  public long getPdfFileID() {
    return values.containsKey("pdfFileID") ? (long) values.get("pdfFileID") : 0L;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEditPdfToPreviewPdf that = (ActionEditPdfToPreviewPdf) object;
    // Key presence is compared as well as value, so a flag left absent and a flag stored as true
    // make unequal objects, even though both give true in the Bundle.
    if (values.containsKey("pathFilePDF") != that.values.containsKey("pathFilePDF")) {
      return false;
    }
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
    result = 31 * result + (isShowButtonConvert() ? 1 : 0);
    // Folds the 64-bit ID into 32 bits by XORing its high and low halves, the same mixing
    // Long.hashCode uses; an ID of 0 adds 0.
    result = 31 * result + (int) (getPdfFileID() ^ (getPdfFileID() >>> 32));
    // The fixed action ID takes part too, so directions to other destinations with the same
    // arguments hash differently.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionEditPDFFragmentToPreviewPdfFragment2(actionId=" + getActionId() + "){"
        + "pathFilePDF=" + getPathFilePDF()
        + ", passwordFile=" + getPasswordFile()
        + ", isShowButtonConvert=" + isShowButtonConvert()
        + ", pdfFileID=" + getPdfFileID()
        + "}";
  }
}

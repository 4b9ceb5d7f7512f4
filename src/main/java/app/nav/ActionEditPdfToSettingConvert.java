/*
 * Describes one navigation action and the three arguments it carries: a file id, a file name and a
 * file path. The constructor checks the arguments and stores them in a shared map keyed by
 * argument name. getArguments copies each stored entry into a Bundle under the same key, and
 * getActionId supplies the resource id of the action. The typed getters, equals, hashCode and
 * toString all read back from that same map.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ActionEditPdfToSettingConvert implements NavDirections {
  /**
   * Raw map from argument name to boxed value; every getter casts its entry back, so a key holding
   * the wrong type fails with ClassCastException when read.
   */
  public final HashMap values = new HashMap();

  /**
   * The id is stored before the null checks run, but a null name or path throws before the
   * constructor finishes, so no instance with a missing string is ever returned.
   */
  public ActionEditPdfToSettingConvert(long pdfFileID, String pdfFileName, String pdfFilePath) {
    this.values.put("pdfFileID", pdfFileID);
    if (pdfFileName == null) {
        throw new IllegalArgumentException("Argument \"pdfFileName\" is marked as non-null but was passed a null value.");
    }
    values.put("pdfFileName", pdfFileName);
    if (pdfFilePath == null) {
        throw new IllegalArgumentException("Argument \"pdfFilePath\" is marked as non-null but was passed a null value.");
    }
    values.put("pdfFilePath", pdfFilePath);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    // Each key is copied only if the map contains it; after the constructor all three are present,
    // so all three reach the Bundle.
    Bundle __result = new Bundle();
    if (values.containsKey("pdfFileID")) {
      // The cast unboxes the stored Long to a primitive long for putLong.
      long pdfFileID = (long) values.get("pdfFileID");
      __result.putLong("pdfFileID", pdfFileID);
    }
    if (values.containsKey("pdfFileName")) {
      String pdfFileName = (String) values.get("pdfFileName");
      __result.putString("pdfFileName", pdfFileName);
    }
    if (values.containsKey("pdfFilePath")) {
      String pdfFilePath = (String) values.get("pdfFilePath");
      __result.putString("pdfFilePath", pdfFilePath);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    // Fixed resource id of this action; it does not depend on the argument values.
    return R.id.action_editPDFFragment_to_settingConvertPDFDialog;
  }

  public long getPdfFileID() {
    return (long) values.get("pdfFileID");
  }

  @NonNull
  public String getPdfFileName() {
    return (String) values.get("pdfFileName");
  }

  @NonNull
  public String getPdfFilePath() {
    return (String) values.get("pdfFilePath");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEditPdfToSettingConvert that = (ActionEditPdfToSettingConvert) object;
    if (values.containsKey("pdfFileID") != that.values.containsKey("pdfFileID")) {
      return false;
    }
    if (getPdfFileID() != that.getPdfFileID()) {
      return false;
    }
    if (values.containsKey("pdfFileName") != that.values.containsKey("pdfFileName")) {
      return false;
    }
    // Names are compared by content with equals, and two null names count as equal.
    if (getPdfFileName() != null ? !getPdfFileName().equals(that.getPdfFileName()) : that.getPdfFileName() != null) {
      return false;
    }
    if (values.containsKey("pdfFilePath") != that.values.containsKey("pdfFilePath")) {
      return false;
    }
    if (getPdfFilePath() != null ? !getPdfFilePath().equals(that.getPdfFilePath()) : that.getPdfFilePath() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the high 32 bits of the long into the low 32 bits, as Long.hashCode does; for id 5 the
    // term is 5, and the running result becomes 31 * 1 + 5 = 36.
    result = 31 * result + (int) (getPdfFileID() ^ (getPdfFileID() >>> 32));
    result = 31 * result + (getPdfFileName() != null ? getPdfFileName().hashCode() : 0);
    result = 31 * result + (getPdfFilePath() != null ? getPdfFilePath().hashCode() : 0);
    // The action id is mixed in last; equals does not compare it, but equal objects share a class
    // and so share the same id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Lists the action id followed by each argument value, for logging.
    return "ActionEditPDFFragmentToSettingConvertPDFDialog(actionId=" + getActionId() + "){"
        + "pdfFileID=" + getPdfFileID()
        + ", pdfFileName=" + getPdfFileName()
        + ", pdfFilePath=" + getPdfFilePath()
        + "}";
  }
}

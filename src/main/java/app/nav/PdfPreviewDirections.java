/*
 * Builds the navigation action from the PDF list to the preview. The constructor checks the two
 * required strings and stores them in a map. getArguments then copies them into a new Bundle on
 * each call, and fills isShowButtonConvert and pdfFileID with their defaults when the map has no
 * entry for them.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * The PDF list's way to the preview (safe-args' PDFFilesFragmentDirections.ActionPDFFilesFragmentToPreviewPdfFragment).
 */
public final class PdfPreviewDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public PdfPreviewDirections(String pathFilePDF, String passwordFile) {
    // Null is refused here, so getArguments can cast and put both strings without checking them;
    // the message names the argument.
    if (pathFilePDF == null) {
        throw new IllegalArgumentException("Argument \"pathFilePDF\" is marked as non-null but was passed a null value.");
    }
    arguments.put("pathFilePDF", pathFilePDF);
    if (passwordFile == null) {
        throw new IllegalArgumentException("Argument \"passwordFile\" is marked as non-null but was passed a null value.");
    }
    arguments.put("passwordFile", passwordFile);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    __result.putString("pathFilePDF", (String) arguments.get("pathFilePDF"));
    __result.putString("passwordFile", (String) arguments.get("passwordFile"));
    // Example: a map holding only pathFilePDF and passwordFile yields a Bundle with
    // isShowButtonConvert true and pdfFileID 0.
    if (arguments.containsKey("isShowButtonConvert")) {
      __result.putBoolean("isShowButtonConvert", (boolean) arguments.get("isShowButtonConvert"));
    } else {
      __result.putBoolean("isShowButtonConvert", true);
    }
    if (arguments.containsKey("pdfFileID")) {
      __result.putLong("pdfFileID", (long) arguments.get("pdfFileID"));
    } else {
      __result.putLong("pdfFileID", 0L);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.action_PDFFilesFragment_to_previewPdfFragment;
  }
}

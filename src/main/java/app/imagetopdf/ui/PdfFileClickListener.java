/*
 * Handles taps on a PDF file row. Both branches first need a PDFFilesFragment and storage
 * permission, then check that the file still exists on disk. Kind 0 opens the options dialog with
 * the file id, and any other kind opens the PDF preview with the path and password. A missing file
 * shows the fragment's missing-file message instead.
 */
package app.imagetopdf.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import model.PdfFileEntity;

import app.nav.PdfPreviewDirections;

import util.PermissionUtils;
import util.FileNameValidator;

import java.io.File;
import java.util.HashMap;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PDFFilesFragment;

public final class PdfFileClickListener implements View.OnClickListener {

    /**
     * 0 opens the options dialog; any other value opens the preview.
     */
    public final int kind;
    public final PdfFilesAdapter adapter;
    public final PdfFileEntity item;

    public PdfFileClickListener(PdfFilesAdapter adapter, PdfFileEntity item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0:
                // Without a fragment the tap is ignored, since both the permission check and
                // navigation need its context.
                if (this.adapter.fragment != null) {
                    long id = item.id;
                    PDFFilesFragment fragment = (PDFFilesFragment) this.adapter.fragment;
                    if (!PermissionUtils.hasStoragePermission(fragment.getContext())) {
                        FileNameValidator.showToast(fragment.getContext(), fragment.getString(R.string.msg_permission_storage_denied));
                    } else {
                        String path = item.path;
                        if (path != null && new File(path).exists()) {
                            // The map always holds pdfFileID, so the bundle always gets it; the
                            // long id is boxed to Long, which the cast below relies on.
                            HashMap map = new HashMap();
                            map.put("pdfFileID", id);
                            try {
                                NavController navController = NavHostFragment.findNavController(fragment);
                                Bundle bundle = new Bundle();
                                if (map.containsKey("pdfFileID")) {
                                    bundle.putLong("pdfFileID", (Long) map.get("pdfFileID"));
                                }
                                // Passing null navigation options uses the action's defaults.
                                navController.navigate(R.id.action_PDFFilesFragment_to_optionEditPDFDialog, bundle, null);
                            } catch (IllegalArgumentException e) {
                                // ignored: the action is not available from the current destination
                            }
                        } else {
                            fragment.showFileMissingMessage();
                        }
                    }
                }
            return;
            default:
                if (this.adapter.fragment != null) {
                    PDFFilesFragment fragment = (PDFFilesFragment) this.adapter.fragment;
                    if (!PermissionUtils.hasStoragePermission(fragment.getContext())) {
                        FileNameValidator.showToast(fragment.getContext(), fragment.getString(R.string.msg_permission_storage_denied));
                    } else {
                        String path = item.path;
                        if (path != null && new File(path).exists()) {
                            // The preview gets the path and password through the generated
                            // directions, and the extra arguments below are added to its argument
                            // map.
                            PdfPreviewDirections directions = new PdfPreviewDirections(item.path, item.password);
                            HashMap arguments = directions.arguments;
                            // The convert button is hidden because the file is already a PDF.
                            arguments.put("isShowButtonConvert", Boolean.FALSE);
                            arguments.put("pdfFileID", item.id);
                            fragment.navigateTo(directions);
                        } else {
                            fragment.showFileMissingMessage();
                        }
                    }
                }
        }
    }
}

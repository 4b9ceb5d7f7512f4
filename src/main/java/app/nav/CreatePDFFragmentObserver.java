/*
 * One LiveData Observer class whose kind, fixed at construction, picks one of seven reactions to
 * CreatePDFFragment state. Kind 0 starts PDF creation from a new file name, 1 replaces the host
 * activity with PDFFilesActivity, 2 pushes new image groups into both adapters, 3 either warns
 * about a deleted image or opens the conversion settings dialog, 4 shows a snackbar, 5 applies a
 * new sort field, and any other kind applies a new sort direction. Each branch casts the emitted
 * value to the type it expects, so pairing a kind with the wrong LiveData fails with
 * ClassCastException.
 */
package app.nav;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;
import java.util.List;

import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;
import app.binding.ImageListBinding;
import app.dialog.MessageDialog;
import pdf.converter.imagetopdf.jpgtopdf.MyApplication;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.PDFFilesActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

public final class CreatePDFFragmentObserver implements Observer {
    /**
     * Selects the branch in onChanged; 0 to 5 have their own cases and every other value falls to
     * the sort-direction branch.
     */
    public final int kind;
    public final CreatePDFFragment fragment;

    public CreatePDFFragmentObserver(CreatePDFFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                String pdfName = (String) obj;
                // An empty name is ignored, which also swallows the empty value posted back below,
                // so resetting pdfNameData does not start a second createPdf.
                if (!pdfName.isEmpty()) {
                    String pdfPassword = fragment.createPdfViewModel.pendingSettings.filePassword;
                    // A missing password becomes the empty string so CreatePDFRequest never
                    // receives null.
                    if (pdfPassword == null) {
                        pdfPassword = "";
                    }
                    fragment.createPdf(new CreatePDFRequest(pdfName, pdfPassword));
                    fragment.createPdfViewModel.pdfNameData.postValue("");
                    break;
                }
                return;
            case 1:
                Boolean passed = (Boolean) obj;
                FragmentActivity activity = fragment.getActivity();
                // Only a HostActivity host is handled; any other activity makes this change a
                // no-op.
                if (activity instanceof HostActivity) {
                    HostActivity hostActivity = (HostActivity) activity;
                    HashMap registry = MyApplication.instanceRegistry;
                    // A PDFFilesActivity already recorded in the application registry is finished
                    // and removed first, so the earlier instance is closed before a new one is
                    // started.
                    if (registry.containsKey(PDFFilesActivity.class)) {
                        Activity filesActivity = (Activity) registry.get(PDFFilesActivity.class);
                        if (filesActivity != null) {
                            filesActivity.finish();
                        }
                        registry.remove(PDFFilesActivity.class);
                    }
                    hostActivity.startActivity(new Intent(hostActivity, PDFFilesActivity.class));
                    hostActivity.finish();
                    break;
                } else {
                    return;
                }
            case 2:
                List list = (List) obj;
                ImageViewModel imageViewModel = fragment.imageViewModel;
                imageViewModel.dateGroupsData.setValue(list);
                imageViewModel.syncSelection();
                fragment.gridAdapter.submitList(list);
                fragment.listAdapter.submitList(list);
                // An empty list disables convert and hides delete; a list with at least one entry
                // enables both.
                boolean hasImages = true;
                if (list.size() <= 0) {
                    hasImages = false;
                }
                ((ImageListBinding) fragment.binding).convertButton.setEnabled(hasImages);
                MenuItem menuItem = fragment.deleteMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(hasImages);
                    break;
                }
                break;
            case 3:
                Boolean fileMissing = (Boolean) obj;
                // True means the image is gone: the message dialog's dismissal goes to
                // CreatePDFFragmentCallbacks.onDismissRequested, which runs the delete task.
                if (fileMissing.booleanValue()) {
                    String message = fragment.getString(R.string.message_image_has_been_deleted);
                    MessageDialog.showDialog(fragment.getParentFragmentManager(), message).dismissRequestListener = new CreatePDFFragmentCallbacks(fragment);
                    break;
                } else {
                    Bundle args = new Bundle();
                    // Catching the exception drops this emission instead of crashing the fragment.
                    try {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_createPDFFragment_to_settingConvertPDFDialog, args, null);
                        break;
                    } catch (IllegalArgumentException unused) {
                        // the action is not available from the current destination
                        break;
                    }
                }
            case 4:
                fragment.showSnackbar((String) obj);
                break;
            case 5:
                OrderByEnum orderBy = (OrderByEnum) obj;
                CreatePDFFileViewModel createPDFFileViewModel = fragment.createPdfViewModel;
                // Re-sorting happens only when the field actually changes and is not MANUALLY; a
                // repeated value does nothing, and MANUALLY keeps the current drag order.
                if (createPDFFileViewModel.orderBy != orderBy) {
                    createPDFFileViewModel.orderBy = orderBy;
                    if (orderBy != OrderByEnum.MANUALLY) {
                        createPDFFileViewModel.sortFiles();
                        break;
                    }
                }
                break;
            default:
                Boolean ascendingValue = (Boolean) obj;
                CreatePDFFileViewModel pdfViewModel = fragment.createPdfViewModel;
                boolean ascending = ascendingValue.booleanValue();
                // sortFiles runs here on any direction change, without checking whether the order
                // field is MANUALLY.
                if (pdfViewModel.ascending != ascending) {
                    pdfViewModel.ascending = ascending;
                    pdfViewModel.sortFiles();
                    break;
                }
                break;
        }
    }
}

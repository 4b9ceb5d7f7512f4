/*
 * Handles every button of the PDF options dialog with one listener class, choosing the action from
 * the type given at construction. Type 0 just closes the dialog. Every other branch first checks
 * that the dialog's pdfFile has been loaded. It then navigates by action id, opens a password or
 * confirm dialog, launches a share or open-with chooser, or shows the info dialog. Work that
 * follows a password or delete confirmation is handed to OptionActionHandler with a matching type.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OptionEditPDFDialog;

public final class OptionClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the action in onClick: 0 close, 1 rename, 2 set password, 3 edit, 4 preview, 5
     * share, 6 delete, 7 remove password, 8 open with another app, and any other value shows file
     * info.
     */
    public final int type;
    public final OptionEditPDFDialog dialog;

    public OptionClickListener(OptionEditPDFDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OptionEditPDFDialog optionEditPDFDialog = this.dialog;
                optionEditPDFDialog.dismiss();
                return;
            case 1:
                OptionEditPDFDialog optionEditPDFDialog2 = this.dialog;
                // Until the observer has delivered the file there is no id, so the click does
                // nothing.
                if (optionEditPDFDialog2.pdfFile == null) {
                    return;
                }
                final long id = optionEditPDFDialog2.pdfFile.id;
                HashMap values = new HashMap();
                // The long is autoboxed to Long, which matches the cast used when the bundle is
                // filled.
                values.put("pdfFileID", id);
                NavController controller = NavHostFragment.findNavController(optionEditPDFDialog2);
                Bundle bundle = new Bundle();
                if (values.containsKey("pdfFileID")) {
                    bundle.putLong("pdfFileID", ((Long) values.get("pdfFileID")).longValue());
                }
                // Sends the id under "pdfFileID" with the rename action.
                controller.navigate(R.id.action_optionEditPDFDialog_to_renamePDFFileDialog, bundle, null);
                return;
            case 2:
                OptionEditPDFDialog optionEditPDFDialog3 = this.dialog;
                if (optionEditPDFDialog3.pdfFile == null) {
                    return;
                }
                final long id2 = optionEditPDFDialog3.pdfFile.id;
                HashMap values2 = new HashMap();
                values2.put("pdfFileID", id2);
                NavController controller2 = NavHostFragment.findNavController(optionEditPDFDialog3);
                Bundle bundle2 = new Bundle();
                if (values2.containsKey("pdfFileID")) {
                    bundle2.putLong("pdfFileID", ((Long) values2.get("pdfFileID")).longValue());
                }
                controller2.navigate(R.id.action_optionEditPDFDialog_to_setPasswordPDFFileDialog, bundle2, null);
                return;
            case 3:
                OptionEditPDFDialog optionEditPDFDialog4 = this.dialog;
                if (optionEditPDFDialog4.pdfFile != null) {
                    // Hides the options sheet's content while the next screen or password prompt
                    // is open.
                    optionEditPDFDialog4.binding.rootLayout.setVisibility(View.INVISIBLE);
                    // An unprotected file goes straight to the edit screen. A protected one needs
                    // its password confirmed first, after which OptionActionHandler type 2
                    // performs the same navigation.
                    if (optionEditPDFDialog4.pdfFile.password.isEmpty()) {
                        HashMap values3 = new HashMap();
                        values3.put("pdfFileID", Long.valueOf(optionEditPDFDialog4.pdfFile.id));
                        NavController controller3 = NavHostFragment.findNavController(optionEditPDFDialog4);
                        Bundle bundle3 = new Bundle();
                        if (values3.containsKey("pdfFileID")) {
                            bundle3.putLong("pdfFileID", ((Long) values3.get("pdfFileID")).longValue());
                        } else {
                            bundle3.putLong("pdfFileID", 0L);
                        }
                        controller3.navigate(R.id.optionEditPDFDialog_to_editPDFFragment, bundle3, null);
                        return;
                    }
                    OptionActionHandler onPasswordResultCallback = new OptionActionHandler(optionEditPDFDialog4, 2);
                    String password = optionEditPDFDialog4.pdfFile.password;
                    FragmentManager supportFragmentManager = optionEditPDFDialog4.getParentFragmentManager();
                    // Mode 2 pairs with handler type 2. The stored password and the parent
                    // fragment manager go to newInstance, and the result callback and dismiss
                    // listener are attached to the returned dialog.
                    ConfirmPasswordDialog fragment = ConfirmPasswordDialog.newInstance(2, supportFragmentManager, password);
                    fragment.callback = onPasswordResultCallback;
                    fragment.dismissRequestListener = optionEditPDFDialog4;
                    return;
                }
                return;
            case 4:
                OptionEditPDFDialog optionEditPDFDialog5 = this.dialog;
                if (optionEditPDFDialog5.pdfFile == null) {
                    return;
                }
                // The directions constructor throws if path or password is null. The convert
                // button is switched off and the id added before the arguments bundle is built.
                OptionEditPDFDialogToPreviewPdfFragment action = new OptionEditPDFDialogToPreviewPdfFragment(optionEditPDFDialog5.pdfFile.path, optionEditPDFDialog5.pdfFile.password);
                action.values.put("isShowButtonConvert", Boolean.FALSE);
                action.values.put("pdfFileID", optionEditPDFDialog5.pdfFile.id);
                NavController controller4 = NavHostFragment.findNavController(optionEditPDFDialog5);
                controller4.navigate(R.id.optionEditPDFDialog_to_previewPdfFragment, action.getArguments(), null);
                return;
            case 5:
                OptionEditPDFDialog optionEditPDFDialog6 = this.dialog;
                if (optionEditPDFDialog6.pdfFile != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    // getFileUri supplies the stream. The chooser title joins the localized share
                    // text and the file name with a space.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, optionEditPDFDialog6.getFileUri());
                    optionEditPDFDialog6.startActivity(Intent.createChooser(shareIntent, String.format("%s %s", optionEditPDFDialog6.getString(R.string.share_file), optionEditPDFDialog6.pdfFile.name)));
                    optionEditPDFDialog6.dismiss();
                    return;
                }
                return;
            case 6:
                OptionEditPDFDialog optionEditPDFDialog7 = this.dialog;
                if (optionEditPDFDialog7.pdfFile != null) {
                    // The message reads as the prompt, a space, then "name.pdf ?". The handler's
                    // onCompleted does the deletion, and the options sheet closes at once while
                    // the confirm dialog stays on the parent fragment manager.
                    String concat = optionEditPDFDialog7.getString(R.string.message_confirm_delete_file) + " " + optionEditPDFDialog7.pdfFile.name + ".pdf ?";
                    OptionActionHandler onDeleteResultCallback = new OptionActionHandler(optionEditPDFDialog7, 0);
                    FragmentManager supportFragmentManager2 = optionEditPDFDialog7.getParentFragmentManager();
                    ConfirmDialog.show(concat, supportFragmentManager2, onDeleteResultCallback);
                    optionEditPDFDialog7.dismiss();
                    return;
                }
                return;
            case 7:
                OptionEditPDFDialog optionEditPDFDialog8 = this.dialog;
                if (optionEditPDFDialog8.pdfFile != null) {
                    optionEditPDFDialog8.binding.rootLayout.setVisibility(View.INVISIBLE);
                    // Handler type 1 clears the password once ConfirmPasswordDialog in mode 1
                    // accepts it.
                    OptionActionHandler onPasswordResultCallback2 = new OptionActionHandler(optionEditPDFDialog8, 1);
                    String password2 = optionEditPDFDialog8.pdfFile.password;
                    FragmentManager supportFragmentManager3 = optionEditPDFDialog8.getParentFragmentManager();
                    ConfirmPasswordDialog fragment2 = ConfirmPasswordDialog.newInstance(1, supportFragmentManager3, password2);
                    fragment2.callback = onPasswordResultCallback2;
                    fragment2.dismissRequestListener = optionEditPDFDialog8;
                    return;
                }
                return;
            case 8:
                OptionEditPDFDialog optionEditPDFDialog9 = this.dialog;
                if (optionEditPDFDialog9.pdfFile != null) {
                    Intent intentOffFile = new Intent(Intent.ACTION_VIEW);
                    intentOffFile.setDataAndType(optionEditPDFDialog9.getFileUri(), "application/pdf");
                    // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets
                    // the chosen app open the URI.
                    intentOffFile.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intentOffFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        optionEditPDFDialog9.startActivity(Intent.createChooser(intentOffFile, optionEditPDFDialog9.getString(R.string.open_with)));
                    } catch (ActivityNotFoundException e) {
                        optionEditPDFDialog9.showSnackbar("There are no pdf file reader applications installed");
                    }
                    optionEditPDFDialog9.dismiss();
                    return;
                }
                return;
            default:
                OptionEditPDFDialog optionEditPDFDialog10 = this.dialog;
                if (optionEditPDFDialog10.pdfFile != null) {
                    long infoId = optionEditPDFDialog10.pdfFile.id;
                    Bundle arguments = new Bundle();
                    // InfoPdfFileDialog loads the file itself from "PDF_ID" in its onCreate.
                    arguments.putLong("PDF_ID", infoId);
                    InfoPdfFileDialog dialog = new InfoPdfFileDialog();
                    dialog.setArguments(arguments);
                    dialog.dismissRequestListener = optionEditPDFDialog10;
                    dialog.showDialog(optionEditPDFDialog10.getParentFragmentManager());
                    optionEditPDFDialog10.dismiss();
                }
                return;
        }
    }
}

/*
 * Supplies the options menu for six kinds of screen and picks the screen by screenId: 0
 * create-PDF, 1 edit-PDF, 2 images grouped by album, 3 images grouped by date, 4 PDF file list, 5
 * PDF preview, and any other value the image picker. fragment is cast to the class that matches
 * the case, so a screenId that does not match the fragment's class fails with ClassCastException.
 * onCreateMenu inflates the menu and stores the MenuItem references in fields of the fragment.
 * onMenuItemSelected later reads those fields to swap which view-mode toggle is visible, so it
 * depends on onCreateMenu having run first. Item clicks open dialogs, navigate to sort dialogs,
 * change selection through the fragment's adapter, or start a print job.
 */
package app.nav;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

import app.dialog.ConfirmDialog;
import app.dialog.InfoPdfFileDialog;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.GroupsImageOption;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OptionGroupImageDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.EditPDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByDateFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PDFFilesFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewPdfFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.BaseFragment;
import app.imagetopdf.ui.PdfPrintAdapter;

public final class FragmentMenuProvider implements MenuProvider {

    /**
     * Selects the switch branch in both callbacks, and therefore also which fragment class
     * fragment is cast to.
     */
    public final int screenId;
    /**
     * The screen this menu belongs to. It is read and written through its subclass fields, such as
     * the stored menu items, the adapters and the settings.
     */
    public final BaseFragment fragment;

    public FragmentMenuProvider(BaseFragment fragment, int screenId) {
        this.screenId = screenId;
        this.fragment = fragment;
    }

    @Override
    public void onMenuClosed(Menu menu) {

    }

    @Override
    public void onPrepareMenu(Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {

        // Each branch returns true when it handles the item and false for unknown ids, so that
        // other menu providers or the host can still handle the click.
        switch (screenId) {
            case 0: {
                final CreatePDFFragment createPDFFragment = (CreatePDFFragment) fragment;
                if (menuItem.getItemId() == R.id.actionDelete) {
                    // Asks the user to confirm before clearing the selection. The clearing itself
                    // is left to the callbacks object wrapped around this fragment.
                    ConfirmDialog.show(
                            createPDFFragment.getString(R.string.message_confirm_un_select_all_image2),
                            createPDFFragment.getParentFragmentManager(),
                            new CreatePDFFragmentCallbacks(createPDFFragment)
                    );
                } else if (menuItem.getItemId() == R.id.actionOpenSort) {
                    // The map holds only isShowManual=true, so the containsKey check below always
                    // passes and the sort dialog is opened with manual ordering offered.
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    destinationArgs.put("isShowManual", true);
                    // NavController.navigate throws IllegalArgumentException when the action
                    // cannot be resolved from the current destination, for example after the
                    // screen has already moved on. Catching it makes such a tap do nothing instead
                    // of crashing.
                    try {
                        NavController navigationController = NavHostFragment.findNavController(createPDFFragment);
                        Bundle arguments = new Bundle();
                        if (destinationArgs.containsKey("isShowManual")) {
                            arguments.putBoolean("isShowManual", destinationArgs.get("isShowManual"));
                        } else {
                            arguments.putBoolean("isShowManual", false);
                        }
                        navigationController.navigate(R.id.action_createPDFFragment_to_orderByDialog, arguments, null);
                    } catch (IllegalArgumentException e) {
                    }
                } else if (menuItem.getItemId() == R.id.modeViewList) {
                    // The menu items are null until onCreateMenu has stored them, hence the null
                    // checks. Choosing list mode hides the list toggle and shows the grid toggle,
                    // so only the option to switch back remains visible.
                    if (createPDFFragment.gridModeMenuItem != null) {
                        createPDFFragment.gridModeMenuItem.setVisible(true);
                    }
                    if (createPDFFragment.listModeMenuItem != null) {
                        createPDFFragment.listModeMenuItem.setVisible(false);
                    }
                    // Saving true here pairs with onCreateMenu, which shows the grid item when
                    // isListViewMode() is true. A recreated menu then shows the same toggle as
                    // after this click.
                    createPDFFragment.settings.preferences.edit().putBoolean("SETTING_VIEW_MODE", true).apply();
                    // Passing true switches the list to list layout, and false below switches it
                    // to grid layout.
                    createPDFFragment.updateLayoutManager(true);

                } else if (menuItem.getItemId() == R.id.modeViewGrid) {
                    if (createPDFFragment.gridModeMenuItem != null) {
                        createPDFFragment.gridModeMenuItem.setVisible(false);
                    }
                    if (createPDFFragment.listModeMenuItem != null) {
                        createPDFFragment.listModeMenuItem.setVisible(true);
                    }
                    createPDFFragment.settings.preferences.edit().putBoolean("SETTING_VIEW_MODE", false).apply();
                    createPDFFragment.updateLayoutManager(false);
                } else {
                    return false;
                }
                return true;
            }
            case 1: {
                final EditPDFFragment editPDFFragment = (EditPDFFragment) fragment;
                if (menuItem.getItemId() == R.id.actionDelete) {
                    // Same confirm flow as the create screen, with the callbacks bound to the edit
                    // fragment.
                    ConfirmDialog.show(editPDFFragment.getString(R.string.message_confirm_un_select_all_image2),
                            editPDFFragment.getParentFragmentManager(), new EditPdfCallbacks(editPDFFragment));
                } else if (menuItem.getItemId() == R.id.actionOpenSort) {
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    destinationArgs.put("isShowManual", true);
                    try {
                        NavController navigationController = NavHostFragment.findNavController(editPDFFragment);
                        Bundle arguments = new Bundle();
                        if (destinationArgs.containsKey("isShowManual")) {
                            arguments.putBoolean("isShowManual", destinationArgs.get("isShowManual"));
                        } else {
                            arguments.putBoolean("isShowManual", false);
                        }
                        // The edit screen uses its own action, which leads to the PDF-files sort
                        // dialog rather than the image sort dialog.
                        navigationController.navigate(R.id.action_editPDFFragment_to_orderByPDFFilesDialog, arguments, null);
                    } catch (IllegalArgumentException e) {
                    }
                } else if (menuItem.getItemId() == R.id.modeViewList) {
                    if (editPDFFragment.gridModeMenuItem != null) {
                        editPDFFragment.gridModeMenuItem.setVisible(true);
                    }
                    if (editPDFFragment.listModeMenuItem != null) {
                        editPDFFragment.listModeMenuItem.setVisible(false);
                    }
                    // The edit screen keeps the same SETTING_VIEW_MODE key in its own
                    // layoutPreferences object.
                    editPDFFragment.layoutPreferences.preferences.edit().putBoolean("SETTING_VIEW_MODE", true).apply();
                    editPDFFragment.updateLayoutManager(true);
                } else if (menuItem.getItemId() == R.id.modeViewGrid) {
                    if (editPDFFragment.gridModeMenuItem != null) {
                        editPDFFragment.gridModeMenuItem.setVisible(false);
                    }
                    if (editPDFFragment.listModeMenuItem != null) {
                        editPDFFragment.listModeMenuItem.setVisible(true);
                    }
                    editPDFFragment.layoutPreferences.preferences.edit().putBoolean("SETTING_VIEW_MODE", false).apply();
                    editPDFFragment.updateLayoutManager(false);
                } else {
                    return false;
                }
                return true;
            }
            case 2: {
                final GroupsImageByAlbumFragment albumFragment = (GroupsImageByAlbumFragment) fragment;
                if (menuItem.getItemId() == R.id.openOrderOption) {
                    // Nothing is put into this map, so the else branch runs and isShowManual is
                    // sent as false: manual ordering is not offered from the album screen.
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    try {
                        NavController navController = NavHostFragment.findNavController(albumFragment);
                        Bundle arguments = new Bundle();
                        if (destinationArgs.containsKey("isShowManual")) {
                            arguments.putBoolean("isShowManual", destinationArgs.get("isShowManual"));
                        } else {
                            arguments.putBoolean("isShowManual", false);
                        }
                        navController.navigate(R.id.action_groupImageByAlbumFragment_to_orderByDialog, arguments, null);
                    } catch (IllegalArgumentException e) {
                    }
                } else if (menuItem.getItemId() == R.id.actionSelectAll) {
                    // Marks every item in the adapter's current list as checked by changing the
                    // items directly. updateMenuVisibility then refreshes which select or unselect
                    // item is shown.
                    for (ImageLocal file : albumFragment.groupsAdapter.differ.getCurrentList()) {
                        file.setChecked(true);
                    }
                    albumFragment.updateMenuVisibility();
                } else if (menuItem.getItemId() == R.id.actionUnSelectAll) {
                    for (ImageLocal file : albumFragment.groupsAdapter.differ.getCurrentList()) {
                        file.setChecked(false);
                    }
                    albumFragment.updateMenuVisibility();
                    // Returns here instead of falling through to the shared return true below.
                    // Both paths report the click as handled.
                    return true;
                } else {
                    return false;
                }
                return true;
            }
            case 3: {
                final GroupsImageByDateFragment dateFragment = (GroupsImageByDateFragment) fragment;
                if (menuItem.getItemId() == R.id.openOrderOption) {
                    // The map is empty, as on the album screen, so isShowManual is false.
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    try {
                        NavController navController = NavHostFragment.findNavController(dateFragment);
                        Bundle arguments = new Bundle();
                        if (destinationArgs.containsKey("isShowManual")) {
                            arguments.putBoolean("isShowManual", destinationArgs.get("isShowManual"));
                        } else {
                            arguments.putBoolean("isShowManual", false);
                        }
                        navController.navigate(R.id.action_groupImageByDateFragment_to_orderByDialog, arguments, null);
                    } catch (IllegalArgumentException e) {
                    }
                } else if (menuItem.getItemId() == R.id.actionSelectAll) {
                    // Here selection goes through the adapter's selectAll rather than by looping
                    // over the items as the album branch does.
                    dateFragment.groupAdapter.selectAll(true);
                    dateFragment.updateMenuVisibility();
                } else if (menuItem.getItemId() == R.id.actionUnSelectAll) {
                    dateFragment.groupAdapter.selectAll(false);
                    dateFragment.updateMenuVisibility();
                    return true;
                } else {
                    return false;
                }
                return true;
            }
            case 4: {
                final PDFFilesFragment filesFragment = (PDFFilesFragment) fragment;
                if (menuItem.getItemId() == R.id.openOrderOption) {
                    // The map is empty here too, so the PDF-files sort dialog opens with
                    // isShowManual false.
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    try {
                        NavController navigationController = NavHostFragment.findNavController(filesFragment);
                        Bundle arguments = new Bundle();
                        if (destinationArgs.containsKey("isShowManual")) {
                            arguments.putBoolean("isShowManual", destinationArgs.get("isShowManual"));
                        } else {
                            arguments.putBoolean("isShowManual", false);
                        }
                        navigationController.navigate(R.id.PDFFilesFragment_to_orderByPDFFilesDialog, arguments, null);
                    } catch (IllegalArgumentException e) {
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 5: {
                final PreviewPdfFragment previewFragment = (PreviewPdfFragment) fragment;
                if (menuItem.getItemId() == R.id.actionPrint) {
                    // A fragment that is not attached to an activity cannot reach the print
                    // service, so the click is reported as handled without printing.
                    if (previewFragment.getActivity() == null) return true;
                    try {
                        // The adapter is built from the preview's file path and password, so a
                        // protected file can be printed with the same password used to open it.
                        PrintDocumentAdapter printAdapter = new PdfPrintAdapter(previewFragment.filePath, previewFragment.password);
                        PrintManager printManager = (PrintManager) previewFragment.getActivity().getSystemService(Context.PRINT_SERVICE);
                        String jobName = "PDF_Printing";
                        // Passing null attributes lets the print system use its default settings
                        // for the job.
                        printManager.print(jobName, printAdapter, null);
                    } catch (Exception e) {
                        // Any failure while building or starting the print job is only logged
                        // under the "image2pdf" tag, and the click still counts as handled.
                        Log.d("image2pdf", "print error: " + e.getMessage(), e);
                    }
                } else if (menuItem.getItemId() == R.id.actionOpenInfo) {
                    long fileId = previewFragment.fileId;
                    Bundle arguments = new Bundle();
                    // The info dialog reads the file to describe from the PDF_ID argument.
                    arguments.putLong("PDF_ID", fileId);
                    InfoPdfFileDialog dialog = new InfoPdfFileDialog();
                    dialog.setArguments(arguments);
                    dialog.showDialog(previewFragment.getParentFragmentManager());
                } else {
                    return false;
                }
                return true;
            }
            default: {
                final SelectImageFragment selectImageFragment = (SelectImageFragment) fragment;
                if (menuItem.getItemId() == R.id.openCamera) {
                    // Navigation to the camera screen happens only when checkCameraPermission()
                    // returns true. Otherwise the click is still reported as handled and nothing
                    // opens.
                    if (selectImageFragment.checkCameraPermission()) {
                        // The take-photo action is called with an empty Bundle, so it gets no
                        // arguments.
                        Bundle arguments = new Bundle();
                        try {
                            NavController navController = NavHostFragment.findNavController(selectImageFragment);
                            navController.navigate(R.id.action_selectImageFragment_to_takePhotoFragment, arguments, null);
                        } catch (IllegalArgumentException e) {
                        }
                    }
                } else if (menuItem.getItemId() == R.id.openOption) {
                    GroupsImageOption option = selectImageFragment.groupsImageOption;
                    // The callbacks get kind 4 and are handed to the dialog together with the
                    // current grouping option, so the dialog opens on the option now in use.
                    SelectImageCallbacks callbacks = new SelectImageCallbacks(selectImageFragment, 4);
                    FragmentManager parentFragmentManager = selectImageFragment.getParentFragmentManager();
                    OptionGroupImageDialog dialog = new OptionGroupImageDialog();
                    dialog.callbacks = callbacks;
                    dialog.groupOption = option;
                    dialog.showDialog(parentFragmentManager);
                } else if (menuItem.getItemId() == R.id.actionSelectAll) {
                    selectImageFragment.imageAdapter.selectAll(true);
                    // updateMenuItems reads the select and deselect items stored by onCreateMenu,
                    // so it reflects the new selection state.
                    selectImageFragment.updateMenuItems();
                } else if (menuItem.getItemId() == R.id.actionUnSelectAll) {
                    selectImageFragment.imageAdapter.selectAll(false);
                    selectImageFragment.updateMenuItems();
                } else {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (screenId) {
            case 0: {
                // The create and edit screens share menu_edit_pdf and differ only in which
                // fragment receives the item references.
                menuInflater.inflate(R.menu.menu_edit_pdf, menu);
                final CreatePDFFragment createPDFFragment = (CreatePDFFragment) fragment;
                // findItem returns null when the inflated menu lacks an id, and the setVisible
                // calls below are not null-checked. So menu_edit_pdf must contain actionDelete,
                // modeViewList and modeViewGrid.
                createPDFFragment.deleteMenuItem = menu.findItem(R.id.actionDelete);
                createPDFFragment.listModeMenuItem = menu.findItem(R.id.modeViewList);
                createPDFFragment.gridModeMenuItem = menu.findItem(R.id.modeViewGrid);
                // Exactly one of the two toggles is visible. In list mode the grid item shows, and
                // otherwise the list item shows.
                createPDFFragment.gridModeMenuItem.setVisible(createPDFFragment.settings.isListViewMode());
                createPDFFragment.listModeMenuItem.setVisible(!createPDFFragment.settings.isListViewMode());
                return;
            }
            case 1: {
                menuInflater.inflate(R.menu.menu_edit_pdf, menu);
                final EditPDFFragment editPDFFragment = (EditPDFFragment) fragment;
                editPDFFragment.deleteMenuItem = menu.findItem(R.id.actionDelete);
                editPDFFragment.listModeMenuItem = menu.findItem(R.id.modeViewList);
                editPDFFragment.gridModeMenuItem = menu.findItem(R.id.modeViewGrid);
                editPDFFragment.gridModeMenuItem.setVisible(editPDFFragment.layoutPreferences.isListViewMode());
                editPDFFragment.listModeMenuItem.setVisible(!editPDFFragment.layoutPreferences.isListViewMode());
                return;
            }
            case 2: {
                menuInflater.inflate(R.menu.menu_groups_image, menu);
                final GroupsImageByAlbumFragment albumFragment = (GroupsImageByAlbumFragment) fragment;
                albumFragment.selectMenuItem = menu.findItem(R.id.actionSelectAll);
                albumFragment.deselectMenuItem = menu.findItem(R.id.actionUnSelectAll);
                // Called after both items are stored so that their first visibility follows the
                // current selection.
                albumFragment.updateMenuVisibility();
                return;
            }
            case 3: {
                menuInflater.inflate(R.menu.menu_groups_image, menu);
                final GroupsImageByDateFragment dateFragment = (GroupsImageByDateFragment) fragment;
                dateFragment.checkMenuItem = menu.findItem(R.id.actionSelectAll);
                dateFragment.uncheckMenuItem = menu.findItem(R.id.actionUnSelectAll);
                dateFragment.updateMenuVisibility();
                return;
            }
            case 4: {
                // The PDF list and preview screens keep no references to their items. Their clicks
                // are handled in onMenuItemSelected by id alone.
                menuInflater.inflate(R.menu.menu_pdf_files, menu);
                return;
            }
            case 5: {
                menuInflater.inflate(R.menu.menu_preview_pdf, menu);
                return;
            }
            default: {
                menuInflater.inflate(R.menu.menu_create_pdf, menu);
                final SelectImageFragment selectImageFragment = (SelectImageFragment) fragment;
                selectImageFragment.selectMenuItem = menu.findItem(R.id.actionSelectAll);
                selectImageFragment.deselectMenuItem = menu.findItem(R.id.actionUnSelectAll);
                selectImageFragment.updateMenuItems();
            }
        }
    }
}

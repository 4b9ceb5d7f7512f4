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
import model.PdfFileItem;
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

    public final int screenId;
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

        switch (screenId) {
            case 0: {
                final CreatePDFFragment f = (CreatePDFFragment) fragment;
                if (menuItem.getItemId() == R.id.actionDelete) {
                    ConfirmDialog.show(
                            f.getString(R.string.message_confirm_un_select_all_image2),
                            f.getParentFragmentManager(),
                            new CreatePDFFragmentCallbacks(f)
                    );
                } else if (menuItem.getItemId() == R.id.actionOpenSort) {
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    destinationArgs.put("isShowManual", true);
                    try {
                        NavController navigationController = NavHostFragment.findNavController(f);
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
                    if (f.sortMenuItem != null) {
                        f.sortMenuItem.setVisible(true);
                    }
                    if (f.listMenuItem != null) {
                        f.listMenuItem.setVisible(false);
                    }
                    f.settings.preferences.edit().putBoolean("SETTING_VIEW_MODE", true).apply();
                    f.updateLayoutManager(true);

                } else if (menuItem.getItemId() == R.id.modeViewGrid) {
                    if (f.sortMenuItem != null) {
                        f.sortMenuItem.setVisible(false);
                    }
                    if (f.listMenuItem != null) {
                        f.listMenuItem.setVisible(true);
                    }
                    f.settings.preferences.edit().putBoolean("SETTING_VIEW_MODE", false).apply();
                    f.updateLayoutManager(false);
                } else {
                    return false;
                }
                return true;
            }
            case 1: {
                final EditPDFFragment f = (EditPDFFragment) fragment;
                if (menuItem.getItemId() == R.id.actionDelete) {
                    ConfirmDialog.show(f.getString(R.string.message_confirm_un_select_all_image2),
                            f.getParentFragmentManager(), new EditPdfCallbacks(f));
                } else if (menuItem.getItemId() == R.id.actionOpenSort) {
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    destinationArgs.put("isShowManual", true);
                    try {
                        NavController navigationController = NavHostFragment.findNavController(f);
                        Bundle arguments = new Bundle();
                        if (destinationArgs.containsKey("isShowManual")) {
                            arguments.putBoolean("isShowManual", destinationArgs.get("isShowManual"));
                        } else {
                            arguments.putBoolean("isShowManual", false);
                        }
                        navigationController.navigate(R.id.action_editPDFFragment_to_orderByPDFFilesDialog, arguments, null);
                    } catch (IllegalArgumentException e) {
                    }
                } else if (menuItem.getItemId() == R.id.modeViewList) {
                    if (f.layoutMenuItem != null) {
                        f.layoutMenuItem.setVisible(true);
                    }
                    if (f.sortMenuItem != null) {
                        f.sortMenuItem.setVisible(false);
                    }
                    f.layoutPreferences.preferences.edit().putBoolean("SETTING_VIEW_MODE", true).apply();
                    f.updateLayoutManager(true);
                } else if (menuItem.getItemId() == R.id.modeViewGrid) {
                    if (f.layoutMenuItem != null) {
                        f.layoutMenuItem.setVisible(false);
                    }
                    if (f.sortMenuItem != null) {
                        f.sortMenuItem.setVisible(true);
                    }
                    f.layoutPreferences.preferences.edit().putBoolean("SETTING_VIEW_MODE", false).apply();
                    f.updateLayoutManager(false);
                } else {
                    return false;
                }
                return true;
            }
            case 2: {
                final GroupsImageByAlbumFragment f = (GroupsImageByAlbumFragment) fragment;
                if (menuItem.getItemId() == R.id.openOrderOption) {
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    try {
                        NavController navController = NavHostFragment.findNavController(f);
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
                    for (PdfFileItem file : f.groupsAdapter.differ.getCurrentList()) {
                        file.setChecked(true);
                    }
                    f.updateMenuVisibility();
                } else if (menuItem.getItemId() == R.id.actionUnSelectAll) {
                    for (PdfFileItem file : f.groupsAdapter.differ.getCurrentList()) {
                        file.setChecked(false);
                    }
                    f.updateMenuVisibility();
                    return true;
                } else {
                    return false;
                }
                return true;
            }
            case 3: {
                final GroupsImageByDateFragment f = (GroupsImageByDateFragment) fragment;
                if (menuItem.getItemId() == R.id.openOrderOption) {
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    try {
                        NavController navController = NavHostFragment.findNavController(f);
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
                    f.groupAdapter.selectAll(true);
                    f.updateMenuVisibility();
                } else if (menuItem.getItemId() == R.id.actionUnSelectAll) {
                    f.groupAdapter.selectAll(false);
                    f.updateMenuVisibility();
                    return true;
                } else {
                    return false;
                }
                return true;
            }
            case 4: {
                final PDFFilesFragment f = (PDFFilesFragment) fragment;
                if (menuItem.getItemId() == R.id.openOrderOption) {
                    HashMap<String, Boolean> destinationArgs = new HashMap<>();
                    try {
                        NavController navigationController = NavHostFragment.findNavController(f);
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
                final PreviewPdfFragment f = (PreviewPdfFragment) fragment;
                if (menuItem.getItemId() == R.id.actionPrint) {
                    if (f.getActivity() == null) return true;
                    try {
                        PrintDocumentAdapter printAdapter = new PdfPrintAdapter(f.filePath, f.password);
                        PrintManager printManager = (PrintManager) f.getActivity().getSystemService(Context.PRINT_SERVICE);
                        String jobName = "PDF_Printing";
                        printManager.print(jobName, printAdapter, null);
                    } catch (Exception e) {
                        Log.d("image2pdf", "print error: " + e.getMessage(), e);
                    }
                } else if (menuItem.getItemId() == R.id.actionOpenInfo) {
                    long fileId = f.fileId;
                    Bundle arguments = new Bundle();
                    arguments.putLong("PDF_ID", fileId);
                    InfoPdfFileDialog dialog = new InfoPdfFileDialog();
                    dialog.setArguments(arguments);
                    dialog.showDialog(f.getParentFragmentManager());
                } else {
                    return false;
                }
                return true;
            }
            default: {
                final SelectImageFragment f = (SelectImageFragment) fragment;
                if (menuItem.getItemId() == R.id.openCamera) {
                    if (f.checkCameraPermission()) {
                        Bundle arguments = new Bundle();
                        try {
                            NavController navController = NavHostFragment.findNavController(f);
                            navController.navigate(R.id.action_selectImageFragment_to_takePhotoFragment, arguments, null);
                        } catch (IllegalArgumentException e) {
                        }
                    }
                } else if (menuItem.getItemId() == R.id.openOption) {
                    GroupsImageOption option = f.groupsImageOption;
                    SelectImageCallbacks callbacks = new SelectImageCallbacks(f, 4);
                    FragmentManager parentFragmentManager = f.getParentFragmentManager();
                    OptionGroupImageDialog dialog = new OptionGroupImageDialog();
                    dialog.callbacks = callbacks;
                    dialog.groupOption = option;
                    dialog.showDialog(parentFragmentManager);
                } else if (menuItem.getItemId() == R.id.actionSelectAll) {
                    f.imageAdapter.selectAll(true);
                    f.updateMenuItems();
                } else if (menuItem.getItemId() == R.id.actionUnSelectAll) {
                    f.imageAdapter.selectAll(false);
                    f.updateMenuItems();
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
                menuInflater.inflate(R.menu.menu_edit_pdf, menu);
                final CreatePDFFragment f = (CreatePDFFragment) fragment;
                f.gridMenuItem = menu.findItem(R.id.actionDelete);
                f.listMenuItem = menu.findItem(R.id.modeViewList);
                f.sortMenuItem = menu.findItem(R.id.modeViewGrid);
                f.sortMenuItem.setVisible(f.settings.isListViewMode());
                f.listMenuItem.setVisible(!f.settings.isListViewMode());
                return;
            }
            case 1: {
                menuInflater.inflate(R.menu.menu_edit_pdf, menu);
                final EditPDFFragment f = (EditPDFFragment) fragment;
                f.doneMenuItem = menu.findItem(R.id.actionDelete);
                f.sortMenuItem = menu.findItem(R.id.modeViewList);
                f.layoutMenuItem = menu.findItem(R.id.modeViewGrid);
                f.layoutMenuItem.setVisible(f.layoutPreferences.isListViewMode());
                f.sortMenuItem.setVisible(!f.layoutPreferences.isListViewMode());
                return;
            }
            case 2: {
                menuInflater.inflate(R.menu.menu_groups_image, menu);
                final GroupsImageByAlbumFragment f = (GroupsImageByAlbumFragment) fragment;
                f.selectMenuItem = menu.findItem(R.id.actionSelectAll);
                f.deselectMenuItem = menu.findItem(R.id.actionUnSelectAll);
                f.updateMenuVisibility();
                return;
            }
            case 3: {
                menuInflater.inflate(R.menu.menu_groups_image, menu);
                final GroupsImageByDateFragment f = (GroupsImageByDateFragment) fragment;
                f.checkMenuItem = menu.findItem(R.id.actionSelectAll);
                f.uncheckMenuItem = menu.findItem(R.id.actionUnSelectAll);
                f.updateMenuVisibility();
                return;
            }
            case 4: {
                menuInflater.inflate(R.menu.menu_pdf_files, menu);
                return;
            }
            case 5: {
                menuInflater.inflate(R.menu.menu_preview_pdf, menu);
                return;
            }
            default: {
                menuInflater.inflate(R.menu.menu_create_pdf, menu);
                final SelectImageFragment f = (SelectImageFragment) fragment;
                f.selectMenuItem = menu.findItem(R.id.actionSelectAll);
                f.deselectMenuItem = menu.findItem(R.id.actionUnSelectAll);
                f.updateMenuItems();
            }
        }
    }
}

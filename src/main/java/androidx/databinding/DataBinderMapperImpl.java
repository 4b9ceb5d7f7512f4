/*
 * Maps layout names to the constructors of their binding classes and builds a binding on an
 * inflated root view. The table is filled once when the class loads and is only read after that.
 * getDataBinder turns the layout id into its resource entry name and looks that name up. It then
 * checks the root's tag and applies the constructor to the view.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.binding.AspectRatioItemBinding;
import app.binding.CameraBinding;
import app.binding.CardMenuBindingImpl;
import app.binding.FragmentEditPdfBindingImpl;
import app.binding.ContainerBinding;
import app.binding.ContainerFragmentBindingImpl;
import app.binding.ConvertProgressBinding;
import app.binding.DialogBinding;
import app.binding.FragmentFilterImageBindingImpl;
import app.binding.FileItemBinding;
import app.binding.FragmentPdfFilesBindingImpl;
import app.binding.ImageBinding;
import app.binding.ImageEditBindingImpl;
import app.binding.ItemImageInPdfBindingImpl;
import app.binding.ItemGroupImageBindingImpl;
import app.binding.ImageListBindingImpl;
import app.binding.ImageSelectBinding;
import app.binding.ImageViewerBinding;
import app.binding.ListPanelBinding;
import app.binding.DialogConfirmBindingImpl;
import app.binding.PasswordDialogBindingImpl;
import app.binding.ItemPdfFilesBindingImpl;
import app.binding.ItemImageBindingImpl;
import app.binding.PdfInfoBinding;
import app.binding.OptionEditPDFDialogBindingImpl;
import app.binding.ItemImageAndHeaderBindingImpl;
import app.binding.PdfRenameBinding;
import app.binding.PdfViewBindingImpl;
import app.binding.PenSettingFragmentBinding;
import app.binding.PreviewBindingImpl;
import app.binding.RatioSelectBinding;
import app.binding.RemovableItemBinding;
import app.binding.SetPasswordBinding;
import app.binding.SettingConvertPDFBindingImpl;
import app.binding.SettingsBinding;
import app.binding.ShadowToolbarBindingImpl;
import app.binding.OptionGroupImageDialogBindingImpl;
import app.binding.SortOrderBinding;
import app.binding.ItemImageViewerBindingImpl;
import app.binding.VideoPurchaseBinding;

/**
 * The app's layout-to-binding table, which the data-binding compiler generates (DataBinderMapperImpl): each
 * data-binding layout by name with the binding class made for it. getDataBinder checks that the root carries the
 * processed layout's tag "layout/<name>_0" and builds the binding on it.
 */
public class DataBinderMapperImpl {
    /**
     * Keys are bare resource entry names, with no "layout/" prefix and no extension, and each
     * value builds its binding from the root view.
     */
    private static final Map<String, Function<View, ViewDataBinding>> BINDINGS = new HashMap<>();

    static {
        // Each binding is chosen by this key string, so renaming a layout file needs the matching
        // key renamed too, or getDataBinder returns null for it.
        BINDINGS.put("activity_create_pdf", ContainerBinding::new);
        BINDINGS.put("activity_main", CardMenuBindingImpl::new);
        BINDINGS.put("activity_pdf_files", ShadowToolbarBindingImpl::new);
        BINDINGS.put("activity_settings", SettingsBinding::new);
        BINDINGS.put("activity_video_purchase", VideoPurchaseBinding::new);
        BINDINGS.put("dialog_confirm", DialogConfirmBindingImpl::new);
        BINDINGS.put("dialog_confirm_password", PasswordDialogBindingImpl::new);
        BINDINGS.put("dialog_convert_to_pdf", SettingConvertPDFBindingImpl::new);
        BINDINGS.put("dialog_info_pdf_file", PdfInfoBinding::new);
        BINDINGS.put("dialog_loading", ImageBinding::new);
        BINDINGS.put("dialog_message", DialogBinding::new);
        BINDINGS.put("dialog_option_edit_pdf", OptionEditPDFDialogBindingImpl::new);
        BINDINGS.put("dialog_option_group_image", OptionGroupImageDialogBindingImpl::new);
        BINDINGS.put("dialog_order_by_pdf_files", SortOrderBinding::new);
        BINDINGS.put("dialog_progress_convert_to_pdf", ConvertProgressBinding::new);
        BINDINGS.put("dialog_rename_pdf_file", PdfRenameBinding::new);
        BINDINGS.put("dialog_set_password_pdf_file", SetPasswordBinding::new);
        BINDINGS.put("dialog_setting_pdf_with_enum", RatioSelectBinding::new);
        BINDINGS.put("dialog_setting_pen", PenSettingFragmentBinding::new);
        BINDINGS.put("fragment_create_pdf", ImageListBindingImpl::new);
        BINDINGS.put("fragment_crop_image", ImageEditBindingImpl::new);
        BINDINGS.put("fragment_edit_image", ContainerFragmentBindingImpl::new);
        BINDINGS.put("fragment_edit_pdf", FragmentEditPdfBindingImpl::new);
        BINDINGS.put("fragment_filter_image", FragmentFilterImageBindingImpl::new);
        BINDINGS.put("fragment_image_group_by_date", ListPanelBinding::new);
        BINDINGS.put("fragment_pdf_files", FragmentPdfFilesBindingImpl::new);
        BINDINGS.put("fragment_preview_image_selected", PreviewBindingImpl::new);
        BINDINGS.put("fragment_preview_pdf", PdfViewBindingImpl::new);
        BINDINGS.put("fragment_select_image", ImageSelectBinding::new);
        BINDINGS.put("fragment_take_photo", CameraBinding::new);
        BINDINGS.put("fragment_view_image", ImageViewerBinding::new);
        BINDINGS.put("item_aspect_ratio", AspectRatioItemBinding::new);
        BINDINGS.put("item_group_image", ItemGroupImageBindingImpl::new);
        BINDINGS.put("item_image", ItemImageBindingImpl::new);
        BINDINGS.put("item_image_and_header", ItemImageAndHeaderBindingImpl::new);
        BINDINGS.put("item_image_in_pdf", ItemImageInPdfBindingImpl::new);
        BINDINGS.put("item_image_in_pdf_for_view_list", FileItemBinding::new);
        BINDINGS.put("item_image_in_view_image", RemovableItemBinding::new);
        BINDINGS.put("item_image_viewer", ItemImageViewerBindingImpl::new);
        BINDINGS.put("item_pdf_files", ItemPdfFilesBindingImpl::new);
    }

    /**
     * component is not read here, and layoutId must be a layout resource that view's Resources can
     * resolve, because getResourceEntryName throws for an unknown id.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the id of the item_image layout gives "item_image", which selects
        // ItemImageBindingImpl.
        String layout = view.getResources().getResourceEntryName(layoutId);
        Function<View, ViewDataBinding> binding = BINDINGS.get(layout);
        // A name missing from the table returns null before the tag is even examined.
        if (binding == null) {
            return null;
        }
        // The tag is only checked once the name is found in the table.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For item_image the root's tag must equal "layout/item_image_0"; any other tag, including
        // one that is not a String, throws IllegalArgumentException with the layout name and the
        // tag received.
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
        return binding.apply(view);
    }
}

package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.binding.RatioBaseBinding;
import app.imagetopdf.ui.ToggleCheckListener;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPDFWithEnumMode;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingQuantityEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SettingConvertPDFDialog;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SettingConvertPDFViewModel;

/**
 * Picker that lists every value of one settings enum as radio buttons. The enum is chosen by the
 * "Mode" argument, and the current choice is read from the shared SettingConvertPDFViewModel.
 */
public class SettingPDFWithEnumDialog extends ScaledDialogFragment<RatioBaseBinding> {

    public SettingConvertPDFViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Scoped to the activity so this picker and the settings dialog read and write the same
        // view model instance.
        super.onCreate(savedInstanceState);
        // get setting view model of on host activity
        viewModel = new ViewModelProvider(requireActivity())
                .get(SettingConvertPDFViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing Mode or a detached context dismisses at once. The dismiss listener below is
        // still attached on this path.
        if(getArguments() == null || !getArguments().containsKey("Mode") || getContext() == null){
            // invalid params to show this dialog
            dismiss();
        } else {
            // get layout params for all radio button
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);

            // retrieve desired mode for enum to show list of items
            SettingPDFWithEnumMode mode = (SettingPDFWithEnumMode) getArguments().getSerializable(
                    "Mode");
            if (mode == SettingPDFWithEnumMode.ORIENTATION) {
                // get context for create all item from SettingOrientationEnum to list
                Context context = getContext();
                // set title for dialog
                binding.titleText.setText(getString(R.string.select_orientation));

                // get list of desired enum
                SettingOrientationEnum[] list = SettingOrientationEnum.values();
                for (int i = 0; i < list.length; i++) {
                    SettingOrientationEnum item = list[i];
                    // The third argument is false only for the last orientation item. The page
                    // size list does the same, while image quality passes true for every item.
                    CompoundButton button = createRadioButton(
                            getString(item.titleResId),
                            params,
                            i < list.length - 1, context);
                    // check if button is selected
                    button.setChecked(viewModel.orientation.getValue() == item);
                    // register on checked listener for button to handle action
                    button.setOnCheckedChangeListener(new ToggleCheckListener(3, this, item));
                    // add button to group to show on screen
                    binding.ratioGroup.addView(button);
                }
            } else if (mode == SettingPDFWithEnumMode.IMAGE_QUANTITY) {
                // get context for create all item from SettingQuantityEnum to list
                Context context = getContext();
                // set title for dialog
                binding.titleText.setText(getString(R.string.select_image_quality));

                // get list of desired enum
                SettingQuantityEnum[] list = SettingQuantityEnum.values();
                for (int i = 0; i < list.length;i++) {
                    SettingQuantityEnum item = list[i];
                    CompoundButton button = createRadioButton(
                            getString(item.titleResId),
                            params,
                            true,
                            context
                    );
                    // check if button is selected
                    button.setChecked(viewModel.quality.getValue() == item);
                    // register on checked listener for button to handle action
                    button.setOnCheckedChangeListener(new ToggleCheckListener(4, this, item));
                    // add button to group to show on screen
                    binding.ratioGroup.addView(button);
                }

                // show note for image quality
                binding.noteText.setVisibility(View.VISIBLE);
            } else if (mode == SettingPDFWithEnumMode.PAGE_SIZE) {
                // get context for create all item from SettingPageSizeEnum to list
                Context context = getContext();
                // set title for dialog
                binding.titleText.setText(getString(R.string.select_page_size));

                // get list of desired enum
                SettingPageSizeEnum[] list = SettingPageSizeEnum.values();
                for (int i = 0; i < list.length;i++) {
                    SettingPageSizeEnum item = list[i];
                    CompoundButton button = createRadioButton(
                            getString(item.titleResId),
                            params,
                            i < list.length - 1, context);
                    // check if button is selected
                    button.setChecked(viewModel.pageSize.getValue() == item);
                    // register on checked listener for button to handle action
                    button.setOnCheckedChangeListener(new ToggleCheckListener(
                            2,
                            this,
                            item
                    ));
                    binding.ratioGroup.addView(button);
                }
            } else {
                // value of this mode must contains only these above mode
                dismiss();
            }
        }

        if (getDialog() != null) {
            // Attached on every path, including after an early dismiss. Without a dialog window no
            // listener is set.
            getDialog().setOnDismissListener(new DismissListener(this, 1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_pdf_with_enum;
    }

    /**
     * Mode travels in the arguments Bundle, which the fragment keeps across recreation. The parent
     * is assigned to a field instead.
     */
    public static void show(SettingPDFWithEnumMode mode, SettingConvertPDFDialog parent, FragmentManager manager){
        // init new instance of this dialog
        SettingPDFWithEnumDialog dialog = new SettingPDFWithEnumDialog();

        // add data to here will be transfer to new instance of this dialog
        Bundle data = new Bundle();
        // desired mode for this dialog
        data.putSerializable("Mode", mode);

        dialog.setArguments(data);

        // set parent to transfer selected value to dismiss action
        dialog.dismissRequestListener = parent;

        // show this dialog to screen
        dialog.showDialog(manager);
    }
}

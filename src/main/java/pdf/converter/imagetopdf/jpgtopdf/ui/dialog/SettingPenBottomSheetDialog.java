/*
 * Bottom sheet for pen and eraser settings that reads and writes the activity-scoped
 * PenSettingViewModel, so its values outlive the sheet and are shared with the activity.
 * onCreateView inflates the binding and sets the brush and eraser options and panels from the view
 * model's mode; onViewCreated then wires the close, clear-all and mode listeners, each built with
 * this sheet and an index, and sends all three sliders to onProgressChanged, which posts each
 * value to the matching LiveData.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.PenSettingBinding;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.PenSettingClickListener;
import app.dialog.PenSettingCheckListener;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PenSettingViewModel;

public class SettingPenBottomSheetDialog
        extends BottomSheetDialogFragment
        implements SeekBar.OnSeekBarChangeListener {
    public PenSettingBinding binding;
    public PenSettingViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity() scope means the same view model instance is returned each time the
        // sheet is opened in that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(PenSettingViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PenSettingBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);

        // The options are set before onViewCreated attaches the check listeners, so this initial
        // state does not fire them.
        binding.optionErasing.setChecked(viewModel.isEraserMode());
        binding.optionBrush.setChecked(!viewModel.isEraserMode());
        updateToolVisibility(viewModel.isEraserMode());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets LiveData expressions in the bound layout refresh while the sheet's view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.actionClose.setOnClickListener(new PenSettingClickListener(this, 0));
        binding.optionBrush.setOnCheckedChangeListener(new PenSettingCheckListener(this, 0));
        binding.optionErasing.setOnCheckedChangeListener(new PenSettingCheckListener(this, 1));
        binding.actionClearAll.setOnClickListener(new PenSettingClickListener(this, 1));

        binding.penOpacitySlide.setOnSeekBarChangeListener(this);
        binding.eraserSizeSlide.setOnSeekBarChangeListener(this);
        binding.penSizeSlide.setOnSeekBarChangeListener(this);
    }

    /**
     * Shows exactly one panel: the eraser panel in eraser mode, the brush panel otherwise.
     */
    public void updateToolVisibility(boolean isEraserMode) {
        binding.layoutErasing.setVisibility(isEraserMode ? View.VISIBLE : View.GONE);
        binding.layoutBrush.setVisibility(isEraserMode ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider is identified by its id; postValue hands the value to the main thread later,
        // so rapid moves may deliver only the latest progress to observers.
        if (seekBar.getId() == R.id.progressPenOpacity) {
            viewModel.penOpacity.postValue(progress);
        } else if (seekBar.getId() == R.id.progressPenSize) {
            viewModel.penSize.postValue(progress);
        } else if (seekBar.getId() == R.id.progressEraserSize) {
            viewModel.eraserSize.postValue(progress);
        }
    }

    /**
     * Required by the listener interface; only progress changes matter here.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}

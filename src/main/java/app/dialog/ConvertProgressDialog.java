/*
 * Shows a non-cancelable progress dialog while images are turned into a PDF, reading shared state
 * from the activity-scoped CreatePDFFileViewModel. Four ProgressObserver instances handle the view
 * model's streams. The total and done counts go into maxProgress and progress, and each count
 * update calls updateProgress, which switches from the preparing view to the please-wait view once
 * the two counts match. Two LoadingDotsTicker runnables animate the dots by reposting themselves
 * on the shared handler, so every way out has to remove them. The dialog closes on the finished
 * flag, on an error or on cancel.
 */
package app.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;
import java.util.List;

import app.binding.ConvertProgressBindingBase;
import app.pdfexport.PdfMergeJob;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;

public class ConvertProgressDialog extends BaseBindingDialog<ConvertProgressBindingBase> {
    /**
     * Both tickers are posted on this one handler, so removeCallbacks on it stops either
     * animation.
     */
    public final Handler handler = new Handler();
    public final LoadingDotsTicker preparingTicker = new LoadingDotsTicker(this, 0);
    public final LoadingDotsTicker pleaseWaitTicker = new LoadingDotsTicker(this, 1);
    public CreatePDFFileViewModel viewModel;
    public List<String> preparingTexts;
    public List<String> pleaseWaitTexts;
    public int maxProgress = 0;
    public int progress = 0;

    @Override// androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to the activity, so this dialog shares one view model instance with other
        // components of the same activity.
        this.viewModel = new ViewModelProvider(requireActivity()).get(CreatePDFFileViewModel.class);
        // Each variant is padded with spaces to the length of the three-dot one, so the text keeps
        // its width as the dots change; the tickers index this list with 0 to 2.
        this.preparingTexts = Arrays.asList(new String[]{getString(R.string.preparing) + ".  ", getString(R.string.preparing) + ".. ", getString(R.string.preparing) + "..."});
        this.pleaseWaitTexts = Arrays.asList(new String[]{getString(R.string.please_wait) + ".  ", getString(R.string.please_wait) + ".. ", getString(R.string.please_wait) + "..."});
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setCancelable(false);
        // The first dot change comes 500 ms after the view is created; until then the one-dot text
        // set below is shown.
        this.handler.postDelayed(this.preparingTicker, 500L);
        this.binding.preparingText.setText(this.preparingTexts.get(0));

        this.binding.preparingLayout.setVisibility(View.VISIBLE);
        this.binding.convertingLayout.setVisibility(View.GONE);

        this.viewModel.countData.observe(getViewLifecycleOwner(), new ProgressObserver(this, 0));
        this.viewModel.mergeStateData.observe(getViewLifecycleOwner(), new ProgressObserver(this, 1));
        this.viewModel.loadingData.observe(getViewLifecycleOwner(), new ProgressObserver(this, 2));
        this.viewModel.errorData.observe(getViewLifecycleOwner(), new ProgressObserver(this, 3));

        this.binding.actionCancelButton.setOnClickListener(v -> {
            // cancel: no part after the one being written, no merge, no record
            PdfMergeJob job = this.viewModel.currentTask;
            // If no job exists yet, cancel only closes the dialog.
            if (job != null) {
                job.mergeFailed = true;
            }
            dismiss();
        });
    }

    @Override
    public final void onDestroyView() {
        // the dots stop with the dialog, however it closes
        this.handler.removeCallbacks(this.preparingTicker);
        this.handler.removeCallbacks(this.pleaseWaitTicker);
        // A ticker left posted would keep rescheduling itself every 500 ms and writing to the
        // binding.
        super.onDestroyView();
    }

    @Override// app.dialog.BaseBindingDialog
    public final int getLayoutId() {
        return R.layout.dialog_progress_convert_to_pdf;
    }

    public final void updateProgress() {
        this.binding.progressValueText.setText(this.progress + " / " + this.maxProgress);
        this.binding.progressIndicator.setMax(this.maxProgress);
        this.binding.progressIndicator.setProgress(this.progress);

        if (this.progress == this.maxProgress) {
            this.handler.removeCallbacks(this.preparingTicker);
            this.handler.postDelayed(this.pleaseWaitTicker, 500L);
            this.binding.convertingText.setText(this.pleaseWaitTexts.get(0));

            this.binding.preparingLayout.setVisibility(View.INVISIBLE);
            this.binding.convertingLayout.setVisibility(View.VISIBLE);
        }
    }
}

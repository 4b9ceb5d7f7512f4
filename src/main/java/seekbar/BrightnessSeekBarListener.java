package seekbar;

import android.widget.SeekBar;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FilterImageFragment;

/**
 * The editor's brightness slider: its middle leaves the image as it is, either side darkens or lightens it.
 */
public final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FilterImageFragment fragment;

    public BrightnessSeekBarListener(FilterImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset is taken from the middle of the bar. With a max of 200, progress 100 gives 0,
        // 0 gives -100 and 200 gives +100. Integer division puts the middle of an odd max of 201
        // at 100.
        fragment.binding.photoEditorView.setBright(progress - seekBar.getMax() / 2);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

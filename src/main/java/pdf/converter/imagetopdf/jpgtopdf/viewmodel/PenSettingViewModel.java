package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.ads.SingleEventLiveData;

import pdf.converter.imagetopdf.jpgtopdf.enums.ColorPenSettingEnum;

/**
 * The pen's settings, shared by the pen settings sheet and the editor's drawing: pen size, opacity (percent) and
 * colour (a colour resource), eraser size, the tool (true = eraser) and the one-shot "clear all".
 */
public class PenSettingViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> penSize = new MutableLiveData<>(10);
    public final MutableLiveData<Integer> penOpacity = new MutableLiveData<>(100);
    public final MutableLiveData<Integer> eraserSize = new MutableLiveData<>(30);
    /**
     * The colour is held twice, for data binding and for LiveData observers; selectColor sets both
     * so they agree.
     */
    public final ObservableField<Integer> penColor = new ObservableField<>(ColorPenSettingEnum.COLOR_SETTING_1.getValue());
    public final MutableLiveData<Integer> colorData = new MutableLiveData<>(ColorPenSettingEnum.COLOR_SETTING_1.getValue());
    /**
     * Starts null, which isEraserMode reads as the pen.
     */
    public final MutableLiveData<Boolean> toolMode = new MutableLiveData<>();
    public final SingleEventLiveData settingConfirmed = new SingleEventLiveData();

    public final void selectColor(ColorPenSettingEnum color) {
        penColor.set(color.getValue());
        colorData.setValue(color.getValue());
    }

    public final boolean isEraserMode() {
        return Boolean.TRUE.equals(toolMode.getValue());
    }
}

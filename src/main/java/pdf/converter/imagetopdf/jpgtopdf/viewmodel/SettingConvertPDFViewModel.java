/*
 * Holds the convert dialog's choices in observable fields with the defaults set here. loadSetting
 * can overwrite them from a PDF's stored setting row, and getSetting packs the current values into
 * a new PdfSettings. loadSetting queries on the io scheduler and sets the fields on the main
 * thread, so a getSetting call made before the query emits still sees the defaults.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.PdfSettings;

import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageNumberPosition;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingQuantityEnum;

import repository.PdfFileRepository;

/**
 * The convert dialog's choices, bound two-way by dialog_convert_to_pdf (the PDF's name, its password and the
 * password's confirmation, grayscale, page border, margin, page number and its position); the three pickers set
 * orientation, page size and quality.
 */
public class SettingConvertPDFViewModel extends BaseViewModel {
    public PdfFileRepository repository;
    public final ObservableField<String> pdfName = new ObservableField<>("");
    public final ObservableField<Boolean> encrypt = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> filePassword = new ObservableField<>("");
    /**
     * Kept beside filePassword for the dialog to compare; getSetting reads only filePassword.
     */
    public final ObservableField<String> passwordConfirmation = new ObservableField<>("");
    public final ObservableField<Boolean> grayscale = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> pageBorder = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> margin = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> showPageNumber = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<SettingPageNumberPosition> pageNumberPosition = new ObservableField<>(SettingPageNumberPosition.LEFT);
    /**
     * Orientation, page size and quality are LiveData rather than ObservableField. They are set
     * with setValue, so only from the main thread.
     */
    public final MutableLiveData<SettingOrientationEnum> orientation = new MutableLiveData<>(SettingOrientationEnum.AUTO);
    public final MutableLiveData<SettingPageSizeEnum> pageSize = new MutableLiveData<>(SettingPageSizeEnum.A4);
    public final MutableLiveData<SettingQuantityEnum> quality = new MutableLiveData<>(SettingQuantityEnum.HIGH);

    public final ObservableField<String> getPdfNameData() {
        return pdfName;
    }

    public final ObservableField<Boolean> getShowPageNumberData() {
        return showPageNumber;
    }

    public final MutableLiveData<SettingQuantityEnum> getQualityLive() {
        return quality;
    }

    public final MutableLiveData<SettingOrientationEnum> getOrientationLive() {
        return orientation;
    }

    public final MutableLiveData<SettingPageSizeEnum> getPageSizeLive() {
        return pageSize;
    }

    /** The choices of PDF pdfId from its PDFSetting row, read off the main thread; without a row (a new PDF, 0) they stay. */
    public final void loadSetting(long pdfId) {
        // Maybe.fromCallable completes empty when the DAO returns null, so the subscriber below
        // does not run and every field keeps its current value.
        subscriptions.add(Maybe.fromCallable(() -> repository.settingsDao.getSetting(pdfId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setting -> {
                    encrypt.set(setting.isSettingPassword);
                    filePassword.set(setting.filePassword);
                    // The confirmation is filled with the stored password too, so a reloaded PDF's
                    // two password boxes match.
                    passwordConfirmation.set(setting.filePassword);
                    grayscale.set(setting.isApplyGrayscale);
                    pageBorder.set(setting.isSetBorderPage);
                    margin.set(setting.isSettingMargin);
                    showPageNumber.set(setting.isShowPageNumber);
                    pageNumberPosition.set(setting.pageNumberPosition);
                    orientation.setValue(setting.orientation);
                    pageSize.setValue(setting.pageSize);
                    quality.setValue(setting.quality);
                }));
    }

    /** The choices as the PDFSetting row the conversion follows and records. */
    public final PdfSettings getSetting() {
        // A fresh object is built on each call, so later edits to the fields do not change one
        // already returned.
        PdfSettings settings = new PdfSettings();
        // The name is trimmed: " Scan 1 " becomes "Scan 1".
        settings.fileName = pdfName.get().trim();
        settings.isSettingPassword = Boolean.TRUE.equals(encrypt.get());
        // With encryption off the password is stored as empty even if the box still holds text:
        // encrypt false and filePassword "abc" give "".
        settings.filePassword = settings.isSettingPassword ? filePassword.get() : "";
        // Each Boolean field counts as true only when it holds TRUE; null gives false.
        settings.isApplyGrayscale = Boolean.TRUE.equals(grayscale.get());
        settings.isSetBorderPage = Boolean.TRUE.equals(pageBorder.get());
        settings.isSettingMargin = Boolean.TRUE.equals(margin.get());
        settings.isShowPageNumber = Boolean.TRUE.equals(showPageNumber.get());
        settings.pageNumberPosition = pageNumberPosition.get();
        settings.orientation = orientation.getValue();
        settings.pageSize = pageSize.getValue();
        settings.quality = quality.getValue();
        return settings;
    }
}

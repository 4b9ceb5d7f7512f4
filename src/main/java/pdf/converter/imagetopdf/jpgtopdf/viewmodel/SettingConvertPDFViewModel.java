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
 * The convert dialog's choices, bound two-way by dialog_convert_to_pdf (the binding's names: password = the PDF's
 * name, ownerPassword = its password, fileName = the confirmation, compress = page border, pdfa = margin, ocr = show
 * page number); the three pickers set orientation, page size and quality.
 */
public class SettingConvertPDFViewModel extends BaseViewModel {
    public PdfFileRepository repository;
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<Boolean> encrypt = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> ownerPassword = new ObservableField<>("");
    public final ObservableField<String> fileName = new ObservableField<>("");
    public final ObservableField<Boolean> grayscale = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> compress = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> pdfa = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> ocr = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<SettingPageNumberPosition> pageNumberPosition = new ObservableField<>(SettingPageNumberPosition.LEFT);
    public final MutableLiveData<SettingOrientationEnum> orientation = new MutableLiveData<>(SettingOrientationEnum.AUTO);
    public final MutableLiveData<SettingPageSizeEnum> pageSize = new MutableLiveData<>(SettingPageSizeEnum.A4);
    public final MutableLiveData<SettingQuantityEnum> quality = new MutableLiveData<>(SettingQuantityEnum.HIGH);

    public final ObservableField<String> getPdfNameData() {
        return password;
    }

    public final ObservableField<Boolean> getShowPageNumberData() {
        return ocr;
    }

    public final MutableLiveData<SettingQuantityEnum> getPdfNameLive() {
        return quality;
    }

    public final MutableLiveData<SettingOrientationEnum> getPageNumberLive() {
        return orientation;
    }

    public final MutableLiveData<SettingPageSizeEnum> getPageSizeLive() {
        return pageSize;
    }

    /** The choices of PDF pdfId from its PDFSetting row, read off the main thread; without a row (a new PDF, 0) they stay. */
    public final void loadSetting(long pdfId) {
        subscriptions.add(Maybe.fromCallable(() -> repository.settingsDao.getSetting(pdfId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setting -> {
                    encrypt.set(setting.isSettingPassword);
                    ownerPassword.set(setting.filePassword);
                    fileName.set(setting.filePassword);
                    grayscale.set(setting.isApplyGrayscale);
                    compress.set(setting.isSetBorderPage);
                    pdfa.set(setting.isSettingMargin);
                    ocr.set(setting.isShowPageNumber);
                    pageNumberPosition.set(setting.pageNumberPosition);
                    orientation.setValue(setting.orientation);
                    pageSize.setValue(setting.pageSize);
                    quality.setValue(setting.quality);
                }));
    }

    /** The choices as the PDFSetting row the conversion follows and records. */
    public final PdfSettings getSetting() {
        PdfSettings settings = new PdfSettings();
        settings.fileName = password.get().trim();
        settings.isSettingPassword = Boolean.TRUE.equals(encrypt.get());
        settings.filePassword = settings.isSettingPassword ? ownerPassword.get() : "";
        settings.isApplyGrayscale = Boolean.TRUE.equals(grayscale.get());
        settings.isSetBorderPage = Boolean.TRUE.equals(compress.get());
        settings.isSettingMargin = Boolean.TRUE.equals(pdfa.get());
        settings.isShowPageNumber = Boolean.TRUE.equals(ocr.get());
        settings.pageNumberPosition = pageNumberPosition.get();
        settings.orientation = orientation.getValue();
        settings.pageSize = pageSize.getValue();
        settings.quality = quality.getValue();
        return settings;
    }
}

package pdf.converter.imagetopdf.jpgtopdf.enums;

import com.itextpdf.kernel.geom.PageSize;

import pdf.converter.imagetopdf.jpgtopdf.R;

public enum SettingPageSizeEnum {
    AUTO(R.string.setting_auto, PageSize.Y),
    A1(R.string.setting_page_size_a1, PageSize.i),
    A2(R.string.setting_page_size_a2, PageSize.j),
    A3(R.string.setting_page_size_a3, PageSize.o),
    A4(R.string.setting_page_size_a4, PageSize.p),
    A5(R.string.setting_page_size_a5, PageSize.X),
    letter(R.string.setting_page_size_letter, PageSize.d0),
    legal(R.string.setting_page_size_legal, PageSize.c0),
    ledger(R.string.setting_page_size_ledger, PageSize.Z),
    TABLOID(R.string.setting_page_size_tabloid, PageSize.e0);

    SettingPageSizeEnum(int titleId, PageSize value) {
        this.titleResId = titleId;
        this.value = value;
    }

    public final int titleResId;

    public final PageSize value;
}

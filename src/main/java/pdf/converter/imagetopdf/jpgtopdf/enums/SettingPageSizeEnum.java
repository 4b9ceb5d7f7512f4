/*
 * Pairs each page size choice with a label resource and an iText PageSize constant from
 * com.itextpdf.kernel.geom.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

import com.itextpdf.kernel.geom.PageSize;

import pdf.converter.imagetopdf.jpgtopdf.R;

public enum SettingPageSizeEnum {
    AUTO(R.string.setting_auto, PageSize.DEFAULT),
    A1(R.string.setting_page_size_a1, PageSize.A1),
    A2(R.string.setting_page_size_a2, PageSize.A2),
    A3(R.string.setting_page_size_a3, PageSize.A3),
    A4(R.string.setting_page_size_a4, PageSize.A4),
    A5(R.string.setting_page_size_a5, PageSize.A5),
    /**
     * These three constants have lowercase names, so valueOf and name() use letter, legal and
     * ledger exactly as written, and a stored uppercase name such as LETTER would not match.
     */
    letter(R.string.setting_page_size_letter, PageSize.LETTER),
    legal(R.string.setting_page_size_legal, PageSize.LEGAL),
    ledger(R.string.setting_page_size_ledger, PageSize.LEDGER),
    TABLOID(R.string.setting_page_size_tabloid, PageSize.TABLOID);

    SettingPageSizeEnum(int titleId, PageSize value) {
        this.titleResId = titleId;
        this.value = value;
    }

    public final int titleResId;

    public final PageSize value;
}

/*
 * Lists four sort orders, each with a string resource ID for its label.
 */
package pdf.converter.imagetopdf.jpgtopdf.enums;

import pdf.converter.imagetopdf.jpgtopdf.R;

public enum OrderByEnum {
    MANUALLY(R.string.manually),
    DATE(R.string.order_by_date),
    NAME(R.string.order_by_name),
    FULL_SIZE(R.string.item_sort_file_size);

    OrderByEnum(int valuesSettingId) {
        this.valuesResId = valuesSettingId;
    }

    /**
     * Holds only a label resource; the enum does no sorting itself.
     */
    public final int valuesResId;
}

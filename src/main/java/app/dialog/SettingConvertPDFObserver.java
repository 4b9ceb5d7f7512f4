/*
 * One observer class reused for four value types from the settings dialog, selected by type. Type
 * 0 shows an image-quality label from the enum's percent resource, 1 the orientation title, 2 the
 * page-size title, and any other type shows a String as a snackbar. Each branch casts the value,
 * so an observer has to be attached to a source of the matching type.
 */
package app.dialog;

import androidx.lifecycle.Observer;

import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingQuantityEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SettingConvertPDFDialog;

public final class SettingConvertPDFObserver implements Observer {

    public final SettingConvertPDFDialog dialog;

    public SettingConvertPDFObserver(SettingConvertPDFDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    public final int type;

    @Override
    public void onChanged(Object object) {

        SettingConvertPDFDialog settingDialog = dialog;
        switch (type) {
            default:

                String val = (String) object;
                settingDialog.showSnackbar(val);

                break;

            case 0:

                SettingQuantityEnum quality = (SettingQuantityEnum) object;
                // Quality uses percent rather than titleResId, so the summary row shows the
                // percentage string while the picker lists the titles.
                settingDialog.binding.settingImageQuality.setText(settingDialog.getString(quality.percent));

                break;
            case 1:

                SettingOrientationEnum orientation = (SettingOrientationEnum) object;
                settingDialog.binding.settingOrientation.setText(settingDialog.getString(orientation.titleResId));

                break;
            case 2:

                SettingPageSizeEnum pageSize = (SettingPageSizeEnum) object;
                settingDialog.binding.settingPageSize.setText(settingDialog.getString(pageSize.titleResId));

                break;
        }
    }

}

/*
 * Carries the navigation arguments from the PDF creation screen to the PDF preview screen. The
 * constructor stores the file path and password in a map. getArguments copies the map into a
 * Bundle and fills pdfFileID with 0 and isShowButtonConvert with true when their keys are missing.
 * The typed getters apply the same defaults, so the Bundle and the getters agree. equals and
 * hashCode are built on those getters, so two instances holding the same values compare equal.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class ActionCreatePDFFragmentToPreviewPdfFragment implements NavDirections {
    /**
     * Keys "pathFilePDF" and "passwordFile" are set by the constructor, while "pdfFileID" and
     * "isShowButtonConvert" are present only if a caller puts them into this public map. Values
     * are cast on read, so a value of the wrong type under one of these keys throws
     * ClassCastException in the getters and in getArguments.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionCreatePDFFragmentToPreviewPdfFragment(@NonNull String pathFilePDF, @Nullable String passwordFile) {
        // @NonNull is only an annotation, so this explicit check is what rejects a null path at
        // construction instead of when the destination reads it.
        if (pathFilePDF == null) {
            throw new IllegalArgumentException("Argument \"pathFilePDF\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("pathFilePDF", pathFilePDF);
        // The password is stored even when it is null, so containsKey("passwordFile") is always
        // true for instances built here, and getArguments writes a null string entry rather than
        // leaving the key out.
        this.arguments.put("passwordFile", passwordFile);
    }

    @Override
    public int getActionId() {
        return R.id.action_createPDFFragment_to_previewPdfFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A missing id becomes 0L in the Bundle, so the destination always finds a pdfFileID long.
        if (this.arguments.containsKey("pdfFileID")) {
            Long pdfFileID = (Long) this.arguments.get("pdfFileID");
            result.putLong("pdfFileID", pdfFileID);
        } else {
            result.putLong("pdfFileID", 0L);
        }

        if (this.arguments.containsKey("pathFilePDF")) {
            String pathFilePDF = (String) this.arguments.get("pathFilePDF");
            result.putString("pathFilePDF", pathFilePDF);
        }

        if (this.arguments.containsKey("passwordFile")) {
            String passwordFile = (String) this.arguments.get("passwordFile");
            result.putString("passwordFile", passwordFile);
        }

        // When the flag is missing the Bundle gets true, so the convert button is shown unless a
        // caller stored false.
        if (this.arguments.containsKey("isShowButtonConvert")) {
            boolean isShowButtonConvert = (Boolean) this.arguments.get("isShowButtonConvert");
            result.putBoolean("isShowButtonConvert", isShowButtonConvert);
        } else {
            result.putBoolean("isShowButtonConvert", true);
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    public long getPdfFileID() {
        // Uses the same 0L default as getArguments, so the getter and the Bundle report the same
        // id.
        return this.arguments.containsKey("pdfFileID") ? (Long) this.arguments.get("pdfFileID") : 0L;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPathFilePDF() {
        return (String) this.arguments.get("pathFilePDF");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPasswordFile() {
        return (String) this.arguments.get("passwordFile");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowButtonConvert() {
        // Reads as true when the key is missing and returns the stored Boolean otherwise; for
        // example, a stored false returns false, and an empty map returns true.
        return !this.arguments.containsKey("isShowButtonConvert") || (Boolean) this.arguments.get("isShowButtonConvert");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null) {
                if (ActionCreatePDFFragmentToPreviewPdfFragment.class == object.getClass()) {
                    ActionCreatePDFFragmentToPreviewPdfFragment that = (ActionCreatePDFFragmentToPreviewPdfFragment) object;
                    // Key presence is compared before the values, so a missing pdfFileID and an
                    // explicitly stored 0L are not equal even though both getters return 0.
                    if (this.arguments.containsKey("pdfFileID") != that.arguments.containsKey("pdfFileID")) {
                        return false;
                    } else if (this.getPdfFileID() != that.getPdfFileID()) {
                        return false;
                    } else if (this.arguments.containsKey("pathFilePDF") != that.arguments.containsKey("pathFilePDF")) {
                        return false;
                    } else {
                        if (this.getPathFilePDF() != null) {
                            if (!this.getPathFilePDF().equals(that.getPathFilePDF())) {
                                return false;
                            }
                        } else if (that.getPathFilePDF() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("passwordFile") != that.arguments.containsKey("passwordFile")) {
                            return false;
                        } else {
                            if (this.getPasswordFile() != null) {
                                if (!this.getPasswordFile().equals(that.getPasswordFile())) {
                                    return false;
                                }
                            } else if (that.getPasswordFile() != null) {
                                return false;
                            }

                            if (this.arguments.containsKey("isShowButtonConvert") != that.arguments.containsKey("isShowButtonConvert")) {
                                return false;
                            } else {
                                return this.getIsShowButtonConvert() == that.getIsShowButtonConvert();
                            }
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves; for example, an id of
        // 5 contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (this.getPdfFileID() ^ this.getPdfFileID() >>> 32);
        result = 31 * result + (this.getPathFilePDF() != null ? this.getPathFilePDF().hashCode() : 0);
        result = 31 * result + (this.getPasswordFile() != null ? this.getPasswordFile().hashCode() : 0);
        result = 31 * result + (this.getIsShowButtonConvert() ? 1 : 0);
        // The action id is a constant for this class, so it changes every hash by the same amount
        // and never tells two instances apart.
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        String text = "ActionCreatePDFFragmentToPreviewPdfFragment(actionId=" + this.getActionId()
                + "){"
                + "pdfFileID=" + this.getPdfFileID()
                + ", pathFilePDF=" + this.getPathFilePDF()
                + ", passwordFile=" + this.getPasswordFile()
                + ", isShowButtonConvert=" + this.getIsShowButtonConvert()
                + "}";
        return text;
    }
}

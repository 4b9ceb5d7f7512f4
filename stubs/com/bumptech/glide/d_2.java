// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters; no registry serves it)
// under the minified host class and names the generated bindings call: A = setText, B = setTextWatcher with only
// the two-way binding's listener.
package com.bumptech.glide;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public final class d_2 {
    private d_2() {
    }

    /** setText(view, text): sets the text only if it changed, so a two-way bound view keeps its cursor. */
    public static void A(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /** setTextWatcher(view, null, null, null, textAttrChanged): tells textAttrChanged of each change of the text. */
    public static void B(TextView view, InverseBindingListener textAttrChanged) {
        if (textAttrChanged == null) {
            return;
        }
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int index = 0; index < length; index++) {
            if (str1.charAt(index) != str2.charAt(index)) {
                return true;
            }
        }
        return false;
    }
}

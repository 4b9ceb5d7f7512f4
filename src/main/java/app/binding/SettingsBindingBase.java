/*
 * Holds typed references to a settings screen: remove-ads, send-email, share and rate actions,
 * their content layout and cards, a toolbar and a version text. The 0 passed to ViewDataBinding
 * means that no observable fields are tracked, so callers set text and listeners on these views
 * directly.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView actionRemoveAds;
    
    public final AppCompatTextView actionSendEmail;
    
    public final AppCompatTextView actionShareApp;
    
    public final AppCompatTextView actionShowRate;
    
    public final ConstraintLayout contentLayout;
    
    public final CardView layoutRate;
    
    public final CardView layoutRemoveAds;
    
    public final Toolbar toolbar;
    
    public final AppCompatTextView version;

    public SettingsBindingBase(View view, AppCompatTextView actionRemoveAds, AppCompatTextView actionSendEmail, AppCompatTextView actionShareApp, AppCompatTextView actionShowRate, ConstraintLayout contentLayout, CardView layoutRate, CardView layoutRemoveAds, Toolbar toolbar, AppCompatTextView version) {
        // Every field is final and is assigned once in this constructor.
        super(null, view, 0);
        this.actionRemoveAds = actionRemoveAds;
        this.actionSendEmail = actionSendEmail;
        this.actionShareApp = actionShareApp;
        this.actionShowRate = actionShowRate;
        this.contentLayout = contentLayout;
        this.layoutRate = layoutRate;
        this.layoutRemoveAds = layoutRemoveAds;
        this.toolbar = toolbar;
        this.version = version;
    }
}

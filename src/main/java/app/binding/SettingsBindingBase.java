package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView titleText;
    
    public final AppCompatTextView subtitleText;
    
    public final AppCompatTextView descriptionText;
    
    public final AppCompatTextView actionText;
    
    public final ConstraintLayout contentLayout;
    
    public final CardView firstCard;
    
    public final CardView secondCard;
    
    public final Toolbar toolbar;
    
    public final AppCompatTextView footerText;

    public SettingsBindingBase(View view, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descriptionText, AppCompatTextView actionText, ConstraintLayout contentLayout, CardView firstCard, CardView secondCard, Toolbar toolbar, AppCompatTextView footerText) {
        super(null, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }
}

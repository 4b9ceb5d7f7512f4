/*
 * Declares the view fields of a menu layout holding a banner image and three cards, so a generated
 * implementation can fill them from the inflated view tree.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardMenuBinding extends ViewDataBinding {
    public final AppCompatImageView bannerImage;
    public final CardView createPdfCard;
    public final CardView openPdfCard;
    public final CardView settingCard;

    public CardMenuBinding(View view, AppCompatImageView bannerImage, CardView createPdfCard, CardView openPdfCard, CardView settingCard) {
        // The null component and zero local field count mean this binding watches no observable
        // fields, so onFieldChange in subclasses has nothing to react to.
        super(null, view, 0);
        this.bannerImage = bannerImage;
        this.createPdfCard = createPdfCard;
        this.openPdfCard = openPdfCard;
        this.settingCard = settingCard;
    }

}

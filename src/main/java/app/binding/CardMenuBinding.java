package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

public abstract class CardMenuBinding extends p_2 {
    public final AppCompatImageView bannerImage;
    public final CardView createPdfCard;
    public final CardView openPdfCard;
    public final CardView settingCard;

    public CardMenuBinding(View view, AppCompatImageView bannerImage, CardView createPdfCard, CardView openPdfCard, CardView settingCard) {
        super(0, view, null);
        this.bannerImage = bannerImage;
        this.createPdfCard = createPdfCard;
        this.openPdfCard = openPdfCard;
        this.settingCard = settingCard;
    }

}

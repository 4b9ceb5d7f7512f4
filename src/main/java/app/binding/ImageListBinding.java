package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends p_2 {

  public final AppCompatButton convertButton;
  public final RecyclerView imageList;

  public ImageListBinding(View _root, AppCompatButton convertButton,
      RecyclerView imageList) {
    super(0, _root, null);
    this.convertButton = convertButton;
    this.imageList = imageList;
  }
}

/*
 * Holds the two views of an image list screen, a convert button and a RecyclerView, with no
 * bindable variables and no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

  public final AppCompatButton convertButton;
  public final RecyclerView imageList;

  public ImageListBinding(View _root, AppCompatButton convertButton,
      RecyclerView imageList) {
    super(null, _root, 0);
    this.convertButton = convertButton;
    this.imageList = imageList;
  }
}

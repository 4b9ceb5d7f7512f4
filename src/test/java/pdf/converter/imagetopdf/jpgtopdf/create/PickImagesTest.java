package pdf.converter.imagetopdf.jpgtopdf.create;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;

@RunWith(RobolectricTestRunner.class)
public class PickImagesTest {
    @Test
    public void smoke() throws Exception {
        Gallery gallery = Gallery.install();
        gallery.put("a", "Camera", 0, 1, Color.RED);
        gallery.put("b", "Camera", 1, 1, Color.GREEN);
        gallery.put("c", "Screenshots", 10, 1, Color.BLUE);
        CreatePDFActivity activity = Gallery.openCreatePdf();
        CreatePDFFragment create = (CreatePDFFragment) Gallery.current(activity);
        RecyclerView pages = activity.findViewById(R.id.listImage);
        Gallery.row(pages, 0).itemView.findViewById(R.id.layoutAddImage).performClick();
        Gallery.idle();
        SelectImageFragment select = (SelectImageFragment) Gallery.current(activity);
        Gallery.await(() -> select.imageAdapter.getItemCount() == 3);
        assertEquals(3, select.imageAdapter.getItemCount());
    }
}

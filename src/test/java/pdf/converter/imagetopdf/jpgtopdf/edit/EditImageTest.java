/*
 * Opens the image editor on a 40 x 30 JPEG whose left half is red and right half blue, then drives
 * its tools through their bindings and reads the results from EditImageViewModel. openEditor
 * installs the gallery, writes that JPEG over the first photo's file, picks it into the create
 * list and opens the editor. image() and unfiltered() read the edited and unfiltered bitmaps, and
 * child() finds the tool screen the editor's inner navigation shows. Pixel checks compare with
 * tolerance because JPEG is lossy. The tests cover saving an edited copy into the selection, pen
 * settings and the eraser, a landscape crop ratio, and leaving the editor with nothing changed.
 */
package pdf.converter.imagetopdf.jpgtopdf.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.StoragePaths;
import app.binding.FragmentFilterImageBinding;
import app.binding.ImageEditBinding;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.create.Gallery;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SettingPenBottomSheetDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.EditImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FilterImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.EditImageViewModel;

/** Edit an image of the create list: rotate, flip, filter, crop, paint, brightness, and save into the selection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {
    /**
     * Opaque colours for the two halves, compared through near().
     */
    private static final int RED = 0xFFC00000;
    private static final int BLUE = 0xFF0000C0;

    /**
     * These fields are set by openEditor for each test.
     */
    private CreatePDFActivity activity;
    /**
     * Path of the picked photo; the editor must leave this file in place.
     */
    private String original;
    private EditImageFragment edit;
    private EditImageViewModel viewModel;
    /**
     * Binding of the filter screen, which holds the tool buttons, the paint view and the
     * brightness bar.
     */
    private FragmentFilterImageBinding tools;

    @Test
    public void editedImageTakesTheOriginalsPlaceInTheSelection() throws Exception {
        openEditor();

        // flip horizontally: mirrored; rotate right: width and height swap, the left (now blue) side on top
        tools.actionFlipHorizontal.performClick();
        // (each tool turns the image shown and the unfiltered one on two background threads: both are awaited)
        Gallery.await(() -> near(image().getPixel(5, 15), BLUE) && near(unfiltered().getPixel(5, 15), BLUE));
        // The mirror moved the red half to x 20 to 39.
        assertTrue(near(image().getPixel(35, 15), RED));
        tools.actionRotateRight.performClick();
        Gallery.await(() -> image().getWidth() == 30 && unfiltered().getWidth() == 30);
        assertEquals(40, image().getHeight());
        // Along column 15 of the 30 x 40 result, y 5 is the blue top and y 35 the red bottom.
        assertTrue(near(image().getPixel(15, 5), BLUE) && near(image().getPixel(15, 35), RED));

        // black and white: grey
        tools.actionFilter.performClick();
        Gallery.row(tools.listFilter, 8).itemView.performClick();
        // The red channel falls from about 192 to below 100 once the filter applies; grey() then
        // checks that the channels agree.
        Gallery.await(() -> Color.red(image().getPixel(15, 35)) < 100);
        assertTrue(grey(image().getPixel(15, 35)));

        // crop 1:1: a square
        ImageEditBinding crop = openCrop();
        Gallery.row(crop.aspectRatioList, 2).itemView.performClick();
        crop.cropButton.performClick();
        // On the 30 x 40 image a 1:1 crop gives 30 x 30, and the editor returns to the filter
        // screen.
        Gallery.await(() -> child() instanceof FilterImageFragment && image().getHeight() == 30);
        assertEquals(30, image().getWidth());
        // Kept to compare brightness after the save.
        Bitmap square = image();

        // paint a thick green stroke across the middle; clear all removes it; paint it again
        SettingPenBottomSheetDialog pen = openPen();
        // The green chosen here is what the checks below look for; size 60 makes the stroke thick.
        pen.binding.colorSetting4.performClick();
        pen.binding.penSizeSlide.setProgress(60);
        Gallery.idle();
        stroke(tools.paintView, 0, tools.paintView.getWidth());
        assertTrue(Color.green(tools.paintView.getBitmap().getPixel(tools.paintView.getWidth() / 2, tools.paintView.getHeight() / 2)) > 150);
        pen.binding.actionClearAll.performClick();
        Gallery.idle();
        // Clear all drops the paint bitmap itself, not just its pixels.
        assertNull(tools.paintView.getBitmap());
        stroke(tools.paintView, 0, tools.paintView.getWidth());

        // brighter, saved: a new 30 x 30 JPEG with the stroke in the create list instead of the original
        tools.brightnessProgress.setProgress(150);
        tools.actionSave.performClick();
        Gallery.await(() -> Gallery.current(activity) instanceof CreatePDFFragment);
        CreatePDFFragment create = (CreatePDFFragment) Gallery.current(activity);
        // The save replaces item 0 with a new path, so the old path must disappear.
        Gallery.await(() -> !((ImageLocal) create.gridAdapter.items.get(0)).path.equals(original));
        assertEquals(1, create.gridAdapter.items.size());
        Bitmap saved = BitmapFactory.decodeFile(((ImageLocal) create.gridAdapter.items.get(0)).path);
        assertEquals(30, saved.getWidth());
        assertEquals(30, saved.getHeight());
        // The centre pixel (15, 15) lies on the stroke's row, so green leads red by more than 60.
        int strokePixel = saved.getPixel(15, 15);
        assertTrue(Color.green(strokePixel) > Color.red(strokePixel) + 60);
        // Rows 0 to 7 average more than 30 levels above the same rows of the cropped square.
        assertTrue(mean(saved, 0, 8) > mean(square, 0, 8) + 30);
        assertTrue(new File(original).exists());

        // the new image is in the image index: it opens in the editor
        Gallery.row(create.binding.getRoot().findViewById(R.id.listImage), 0).itemView.findViewById(R.id.actionEdit).performClick();
        Gallery.idle();
        // The saved copy opens in the editor as a 30-wide bitmap.
        EditImageViewModel again = ((EditImageFragment) Gallery.current(activity)).editImageViewModel;
        Gallery.await(() -> again.bitmapData.getValue() != null && again.bitmapData.getValue().getWidth() == 30);
    }

    @Test
    public void penSettingsReachTheDrawingAndTheEraserClearsIt() throws Exception {
        openEditor();
        SettingPenBottomSheetDialog pen = openPen();
        pen.binding.penSizeSlide.setProgress(40);
        pen.binding.penOpacitySlide.setProgress(50);
        Gallery.idle();
        View paint = tools.paintView;
        int x = paint.getWidth() / 2;
        int y = paint.getHeight() / 2;
        stroke(paint, 0, paint.getWidth());
        // Opacity 50 gives a half-transparent stroke, with alpha near 128, which is accepted
        // between 100 and 160.
        int alpha = Color.alpha(tools.paintView.getBitmap().getPixel(x, y));
        assertTrue(alpha > 100 && alpha < 160);
        // 15 px below the centre is still inside a size-40 stroke.
        assertTrue(Color.alpha(tools.paintView.getBitmap().getPixel(x, y + 15)) > 0);

        pen.binding.optionErasing.performClick();
        Gallery.idle();
        // A short erase stroke from x - 5 to x + 5 through the centre leaves the centre fully
        // transparent.
        stroke(paint, x - 5, x + 5);
        assertEquals(0, Color.alpha(tools.paintView.getBitmap().getPixel(x, y)));
    }

    @Test
    public void landscapeTurnsTheCropRatio() throws Exception {
        openEditor();
        ImageEditBinding crop = openCrop();
        Gallery.row(crop.aspectRatioList, 5).itemView.performClick();
        crop.orientationGroup.check(R.id.orientationHorizontal);
        crop.cropButton.performClick();
        // 9:16 turned to 16:9 on the 40 x 30 image
        Gallery.await(() -> child() instanceof FilterImageFragment && image().getHeight() != 30);
        // 40 × 9 / 16 = 22.5, so the height is 22 or 23 depending on rounding; a delta of 1
        // accepts either.
        assertEquals(40, image().getWidth());
        assertEquals(22.5, image().getHeight(), 1);
    }

    @Test
    public void backAndCloseChangeNothing() throws Exception {
        openEditor();
        // rotate left: the left (red) side at the bottom; a filter and then "Original" give that image back
        tools.actionRotateLeft.performClick();
        Gallery.await(() -> image().getWidth() == 30 && unfiltered().getWidth() == 30);
        // The red half is now at the bottom, at (15, 35).
        assertTrue(near(image().getPixel(15, 35), RED));
        tools.actionFilter.performClick();
        Gallery.row(tools.listFilter, 8).itemView.performClick();
        Gallery.await(() -> grey(image().getPixel(15, 35)));
        // Row 0 is Original: it restores the unfiltered copy, so red comes back.
        Gallery.row(tools.listFilter, 0).itemView.performClick();
        Gallery.await(() -> near(image().getPixel(15, 35), RED));

        // Back from the crop screen applies no crop, so the height stays 40.
        openCrop().backButton.performClick();
        Gallery.await(() -> child() instanceof FilterImageFragment);
        assertEquals(40, image().getHeight());

        tools.actionClose.performClick();
        Gallery.await(() -> Gallery.current(activity) instanceof CreatePDFFragment);
        CreatePDFFragment create = (CreatePDFFragment) Gallery.current(activity);
        Gallery.await(() -> create.gridAdapter.items.size() == 1);
        assertEquals(original, ((ImageLocal) create.gridAdapter.items.get(0)).path);
        // No pictures folder exists, so nothing was written.
        assertFalse(new File(Environment.getExternalStorageDirectory(), StoragePaths.picturesDir).exists());
    }

    /** Opens the editor from the create list's only page, a 40 x 30 JPEG whose left half is red, right half blue. */
    private void openEditor() throws Exception {
        Gallery gallery = Gallery.install();
        original = gallery.put("a", "Camera", 0, 1, Color.RED);
        // The two halves are drawn and written at JPEG quality 100 over the gallery photo's file.
        Bitmap halves = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        halves.eraseColor(BLUE);
        Paint red = new Paint();
        red.setColor(RED);
        new Canvas(halves).drawRect(0, 0, 20, 30, red);
        try (FileOutputStream out = new FileOutputStream(original)) {
            halves.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        activity = Gallery.openCreatePdf().get();
        // Gallery.pick returns the create list fragment with the photo in it.
        CreatePDFFragment create = Gallery.pick(activity, 1);
        Gallery.row(create.binding.getRoot().findViewById(R.id.listImage), 0).itemView.findViewById(R.id.actionEdit).performClick();
        Gallery.idle();
        edit = (EditImageFragment) Gallery.current(activity);
        viewModel = edit.editImageViewModel;
        // The editor loads the bitmap after opening, so the tools are read only once it is there.
        Gallery.await(() -> viewModel.bitmapData.getValue() != null);
        tools = ((FilterImageFragment) child()).binding;
    }

    private Bitmap image() {
        return viewModel.bitmapData.getValue();
    }

    private Bitmap unfiltered() {
        // progressData holds the copy without the filter, which each tool also turns.
        return viewModel.progressData.getValue();
    }

    /**
     * The editor's container holds a NavHostFragment, whose primary navigation fragment is the
     * tool screen now shown.
     */
    private Fragment child() {
        NavHostFragment host = (NavHostFragment) edit.getChildFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private ImageEditBinding openCrop() {
        tools.actionCrop.performClick();
        Gallery.idle();
        return (ImageEditBinding) ((pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CropImageFragment) child()).binding;
    }

    private SettingPenBottomSheetDialog openPen() {
        tools.actionPaint.performClick();
        Gallery.idle();
        // The pen sheet is searched among the tool screen's sibling fragments; the test fails if
        // it is absent.
        for (Fragment fragment : child().getParentFragmentManager().getFragments()) {
            if (fragment instanceof SettingPenBottomSheetDialog) {
                return (SettingPenBottomSheetDialog) fragment;
            }
        }
        throw new AssertionError("no pen settings");
    }

    /**
     * Sends down at fromX, a move to the midpoint and up at toX, all at mid height, 10 ms apart.
     */
    private static void stroke(View view, float fromX, float toX) {
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static boolean near(int pixel, int color) {
        // Compares only the red and blue channels, each within 40; green is ignored.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    private static boolean grey(int pixel) {
        // Red and blue must each be within 12 of green.
        return Math.abs(Color.red(pixel) - Color.green(pixel)) < 12 && Math.abs(Color.blue(pixel) - Color.green(pixel)) < 12;
    }

    /** The mean channel value of the rows fromY to toY (exclusive). */
    private static float mean(Bitmap bitmap, int fromY, int toY) {
        long sum = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = fromY; y < toY; y++) {
                int pixel = bitmap.getPixel(x, y);
                sum += Color.red(pixel) + Color.green(pixel) + Color.blue(pixel);
            }
        }
        return sum / (3f * bitmap.getWidth() * (toY - fromY));
    }
}

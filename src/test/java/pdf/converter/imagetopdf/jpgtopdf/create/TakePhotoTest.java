/*
 * Exercises the picker's camera screen, TakePhotoFragment, on a device whose cameras are
 * registered through Robolectric's CameraManager shadow, with the camera permission granted.
 * openPicker builds the device and opens the picker, and openCamera reaches the camera screen from
 * the picker's menu. The tests then click the screen's buttons and check view visibility, flash
 * and lens state, the files written under Pictures/ImageToPDF and the picker's selection. The
 * first test inserts by hand the media store row that a scan would add. With no cameras
 * registered, the screen shows a message that leads back to the picker.
 */
package pdf.converter.imagetopdf.jpgtopdf.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Collections;

import app.binding.CameraBinding;
import app.binding.ImageSelectBindingBase;
import app.dialog.MessageDialog;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;

/** Take a photo: the picker's camera item, on a device with the given cameras (Robolectric's CameraManager). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoTest {
    /**
     * Set by openPicker; the first test inserts the scanned photo's row through it.
     */
    private Gallery gallery;

    @Test
    public void photoIsSavedIndexedAndSelected() throws Exception {
        // With a single back-facing camera there is no lens to switch to, so the flip button is
        // hidden.
        CreatePDFActivity activity = openPicker(CameraCharacteristics.LENS_FACING_BACK);
        TakePhotoFragment camera = openCamera(activity);
        CameraBinding screen = (CameraBinding) camera.binding;
        assertEquals(View.GONE, screen.flipCameraButton.getVisibility());

        // One flash click from the default setting must give FLASH_MODE_ON, which is checked after
        // the capture.
        screen.flashButton.performClick();
        screen.captureButton.performClick();
        Gallery.idle();
        assertEquals(ImageCapture.FLASH_MODE_ON, camera.imageCapture.getFlashMode());
        // After a capture, the crop view takes the preview's place; retake brings the preview
        // back.
        assertEquals(View.VISIBLE, screen.cropView.getVisibility());
        assertEquals(View.GONE, screen.previewView.getVisibility());

        screen.retakeButton.performClick();
        Gallery.idle();
        assertEquals(View.VISIBLE, screen.previewView.getVisibility());
        screen.captureButton.performClick();
        Gallery.idle();
        screen.saveAndCloseButton.performClick();
        Gallery.await(() -> Gallery.current(activity) instanceof SelectImageFragment);

        // Exactly one file: the retaken first capture left none behind.
        File[] photos = photos();
        assertEquals(1, photos.length);
        String path = photos[0].getAbsolutePath();
        // the device's media scanner does what the app asked of it: the photo enters the media store
        assertEquals(Collections.singleton(path), ShadowMediaScannerConnection.getSavedPaths());
        // This is the row a scan would add: the path, the modification time in seconds
        // (lastModified is in milliseconds) and the size in bytes.
        ContentValues scanned = new ContentValues();
        scanned.put(Media.DATA, path);
        scanned.put(Media.DATE_MODIFIED, photos[0].lastModified() / 1000);
        scanned.put(Media.SIZE, photos[0].length());
        gallery.insert(Media.EXTERNAL_CONTENT_URI, scanned);
        SelectImageFragment select = (SelectImageFragment) Gallery.current(activity);
        // The picker reloads, finds the new row and shows it already checked.
        Gallery.await(() -> "1 image selected".equals(((ImageSelectBindingBase) select.binding).countImageSelect.getText().toString()));
        ImageLocal photo = select.imageViewModel.imageListData.getValue().get(0);
        assertEquals(path, photo.path);
        assertTrue(photo.checked);
        assertTrue(select.imageViewModel.checkedImagesData.getValue().contains(photo));
        // inJustDecodeBounds reads only the header, giving the mime type and size without decoding
        // pixels.
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        jpeg.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photos[0].getPath(), jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        // the sensor delivers it turned by 90 degrees: saved upright, the target size
        assertEquals(1080, jpeg.outWidth);
        assertEquals(1920, jpeg.outHeight);
    }

    @Test
    public void switchesLensAndSaveAndContinueReturnsToThePreview() throws Exception {
        // A back and a front camera, so the flip button is shown.
        CreatePDFActivity activity = openPicker(CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT);
        TakePhotoFragment camera = openCamera(activity);
        CameraBinding screen = (CameraBinding) camera.binding;
        assertEquals(View.VISIBLE, screen.flipCameraButton.getVisibility());

        screen.flipCameraButton.performClick();
        Gallery.idle();
        // getLensFacing returns an Integer, hence the boxed expected value.
        assertEquals(Integer.valueOf(CameraSelector.LENS_FACING_FRONT), camera.cameraSelector.getLensFacing());
        screen.captureButton.performClick();
        Gallery.idle();
        // The flip button is hidden while a captured photo is on screen.
        assertEquals(View.GONE, screen.flipCameraButton.getVisibility());
        screen.saveAndContinueButton.performClick();
        // Saving finishes after the click, so both the file and the cleared isCaptured flag are
        // awaited.
        Gallery.await(() -> photos().length == 1 && !camera.takePhotoViewModel.isCaptured.get());
        // Still the same fragment instance: save and continue did not navigate away.
        assertTrue(Gallery.current(activity) == camera);
        assertEquals(View.VISIBLE, screen.previewView.getVisibility());
        assertEquals(View.VISIBLE, screen.flipCameraButton.getVisibility());
    }

    @Test
    public void withoutCameraTheMessageLeadsBackToThePicker() {
        // No lens facings, so no camera is registered.
        CreatePDFActivity activity = openPicker();
        TakePhotoFragment camera = openCamera(activity);
        // The message dialog is found by its class-name tag in the camera fragment's parent
        // manager.
        MessageDialog message = (MessageDialog) camera.getParentFragmentManager().findFragmentByTag(MessageDialog.class.getName());
        assertEquals(activity.getString(R.string.message_no_camera_available), message.binding.message.getText().toString());
        message.binding.actionOk.performClick();
        Gallery.idle();
        assertTrue(Gallery.current(activity) instanceof SelectImageFragment);
    }

    /** The device with a camera per lens facing, the camera permission granted, and the picker opened from home. */
    private CreatePDFActivity openPicker(int... lensFacings) {
        Context app = RuntimeEnvironment.getApplication();
        gallery = Gallery.install();
        // The permission is granted before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int i = 0; i < lensFacings.length; i++) {
            // Each camera gets the id "0", "1" and so on in argument order, its lens facing, and a
            // sensor orientation of 90 degrees, which the first test's size check relies on.
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lensFacings[i]);
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera(String.valueOf(i), characteristics);
        }
        CreatePDFActivity activity = Gallery.openCreatePdf().get();
        // The add-image control in row 0 of the create list opens the picker.
        Gallery.row(activity.findViewById(R.id.listImage), 0).itemView.findViewById(R.id.layoutAddImage).performClick();
        Gallery.idle();
        return activity;
    }

    /** The picker's camera item. */
    private static TakePhotoFragment openCamera(CreatePDFActivity activity) {
        // The camera is a menu item of the picker; idling lets the navigation run.
        shadowOf(activity).clickMenuItem(R.id.openCamera);
        Gallery.idle();
        return (TakePhotoFragment) Gallery.current(activity);
    }

    private static File[] photos() {
        // listFiles returns null when the folder does not exist yet, as before the first save. The
        // empty array keeps the await conditions working.
        File[] photos = new File(Environment.getExternalStorageDirectory(), "Pictures/ImageToPDF").listFiles();
        return photos != null ? photos : new File[0];
    }
}

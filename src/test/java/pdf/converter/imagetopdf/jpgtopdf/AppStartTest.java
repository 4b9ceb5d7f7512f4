/*
 * Starts the app the way a launcher would. It asks the package manager for the launch intent,
 * loads the activity class that intent names, drives it through setup, and checks that the three
 * home cards are visible and laid out. writeScreen then saves a text dump of the view tree and a
 * PNG of the rendered screen in target/start. NATIVE graphics mode makes draw() produce real
 * pixels for that picture.
 */
package pdf.converter.imagetopdf.jpgtopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start: the launcher activity of the manifest, as Android starts it, shows the home screen. Also the
 * README's start command: it writes the first screen's view tree and a picture of it under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherShowsHomeScreen() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line would then fail.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by the name in the intent's component, so the test follows the
        // manifest instead of naming the activity itself. setup() takes the activity through
        // create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        View root = activity.getWindow().getDecorView();
        for (int id : new int[]{R.id.openCreatePDF, R.id.openPDFFile, R.id.openSetting}) {
            View card = root.findViewById(id);
            // isShown is true only if the view and all its ancestors are visible and attached. A
            // height above zero shows the layout has run.
            assertTrue(card.isShown());
            assertTrue(card.getHeight() > 0);
        }
        // Pins the launcher entry to MainActivity.
        assertEquals("pdf.converter.imagetopdf.jpgtopdf.ui.activity.MainActivity", activity.getClass().getName());
        // The relative path resolves against the test's working directory.
        writeScreen(root, new File("target/start"));
    }

    private static void writeScreen(View root, File dir) throws Exception {
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"))) {
            dump(root, "", out);
        }
        // createBitmap throws when either size is 0, so this relies on the decor view having been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        // Views without an id print no name; the others print the id's entry name from the
        // resources.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Each line shows the class, the id, the size in pixels and "(hidden)" when not shown,
        // indented two spaces per level of depth.
        out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight()
                + (view.isShown() ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}

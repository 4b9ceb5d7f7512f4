/*
 * Drives the create screen's image picker under Robolectric. Gallery installs the photos, and the
 * picker opens from the first row of the create list. Images are checked from the flat grid, a day
 * group, an album group and the full-screen viewer. Every one of those screens reads the picker
 * fragment's imageViewModel, so a check made on one shows up in the counts and lists of the
 * others, and the test walks them in order with back presses between. The second test checks that
 * a change in the image index keeps a checked image checked.
 */
package pdf.converter.imagetopdf.jpgtopdf.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemGroupImageBinding;
import app.binding.ImageSelectBindingBase;
import app.binding.ItemImageAndHeaderBinding;
import app.dialog.ConfirmDialog;
import adapter.ItemViewHolder;
import model.ImageGroup;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OptionGroupImageDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByAlbumFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.GroupsImageByDateFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.ViewImageFragment;

/** Pick images: the gallery the app indexed, by date and by album, the viewer, and "Next" to the create list. */
@RunWith(RobolectricTestRunner.class)
public class PickImagesTest {
    /**
     * Five photos in two albums, checked from four screens, must reach the create list as a, d, e.
     */
    @Test
    public void checkedImagesGoToTheCreateListInOrder() throws Exception {
        Gallery gallery = Gallery.install();
        // The two numbers after the album set each photo's place in the newest-first order
        // asserted below: by the third argument, then by the fourth, smaller first. So a (0, 1)
        // comes before b (0, 2), and e (10, 1) comes last.
        String a = gallery.put("a", "Camera", 0, 1, Color.RED);
        gallery.put("b", "Camera", 0, 2, Color.GREEN);
        gallery.put("c", "Camera", 1, 1, Color.BLUE);
        String d = gallery.put("d", "Screenshots", 1, 5, Color.CYAN);
        String e = gallery.put("e", "Screenshots", 10, 1, Color.YELLOW);
        CreatePDFActivity activity = Gallery.openCreatePdf().get();
        RecyclerView pages = activity.findViewById(R.id.listImage);
        // Row 0 of the create list carries the add-image control that opens the picker.
        Gallery.row(pages, 0).itemView.findViewById(R.id.layoutAddImage).performClick();
        Gallery.idle();

        // the gallery, newest first; a checked
        SelectImageFragment select = (SelectImageFragment) Gallery.current(activity);
        Gallery.await(() -> select.imageAdapter.getItemCount() == 5);
        // b and c are read back from the installed rows' _data column because their put results
        // are not kept.
        assertEquals(List.of(a, gallery.rows.get(1).getAsString("_data"), gallery.rows.get(2).getAsString("_data"), d, e),
                paths(select.imageAdapter.differ.getCurrentList()));
        RecyclerView grid = ((ImageSelectBindingBase) select.binding).gridView;
        // Row 0 of the grid is a, the newest photo.
        Gallery.row(grid, 0).itemView.findViewById(R.id.layoutItem).performClick();
        Gallery.idle();
        assertEquals("1 image selected", ((ImageSelectBindingBase) select.binding).countImageSelect.getText().toString());

        // by date: today 2, yesterday 2, ten days ago 1; yesterday's screen checks d
        groupBy(activity, select, R.id.optionGroupByDate);
        // Three day groups: a and b on day 0, c and d on day 1, e on day 10.
        Gallery.await(() -> select.groupAdapter.getItemCount() == 3);
        // The ten-days-old group's name contains a slash, so groups() keeps only its count "1",
        // and the check does not depend on the day the test runs.
        assertEquals(List.of("Today 2", "Yesterday 2", "1"), groups(select));
        // Row 1 of this list is the Yesterday group, holding c and d.
        RecyclerView groupList = ((ImageSelectBindingBase) select.binding).listView;
        ((ItemGroupImageBinding) ((ItemViewHolder) Gallery.row(groupList, 1)).binding).itemLayout.performClick();
        Gallery.idle();
        GroupsImageByDateFragment day = (GroupsImageByDateFragment) Gallery.current(activity);
        Gallery.await(() -> day.groupAdapter.getItemCount() == 2);
        // Select all adds this day's c and d to a, giving 3. Unselect all clears only this day's
        // images, leaving a, giving 1.
        shadowOf(activity).clickMenuItem(R.id.actionSelectAll);
        Gallery.await(() -> day.binding.countImageSelect.getText().toString().equals("(3) images selected"));
        shadowOf(activity).clickMenuItem(R.id.actionUnSelectAll);
        Gallery.await(() -> day.binding.countImageSelect.getText().toString().equals("(1) images selected"));
        // Row 1 of the day list is d, the older of the two, so checking it brings the count to 2.
        Gallery.row(day.binding.listImage, 1).itemView.findViewById(R.id.layoutItem).performClick();
        Gallery.idle();
        assertEquals("(2) images selected", day.binding.countImageSelect.getText().toString());
        // Back returns to the picker fragment, whose select reference the test keeps using.
        activity.onBackPressed();
        Gallery.idle();

        // by album: Camera 3, Screenshots 2; Screenshots by day, d already checked; the viewer checks e
        groupBy(activity, select, R.id.optionGroupByAlbum);
        // Camera holds a, b and c; Screenshots holds d and e.
        Gallery.await(() -> groups(select).equals(List.of("Camera 3", "Screenshots 2")));
        ((ItemGroupImageBinding) ((ItemViewHolder) Gallery.row(groupList, 1)).binding).itemLayout.performClick();
        Gallery.idle();
        GroupsImageByAlbumFragment album = (GroupsImageByAlbumFragment) Gallery.current(activity);
        // Screenshots is split by day: a header and d for day 1, then a header and e for day 10,
        // giving 4 rows.
        Gallery.await(() -> album.groupsAdapter.getItemCount() == 4);
        List<ImageLocal> rows = album.groupsAdapter.differ.getCurrentList();
        // Header rows carry an empty path, hence the "" entries.
        assertEquals(List.of("", d, "", e), paths(rows));
        // The check made on the day screen shows on the album screen too.
        assertTrue(rows.get(1).checked);
        ((ItemImageAndHeaderBinding) ((ItemViewHolder) Gallery.row(album.binding.listImage, 3)).binding).actionImage.performClick();
        Gallery.idle();
        // The click on row 3's image (e) opened the viewer; its toggle checks e.
        ViewImageFragment viewer = (ViewImageFragment) Gallery.current(activity);
        viewer.binding.getRoot().findViewById(R.id.actionToggleSelected).performClick();
        Gallery.idle();
        assertEquals(List.of(a, d, e), paths(select.imageViewModel.imageListOut.getValue()));
        // Two backs are needed: viewer to album screen, then album screen to picker.
        activity.onBackPressed();
        activity.onBackPressed();
        Gallery.idle();

        // Next: the change is confirmed and the create list gets a, d, e in that order
        assertEquals("3 images selected", ((ImageSelectBindingBase) select.binding).countImageSelect.getText().toString());
        ((ImageSelectBindingBase) select.binding).actionNext.performClick();
        Gallery.idle();
        ((ConfirmDialog) select.getParentFragmentManager().findFragmentByTag("DialogConfirm")).binding.okText.performClick();
        Gallery.idle();
        CreatePDFFragment create = (CreatePDFFragment) Gallery.current(activity);
        // The create list is filled after OK is handled, so its size is awaited.
        Gallery.await(() -> create.gridAdapter.items.size() == 3);
        assertEquals(List.of(a, d, e), paths(create.gridAdapter.items));
    }

    @Test
    public void theGalleryKeepsCheckedImagesWhenTheIndexChanges() throws Exception {
        // a (0, 2) is newer than b (0, 3), so a is row 0 of the grid.
        Gallery gallery = Gallery.install();
        String a = gallery.put("a", "Camera", 0, 2, Color.RED);
        gallery.put("b", "Camera", 0, 3, Color.GREEN);
        CreatePDFActivity activity = Gallery.openCreatePdf().get();
        RecyclerView pages = activity.findViewById(R.id.listImage);
        Gallery.row(pages, 0).itemView.findViewById(R.id.layoutAddImage).performClick();
        Gallery.idle();
        SelectImageFragment select = (SelectImageFragment) Gallery.current(activity);
        Gallery.await(() -> select.imageAdapter.getItemCount() == 2);
        Gallery.row(((ImageSelectBindingBase) select.binding).gridView, 0).itemView.findViewById(R.id.layoutItem).performClick();
        // Kept so the test can check below that the reloaded list still holds this entry.
        ImageLocal checked = select.imageViewModel.checkedOut.getValue().get(0);

        // a new photo: the service indexes it and the gallery reloads with the same checked image
        String c = gallery.put("c", "Camera", 0, 1, Color.BLUE);
        // c (0, 1) is now the newest, so the reload orders the list c, a, b.
        Gallery.await(() -> select.imageAdapter.getItemCount() == 3);
        assertEquals(List.of(c, a, gallery.rows.get(1).getAsString("_data")), paths(select.imageAdapter.differ.getCurrentList()));
        assertTrue(select.imageViewModel.checkedOut.getValue().contains(checked));
        assertTrue(checked.checked);
        // The selection is unchanged: the newer c is not added to it.
        assertEquals(List.of(a), paths(select.imageViewModel.imageListOut.getValue()));
    }

    /**
     * Opens the grouping dialog from the menu, finds it by its class-name tag and clicks the
     * option view with the given id. It idles after each step because fragment transactions run
     * later on the main looper.
     */
    private static void groupBy(CreatePDFActivity activity, SelectImageFragment select, int option) {
        shadowOf(activity).clickMenuItem(R.id.openOption);
        Gallery.idle();
        OptionGroupImageDialog dialog = (OptionGroupImageDialog) select.getParentFragmentManager()
                .findFragmentByTag(OptionGroupImageDialog.class.getName());
        dialog.binding.getRoot().findViewById(option).performClick();
        Gallery.idle();
    }

    /**
     * Builds one string per group, "name count", or only the count when the name contains a slash.
     * For example, a group named "Today" with 2 photos gives "Today 2".
     */
    private static List<String> groups(SelectImageFragment select) {
        List<String> groups = new ArrayList<>();
        for (Object group : select.groupAdapter.differ.getCurrentList()) {
            ImageGroup item = (ImageGroup) group;
            groups.add((item.name.contains("/") ? "" : item.name + " ") + item.countPhotos);
        }
        return groups;
    }

    /**
     * Takes Object so a LiveData value or an adapter list can be passed without a cast. Every
     * element must be an ImageLocal, or the cast throws and fails the test.
     */
    static List<String> paths(Object items) {
        List<String> paths = new ArrayList<>();
        for (Object item : (List<?>) items) {
            paths.add(((ImageLocal) item).path);
        }
        return paths;
    }
}

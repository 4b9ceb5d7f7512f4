/*
 * Tests the create list of picked pages through the real screens. Each UI test seeds Gallery,
 * opens the create screen and picks images. It then drives menu items, the OrderByDialog, touch
 * drags and dialogs, and reads the order from the view model's selectedFiles through pages.
 * Sorting and updates land in the background, so assertPages polls, and pages and sort drain the
 * main looper before reading. Two tests call SortTask and ImageViewModel directly, without UI.
 */
package pdf.converter.imagetopdf.jpgtopdf.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.converter.imagetopdf.jpgtopdf.create.PickImagesTest.paths;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.binding.FileItemBase;
import app.dialog.ConfirmDialog;
import adapter.ItemViewHolder;
import app.dialog.MessageDialog;
import app.binding.PreviewBinding;
import imagetopdf.jobs.SortTask;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OrderByDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewImageSelectedFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;

/** The create list: grid or list across a restart, drag, sort, remove, preview, deleted pages, clear. */
@RunWith(RobolectricTestRunner.class)
public class CreateListTest {
    @Test
    public void pagesAreOrderedPreviewedAndRemoved() throws Exception {
        Gallery gallery = Gallery.install();
        // b, c and a were taken 1, 2 and 3 minutes ago, 60, 20 and 100 wide; picking the first
        // three gallery cells gives b, c, a.
        String b = gallery.put("b", "Camera", 0, 1, Color.RED, 60);
        String c = gallery.put("c", "Camera", 0, 2, Color.GREEN, 20);
        String a = gallery.put("a", "Camera", 0, 3, Color.BLUE, 100);
        ActivityController<CreatePDFActivity> controller = Gallery.openCreatePdf();
        CreatePDFActivity activity = controller.get();
        CreatePDFFragment create = Gallery.pick(activity, 3);
        assertEquals(List.of(b, c, a), paths(create.gridAdapter.items));

        // drag b's handle onto c
        drag(create, 0, 1);
        // Dragging position 0's handle onto position 1 swaps b and c in the view model.
        assertEquals(List.of(c, b, a), paths(create.createPdfViewModel.selectedFiles.getValue()));

        // sort by name (descending, the start), ascending, then "manually" reverses
        sort(activity, create, "Name");
        // Name sort starts descending: c, b, a.
        assertPages(List.of(c, b, a), create);
        sortDirection(activity, create, R.id.sortAscending);
        // Switching to ascending gives a, b, c; the direction stays ascending for the next sorts.
        assertPages(List.of(a, b, c), create);
        sort(activity, create, "File size");
        assertPages(List.of(c, b, a), create);
        sort(activity, create, "Date");
        // Ascending date puts the oldest first: a, then c, then b.
        assertPages(List.of(a, c, b), create);
        sort(activity, create, "Manually");
        shadowOf(activity).clickMenuItem(R.id.actionOpenSort);
        Gallery.idle();
        // From a, c, b, reverseLayout under "Manually" gives b, c, a.
        dialog(create).binding.reverseLayout.performClick();
        assertPages(List.of(b, c, a), create);

        // list mode, kept across a restart of the create screen
        shadowOf(activity).clickMenuItem(R.id.modeViewList);
        Gallery.idle();
        // The first create screen is destroyed; the list mode must carry over to the next one.
        controller.pause().stop().destroy();
        activity = Gallery.openCreatePdf().get();
        CreatePDFFragment restarted = Gallery.pick(activity, 3);
        RecyclerView list = restarted.binding.getRoot().findViewById(R.id.listImage);
        // GridLayoutManager extends LinearLayoutManager, so both checks are needed to prove list
        // mode.
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager && !(list.getLayoutManager() instanceof GridLayoutManager));
        assertEquals(restarted.listAdapter, list.getAdapter());

        // the preview opens at the tapped page
        Gallery.row(list, 1).itemView.performClick();
        Gallery.idle();
        PreviewImageSelectedFragment preview = (PreviewImageSelectedFragment) Gallery.current(activity);
        assertEquals("2/3", ((PreviewBinding) preview.binding).titleView.getText().toString());
        ((PreviewBinding) preview.binding).nextButton.performClick();
        Gallery.idle();
        assertEquals("3/3", ((PreviewBinding) preview.binding).titleView.getText().toString());
        activity.onBackPressed();
        Gallery.idle();

        // a page removed; a page whose file is gone is dropped after the message
        ((FileItemBase) ((ItemViewHolder) Gallery.row(list, 0)).binding).actionRemoveImage.performClick();
        new File(a).delete();
        restarted.binding.getRoot().findViewById(R.id.actionConvert).performClick();
        Gallery.idle();
        ((MessageDialog) restarted.getParentFragmentManager().findFragmentByTag(MessageDialog.class.getName())).binding.actionOk.performClick();
        Gallery.await(() -> pages(restarted).equals(List.of(c)));

        // clear all
        shadowOf(activity).clickMenuItem(R.id.actionDelete);
        Gallery.idle();
        ((ConfirmDialog) restarted.getParentFragmentManager().findFragmentByTag("DialogConfirm")).binding.okText.performClick();
        Gallery.await(() -> pages(restarted).isEmpty());
        // With no pages left, convert is disabled.
        assertFalse(restarted.binding.getRoot().findViewById(R.id.actionConvert).isEnabled());
    }

    @Test
    public void aPageDraggedOntoTheAddTileStays() throws Exception {
        String a = Gallery.install().put("a", "Camera", 0, 1, Color.RED);
        CreatePDFFragment create = Gallery.pick(Gallery.openCreatePdf().get(), 1);
        // With a single image, position 1 is the add tile.
        drag(create, 0, 1);
        assertPages(List.of(a), create);
        assertEquals(List.of(a), paths(create.imageViewModel.imageListData.getValue()));
        assertEquals(List.of(a), paths(create.gridAdapter.items));
        // Position 1 still reports view type 2 after the drag.
        assertEquals(2, create.gridAdapter.getItemViewType(1));
    }

    @Test
    public void manuallyReversesOnlyTheCreateList() {
        ImageLocal small = new ImageLocal(1, 300, 0, "/b.jpg", 0, 0, 10, null, null, 0);
        ImageLocal big = new ImageLocal(2, 100, 0, "/a.jpg", 0, 0, 90, null, null, 0);
        // With the order passed first, MANUALLY with true reverses the input.
        assertEquals(List.of(big, small), new SortTask(OrderByEnum.MANUALLY, new ArrayList<>(List.of(small, big)), true).call());
        // With the list passed first, the same order and flag keep the input order.
        assertEquals(List.of(small, big), new SortTask(new ArrayList<>(List.of(small, big)), OrderByEnum.MANUALLY, true).call());
        // FULL_SIZE with false puts big before small.
        assertEquals(List.of(big, small), new SortTask(OrderByEnum.FULL_SIZE, new ArrayList<>(List.of(small, big)), false).call());
        // DATE with true, list first, also puts big first.
        assertEquals(List.of(big, small), new SortTask(new ArrayList<>(List.of(small, big)), OrderByEnum.DATE, true).call());
    }

    @Test
    public void theListIsTheSelectionWhileTheGalleryIsNotLoaded() {
        ImageViewModel images = new ImageViewModel();
        List<ImageLocal> list = List.of(new ImageLocal(1, 300, 0, "/b.jpg", 0, 0, 10, null, null, 0));
        // No gallery load runs here; only the date groups are set.
        images.dateGroupsData.setValue(list);
        images.syncSelection();
        Gallery.idle();
        // After syncSelection and one idle, imageListData holds the same list.
        assertEquals(list, images.imageListData.getValue());
    }

    /** The pages once the background sort or update has given them (or, if it never does, what they are). */
    static void assertPages(List<String> expected, CreatePDFFragment create) {
        // Polls up to 2000 times with 10 ms sleeps, about 20 s, then asserts, so a failure reports
        // the last pages seen.
        for (int i = 0; i < 2000 && !expected.equals(pages(create)); i++) {
            Gallery.sleep();
        }
        assertEquals(expected, pages(create));
    }

    static List<String> pages(CreatePDFFragment create) {
        // await with an always-true condition idles the main looper once and returns.
        Gallery.await(() -> true);
        return paths(create.createPdfViewModel.selectedFiles.getValue());
    }

    static OrderByDialog dialog(CreatePDFFragment create) {
        // get() throws if no OrderByDialog is attached.
        return (OrderByDialog) create.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderByDialog).findFirst().get();
    }

    private static void sort(CreatePDFActivity activity, CreatePDFFragment create, String order) {
        shadowOf(activity).clickMenuItem(R.id.actionOpenSort);
        Gallery.idle();
        android.widget.RadioGroup orders = dialog(create).binding.radioGroupOrderBy;
        for (int i = 0; i < orders.getChildCount(); i++) {
            // setChecked on the matching radio lets the group report the new order through its
            // change listener.
            if (((android.widget.RadioButton) orders.getChildAt(i)).getText().toString().equals(order)) {
                ((android.widget.RadioButton) orders.getChildAt(i)).setChecked(true);
            }
        }
        // One idle hands the choice on; the result is polled later by assertPages.
        Gallery.await(() -> true);
    }

    private static void sortDirection(CreatePDFActivity activity, CreatePDFFragment create, int direction) {
        shadowOf(activity).clickMenuItem(R.id.actionOpenSort);
        Gallery.idle();
        // check selects the direction button by its view id.
        dialog(create).binding.groupSortOrder.check(direction);
        Gallery.await(() -> true);
    }

    static void drag(CreatePDFFragment create, int from, int to) {
        drag((RecyclerView) create.binding.getRoot().findViewById(R.id.listImage), from, to);
    }

    /** A drag from a page's handle to where another page is. */
    public static void drag(RecyclerView pages, int from, int to) {
        // Rows must be laid out before their view holders can be found.
        Gallery.idle();
        View handle = pages.findViewHolderForAdapterPosition(from).itemView.findViewById(R.id.actionMove);
        View target = pages.findViewHolderForAdapterPosition(to).itemView;
        View source = pages.findViewHolderForAdapterPosition(from).itemView;
        android.graphics.Rect at = new android.graphics.Rect();
        handle.getDrawingRect(at);
        // Converts the handle's rect into RecyclerView coordinates, so the down lands on the
        // handle's centre.
        pages.offsetDescendantRectToMyCoords(handle, at);
        float x = at.centerX();
        float y = at.centerY();
        // a little past the target, as a finger goes
        float dx = target.getLeft() - source.getLeft() + Math.signum(target.getLeft() - source.getLeft()) * 10;
        float dy = target.getTop() - source.getTop() + Math.signum(target.getTop() - source.getTop()) * 10;
        long time = SystemClock.uptimeMillis();
        // The moves come in ten equal steps 20 ms apart, idling after each so the drag helper can
        // follow; the UP lands on the final point at 300 ms.
        pages.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
            Gallery.idle();
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Gallery.idle();
    }
}

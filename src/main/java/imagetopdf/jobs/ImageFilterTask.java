/*
 * Filters a snapshot of the view model's checkedImagesData down to one group, then sorts it with
 * the given order and direction. The constructor used fixes the mode, and the two differ only in
 * the order of the String and OrderByEnum parameters, so swapping the arguments changes the
 * grouping. Mode 0 returns the sorted images as they are. Mode 1 walks the sorted list and inserts
 * a header row wherever the day changes.
 */
package imagetopdf.jobs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import adapter.BindingAdapters;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.ImageViewModel;
import util.FileNameValidator;

/**
 * The gallery's images of one group, sorted: mode 0 a day ("dd/MM/yyyy"), mode 1 an album, whose images come in
 * runs of one day, each under a header row (no media id, empty path, the day's time).
 */
public final class ImageFilterTask implements Callable {
    public final ImageViewModel viewModel;
    public final String text;
    public final OrderByEnum orderBy;
    public final boolean ascending;
    public final int mode;

    /**
     * The group text here is a day string in the "dd/MM/yyyy" pattern. It must be formatted with
     * the same pattern and default locale as call uses, or no image matches.
     */
    public ImageFilterTask(ImageViewModel viewModel, String groupDate, OrderByEnum orderBy, boolean ascending) {
        mode = 0;
        this.viewModel = viewModel;
        this.text = groupDate;
        this.orderBy = orderBy;
        this.ascending = ascending;
    }

    public ImageFilterTask(ImageViewModel viewModel, OrderByEnum orderBy, String albumName, boolean ascending) {
        mode = 1;
        this.viewModel = viewModel;
        this.text = albumName;
        this.orderBy = orderBy;
        this.ascending = ascending;
    }

    @Override
    public Object call() {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. The long
        // lastUpdatedAt is boxed, and DateFormat treats a Number as milliseconds since the epoch.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        ArrayList<ImageLocal> images = new ArrayList<>();
        // If the list has never been set, the result is an empty list.
        List<ImageLocal> gallery = viewModel.checkedImagesData.getValue();
        if (gallery != null) {
            for (ImageLocal item : gallery) {
                // In mode 1, Objects.equals lets a null album name match images whose album is
                // null.
                if (mode == 0 ? text.equals(dayFormat.format(item.lastUpdatedAt)) : Objects.equals(text, item.album)) {
                    images.add(item);
                }
            }
        }
        // Sorting comes before grouping, and headers are added only between neighbours on
        // different days. If the chosen order is not by date, images of one day separated by other
        // days get more than one header.
        FileNameValidator.sortFiles(images, orderBy, ascending);
        if (mode == 0) {
            return images;
        }
        ArrayList<ImageLocal> rows = new ArrayList<>();
        for (ImageLocal item : images) {
            // The last row is either the previous image or the header just added with the same
            // time. For sorted days A, A, B, the rows are: header A, image, image, header B,
            // image.
            if (rows.isEmpty() || !BindingAdapters.isSameDay(rows.get(rows.size() - 1).lastUpdatedAt, item.lastUpdatedAt)) {
                ImageLocal header = new ImageLocal();
                header.path = "";
                header.lastUpdatedAt = item.lastUpdatedAt;
                rows.add(header);
            }
            rows.add(item);
        }
        return rows;
    }
}

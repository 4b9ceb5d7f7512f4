package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import util.FileNameValidator;

/**
 * The app's binding adapters, which the generated bindings call for the layouts' image paths and dates, and its
 * date and file-name helpers.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Loads the image file at path into the view. */
    public static void loadImage(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }

    /** The image of a picked item, by its path. */
    public static void loadItemImage(ImageView view, String path) {
        loadImage(view, path);
    }

    /** The cover of a PDF, by the path of its cover image. */
    public static void loadCoverImage(ImageView view, String path) {
        loadImage(view, path);
    }

    /** The date of time (milliseconds) in pattern, or the today / yesterday label for those days. */
    public static String formatDate(long time, String pattern) {
        // Today is checked first. The same calendar is then moved back one day for the yesterday
        // check, and any other day falls through to the pattern.
        Calendar day = Calendar.getInstance();
        if (isSameDay(time, day.getTimeInMillis())) {
            return FileNameValidator.todayLabel;
        }
        // Calendar.add carries into the month and year, so the first of January steps back to the
        // thirty-first of December of the year before.
        day.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(time, day.getTimeInMillis())) {
            return FileNameValidator.yesterdayLabel;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * True when both instants fall on the same calendar day in the default time zone. The year
     * must match as well, since a day-of-year number repeats every year.
     */
    public static boolean isSameDay(long first, long second) {
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTimeInMillis(first);
        Calendar secondDay = Calendar.getInstance();
        secondDay.setTimeInMillis(second);
        return firstDay.get(Calendar.YEAR) == secondDay.get(Calendar.YEAR)
                && firstDay.get(Calendar.DAY_OF_YEAR) == secondDay.get(Calendar.DAY_OF_YEAR);
    }

    /** A new image file's name: the time stamp in milliseconds. */
    public static String newFileName() {
        // Names are distinct only down to the millisecond, so two files made in the same
        // millisecond get the same name.
        return String.valueOf(System.currentTimeMillis());
    }

    /** The date-time stamp that ends a new PDF's default name. */
    public static String defaultFileNameSuffix() {
        // Always 15 characters: 8 date digits, an underscore, then 6 time digits on the 24-hour
        // clock.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    }
}

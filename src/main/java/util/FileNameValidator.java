package util;

/**
 * The app's static helpers, which the minified build merged into one class and its callers import under
 * several package names; every caller points here.
 */
public final class FileNameValidator {
    public static String todayLabel;
    public static String yesterdayLabel;
}

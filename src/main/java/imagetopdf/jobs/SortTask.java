/*
 * Orders a list of files on call and returns it. The two constructors differ only in argument
 * order, and that order sets mode. The (orderBy, files, ascending) form gives mode 0, where
 * MANUALLY reverses the list in place instead of sorting it. The (currentFiles, orderBy,
 * ascending) form gives mode 1, which always passes the list to FileNameValidator.sortFiles. Both
 * modes return the same list object they were given.
 */
package imagetopdf.jobs;

import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import util.FileNameValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SortTask implements Callable {
    public final OrderByEnum orderBy;
    public final List items;
    public final boolean ascending;
    public final int mode;

    public SortTask(ArrayList currentFiles, OrderByEnum orderBy, boolean ascending) {
        mode = 1;
        items = currentFiles;
        this.orderBy = orderBy;
        this.ascending = ascending;
    }

    public SortTask(OrderByEnum orderBy, ArrayList files, boolean ascending) {
        mode = 0;
        this.orderBy = orderBy;
        this.items = files;
        this.ascending = ascending;
    }

    @Override
    public Object call() {
        switch (mode) {
            case 0:
                ArrayList list = (ArrayList) items;
                if (orderBy == OrderByEnum.MANUALLY) {
                    // A list [a, b, c] becomes [c, b, a], and ascending is ignored in this case.
                    Collections.reverse(list);
                } else {
                    FileNameValidator.sortFiles(list, orderBy, ascending);
                }
                return list;
            default:
                // In mode 1, MANUALLY is passed to sortFiles like any other order rather than
                // triggering a reverse.
                FileNameValidator.sortFiles(items, orderBy, ascending);
                return items;
        }
    }
}

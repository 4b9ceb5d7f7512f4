/*
 * Checks the Room database that the app's component builds, through the app's own DAO task
 * classes, under Robolectric. setUp takes the repository and the database from the application's
 * generated component. io runs each call off the main thread, and rows reads results back as
 * pipe-joined strings for plain list comparisons. The tests write a PDF record with its image rows
 * and settings, update it in place and delete it. They also cover the gallery index keyed by media
 * store id, grouping images by day, and the sync service dropping records whose file is gone.
 */
package pdf.converter.imagetopdf.jpgtopdf.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.pdf.dao.DeleteByPdfIdTask;
import app.pdf.dao.ImageLocalDao;
import app.pdf.dao.ImageQueryTask;
import app.pdf.dao.PdfFileDaoImpl;
import app.pdf.dao.PdfFileUpdateCallable;
import core.SingletonCImpl;
import entity.PdfFileDetailEntity;
import model.PdfFileEntity;
import model.ImageGroup;
import model.ImageLocal;
import model.PdfSettings;
import pdf.converter.imagetopdf.jpgtopdf.MyApplication;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageNumberPosition;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingQuantityEnum;
import pdf.converter.imagetopdf.jpgtopdf.service.PDFSynchronizationService;
import repository.PdfFileRepository;
import util.DaoCallable;

// The data rules the jobs rest on, through the app's DAO code on the database as its component builds it.
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * One day in milliseconds, 86,400,000, the unit lastUpdatedAt is kept in.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private PdfFileRepository repository;
    private AppDatabase database;

    @Before
    public void setUp() {
        // The application's own component, so the test works on the database the app itself would
        // use.
        SingletonCImpl component = (SingletonCImpl) ((MyApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        repository = component.pdfFileRepository();
        database = component.databaseProvider.get();
    }

    // Room refuses the main thread, as the app's Rx io threads do not
    private static <T> T io(Callable<T> callable) throws Exception {
        try {
            // Each call gets its own single-thread executor, and get() blocks until the result is
            // back.
            return Executors.newSingleThreadExecutor().submit(callable).get();
        } catch (ExecutionException e) {
            // Rethrowing the cause lets assertThrows match EmptyResultSetException rather than
            // ExecutionException.
            throw (Exception) e.getCause();
        }
    }

    private List<String> rows(String sql) throws Exception {
        return io(() -> {
            List<String> rows = new ArrayList<>();
            // Runs with no bind arguments; the cursor closes at the end of the try block.
            try (Cursor cursor = database.query(sql, null)) {
                while (cursor.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Columns are joined by "|" with no leading separator, so a single
                        // pageSize column gives just "letter".
                        row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                    }
                    rows.add(row.toString());
                }
            }
            return rows;
        });
    }

    /**
     * Builds an image row. Id 0 adds a new row; a stored id changes that row, as the upsert test
     * below shows.
     */
    private static PdfFileDetailEntity detail(long id, long pdfFileId, String imagePath) {
        PdfFileDetailEntity detail = new PdfFileDetailEntity();
        detail.id = id;
        detail.pdfFileId = pdfFileId;
        detail.imagePath = imagePath;
        return detail;
    }

    /**
     * Every flag not set here stays false, which the stored row shows as 0.
     */
    private static PdfSettings settings(long pdfId, String fileName, SettingPageSizeEnum pageSize) {
        PdfSettings settings = new PdfSettings();
        settings.pdfID = pdfId;
        settings.fileName = fileName;
        settings.isShowPageNumber = true;
        settings.orientation = SettingOrientationEnum.LANDSCAPE;
        settings.pageSize = pageSize;
        settings.quality = SettingQuantityEnum.HIGH;
        settings.pageNumberPosition = SettingPageNumberPosition.RIGHT;
        return settings;
    }

    /**
     * The path and content uri derive from the media store id, so 8 gives "/photos/8.jpg". The
     * timestamp is passed twice.
     */
    private static ImageLocal image(long mediaStoreId, long lastUpdatedAt, String album) {
        return new ImageLocal(mediaStoreId, lastUpdatedAt, lastUpdatedAt, "/photos/" + mediaStoreId + ".jpg", 640, 480, 1000, album, "content://media/" + mediaStoreId, 0);
    }

    @Test
    public void pdfIsRecordedWithItsImagesAndSettingThenUpdatedInPlace() throws Exception {
        PdfFileDaoImpl pdfFileDao = (PdfFileDaoImpl) repository.pdfFileDao;
        // The returned Long is the new record's id, used below as the details' pdfFileId and the
        // settings' pdfID.
        long id = (Long) io(new DaoCallable(3, pdfFileDao, new PdfFileEntity(0L, "trip", null, "/docs/trip.pdf", "/photos/1.jpg", 1000L, 2, 2048.0)));
        io(new DaoCallable(1, repository.detailDao, Arrays.asList(detail(0, id, "/photos/1.jpg"), detail(0, id, "/photos/2.jpg"))));
        io(new DaoCallable(4, repository.settingsDao, settings(id, "trip", SettingPageSizeEnum.A4)));

        // The stored column order differs from the constructor's: the image path comes before the
        // PDF path.
        assertEquals(Arrays.asList(id + "|trip||/photos/1.jpg|/docs/trip.pdf|1000|2|2048"), rows("select * from PDFFile"));
        // Enums are stored by name and booleans as 0 or 1.
        assertEquals(Arrays.asList("trip|0|0|1|0|0|LANDSCAPE|A4|HIGH|RIGHT"), rows("select fileName, isSettingPassword, isSetBorderPage, isShowPageNumber, isApplyGrayscale, isSettingMargin, orientation, pageSize, quality, pageNumberPosition from PDFSetting where pdfID = " + id));

        // converting again over the same record (CreatePDFFileViewModel.saveFile with id > 0)
        io(new PdfFileUpdateCallable(pdfFileDao, "/docs/trip.pdf", 4096.0, "/photos/3.jpg", 1, 2000L, id));
        // This PDF's image rows are cleared before the new list is written, so only /photos/3.jpg
        // remains.
        io(new DeleteByPdfIdTask(repository.detailDao, id, 0));
        io(new DaoCallable(1, repository.detailDao, Arrays.asList(detail(0, id, "/photos/3.jpg"))));
        // Writing settings again for the same pdfID leaves a single PDFSetting row, now holding
        // letter.
        io(new DaoCallable(4, repository.settingsDao, settings(id, "trip", SettingPageSizeEnum.letter)));

        // Still one row with the same id: date, count, size and thumbnail were rewritten in place.
        assertEquals(Arrays.asList(id + "|trip||/photos/3.jpg|/docs/trip.pdf|2000|1|4096"), rows("select * from PDFFile"));
        assertEquals(Arrays.asList("/photos/3.jpg"), rows("select imagePath from PDFFileDetail where pdfFileID = " + id));
        assertEquals(Arrays.asList("letter"), rows("select pageSize from PDFSetting"));

        // an image row upserted with its id changes that row
        long detailId = Long.parseLong(rows("select id from PDFFileDetail").get(0));
        // The same id goes in and comes out: the path changes and no second row appears.
        io(new DaoCallable(1, repository.detailDao, Arrays.asList(detail(detailId, id, "/photos/4.jpg"))));
        assertEquals(Arrays.asList(detailId + "|/photos/4.jpg"), rows("select id, imagePath from PDFFileDetail"));

        // deleting the PDF (OptionEditPDFDialog) removes its record
        io(new DeleteByPdfIdTask(pdfFileDao, id, 1));
        assertEquals(0, rows("select * from PDFFile").size());
    }

    @Test
    public void galleryIndexIsKeyedByMediaIdNewestFirst() throws Exception {
        ImageLocalDao dao = repository.dao;
        io(() -> {
            // Three images, then 9 again with a later time and another album.
            dao.upsertImages(new ArrayList<>(Arrays.asList(image(7, 3000, "Camera"), image(9, 1000, "Camera"), image(8, 2000, "Screenshots"))));
            ImageLocal moved = image(9, 4000, "Download");
            dao.upsertImages(new ArrayList<>(Arrays.asList(moved)));
            return null;
        });

        Map<Long, ImageLocal> index = (Map<Long, ImageLocal>) io(new ImageQueryTask(dao, RoomSQLiteQuery.acquire("select mediaStoreId AS keys, * from ImageLocal order by lastUpdatedAt DESC", 0), 3));
        // Key order follows lastUpdatedAt DESC: 9 (4000), 7 (3000), 8 (2000). The re-upserted 9 is
        // one key, not two.
        assertEquals(Arrays.asList(9L, 7L, 8L), new ArrayList<>(index.keySet()));
        assertEquals("Download", index.get(9L).album);
        // The largest lastUpdatedAt, from the re-upserted 9.
        assertEquals(Long.valueOf(4000), io(dao::getLastUpdatedAt));

        RoomSQLiteQuery byId = RoomSQLiteQuery.acquire("select * from ImageLocal where mediaStoreId =?", 1);
        // Parameter 1 is the media store id.
        byId.bindLong(1, 8);
        assertEquals("/photos/8.jpg", ((ImageLocal) io(new ImageQueryTask(dao, byId, 0))).path);
        RoomSQLiteQuery missing = RoomSQLiteQuery.acquire("select * from ImageLocal where mediaStoreId =?", 1);
        missing.bindLong(1, 5);
        // With no row for id 5, the task throws rather than returning null.
        assertThrows(EmptyResultSetException.class, () -> io(new ImageQueryTask(dao, missing, 0)));
    }

    @Test
    public void imagesGroupByDayWithTheNewestOfEachDay() throws Exception {
        ImageLocalDao dao = repository.dao;
        // Ten days after the epoch is 1970-01-11 in UTC, which strftime with 'unixepoch' formats
        // as "11/01/1970".
        long firstDay = 10 * DAY;
        io(() -> {
            // Two images on 11 January at +1 s and +5 s, and one on 12 January.
            dao.upsertImages(new ArrayList<>(Arrays.asList(image(1, firstDay + 1000, "a"), image(2, firstDay + 5000, "a"), image(3, firstDay + DAY + 1000, "b"))));
            return null;
        });

        List<ImageGroup> groups = (List<ImageGroup>) io(new ImageQueryTask(dao, RoomSQLiteQuery.acquire("select *, strftime('%d/%m/%Y', lastUpdatedAt / 1000, 'unixepoch') as name, count(*) as countPhotos from ImageLocal GROUP BY name HAVING MAX(lastUpdatedAt) ORDER BY lastUpdatedAt DESC", 0), 2));
        assertEquals(2, groups.size());
        // The newest day comes first: 12 January with one image.
        assertEquals("12/01/1970", groups.get(0).name);
        assertEquals(1, groups.get(0).countPhotos);
        assertEquals("11/01/1970", groups.get(1).name);
        assertEquals(2, groups.get(1).countPhotos);
        // The group's item is the day's newest image: 2 at +5000 ms beats 1 at +1000 ms.
        assertEquals(2L, groups.get(1).item.mediaStoreId);
    }

    @Test
    public void syncServiceRemovesThePdfsWhoseFileIsGone() throws Exception {
        // kept.pdf exists in the app's files folder; gone's path points to no file.
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kept.pdf");
        kept.createNewFile();
        PdfFileDaoImpl pdfFileDao = (PdfFileDaoImpl) repository.pdfFileDao;
        long keptId = (Long) io(new DaoCallable(3, pdfFileDao, new PdfFileEntity(0L, "kept", null, kept.getPath(), null, 1L, 1, 1.0)));
        long goneId = (Long) io(new DaoCallable(3, pdfFileDao, new PdfFileEntity(0L, "gone", null, "/nowhere/gone.pdf", null, 1L, 1, 1.0)));
        io(new DaoCallable(1, repository.detailDao, Arrays.asList(detail(0, keptId, "/photos/1.jpg"), detail(0, goneId, "/photos/2.jpg"))));

        Robolectric.buildService(PDFSynchronizationService.class).create().startCommand(0, 1);
        // The check starts with four rows (two records and two image rows). It polls every 20 ms,
        // up to 1000 times, until only kept's two remain, idling the main looper each round.
        for (int i = 0; i < 1000 && rows("select id from PDFFile union all select pdfFileID from PDFFileDetail").size() > 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(String.valueOf(keptId)), rows("select id from PDFFile"));
        // The removed record's image row goes too.
        assertEquals(Arrays.asList(String.valueOf(keptId)), rows("select pdfFileID from PDFFileDetail"));
    }
}

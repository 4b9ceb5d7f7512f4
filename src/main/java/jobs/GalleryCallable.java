/*
 * One callable runs two jobs, picked by kind. The owner is cast by kind: kind 3 expects a
 * PdfFileRepository, and any other kind expects an ImageService. A mismatched owner fails with
 * ClassCastException.
 */
package jobs;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import app.pdf.dao.ImageQueryTask;

import pdf.converter.imagetopdf.jpgtopdf.service.ImageService;

import repository.PdfFileRepository;

import util.FileNameValidator;

/**
 * The gallery's jobs: 3 reads the albums with their image counts and newest image, 4 indexes the device's images
 * for ImageService.
 */
public final class GalleryCallable implements Callable {
    public final Object owner;
    public final int kind;

    public GalleryCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 3: {
                PdfFileRepository repository = (PdfFileRepository) owner;
                // GROUP BY album yields one row per album, with its image count as countPhotos and
                // albums ordered newest first. The query has no bound arguments, hence the 0.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                        "select *, album as name, count(*) as countPhotos from ImageLocal GROUP BY album HAVING MAX(lastUpdatedAt) ORDER BY lastUpdatedAt DESC", 0);
                return new ImageQueryTask(repository.dao, query, 2).call();
            }
            default: {
                ImageService service = (ImageService) owner;
                // The scan reads images through the service's own content resolver and writes them
                // through its image repository's DAO.
                return FileNameValidator.scanImages(service.getContentResolver(), service.imageRepository.dao);
            }
        }
    }
}

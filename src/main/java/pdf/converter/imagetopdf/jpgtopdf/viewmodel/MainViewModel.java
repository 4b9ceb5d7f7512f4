package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import actions.EmptyAction;

import app.lorrolix.PdfViewModel;

import jobs.ClearCallable;

import repository.PdfFileRepository;

import io.reactivex.rxjava3.core.Completable;

public class MainViewModel extends PdfViewModel {
    public PdfFileRepository repository;

    public final void clearAllImages() {
        ClearCallable callable = new ClearCallable(repository, 0);
        loadPdfs(Completable.fromAction(callable), new EmptyAction());
    }

    public final void clearAllFiles() {
        ClearCallable callable = new ClearCallable(repository, 1);
        loadPdfs(Completable.fromAction(callable), new EmptyAction());
    }
}

package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import actions.NoOpAction;

import app.lorrolix.PdfViewModel;

import jobs.ClearCallable;

import repository.PdfFileRepository;

import rx.ConvertCallback;

public class MainViewModel extends PdfViewModel {
    public PdfFileRepository repository;

    public final void clearAllImages() {
        ClearCallable callable = new ClearCallable(repository, 0);
        loadPdfs(new ConvertCallback(callable, 0), new NoOpAction());
    }

    public final void clearAllFiles() {
        ClearCallable callable = new ClearCallable(repository, 1);
        loadPdfs(new ConvertCallback(callable, 0), new NoOpAction());
    }
}

package base;

/**
 * PDFSynchronizationService's Hilt injector (hilt-compiler's PDFSynchronizationService_GeneratedInjector),
 * implemented by core.ServiceComponent.
 */
public interface SyncServiceInjector {
}

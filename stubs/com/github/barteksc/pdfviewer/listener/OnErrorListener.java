// Stand-in for android-pdf-viewer's OnErrorListener (served by no registry): told why the document could not be
// loaded, e.g. a wrong password.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);

}

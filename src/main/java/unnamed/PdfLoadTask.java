/*
 * Loads a PdfDocument in the background and hands it to a PDFView. doInBackground calls the loader
 * and pdfiumCore for the requested page and returns any Throwable instead of throwing;
 * onPostExecute then passes either that error, or the document with pageWidth and pageHeight, to
 * the view.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public class PdfLoadTask extends AsyncTask<Void, Void, Throwable> {
    public Context context;
    public String password;
    public y90 loader;
    public PDFView pdfView;
    public PdfiumCore pdfiumCore;
    public PdfDocument document;
    public int pageWidth;
    public int pageHeight;
    public int pageIndex;
    /**
     * Set by onCancelled and checked before a loaded document is handed to the view.
     */
    public boolean cancelled;

    public PdfLoadTask(
            y90 loader,
            String password,
            PDFView pdfView,
            PdfiumCore pdfiumCore,
            int page) {
        this.loader = loader;
        this.pageIndex = page;
        cancelled = false;
        this.pdfView = pdfView;
        this.password = password;
        this.pdfiumCore = pdfiumCore;
        // Context is read from the view in the constructor, on the creating thread, before
        // background work starts.
        context = pdfView.getContext();
    }

    @Override
    public Throwable doInBackground(Void... params) {
        try {
            document = loader.a(context, pdfiumCore, password);
            pdfiumCore.c(document, pageIndex);
            pageWidth = pdfiumCore.b(document, pageIndex);
            pageHeight = pdfiumCore.a(document, pageIndex);
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    @Override
    public void onPostExecute(Throwable t) {
        if (t != null) {
            pdfView.a(t);
            return;
        }
        if (!cancelled) {
            pdfView.a(document, pageWidth, pageHeight);
        }
    }

    @Override
    public void onCancelled() {
        cancelled = true;
    }
}

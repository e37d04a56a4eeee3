package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer is not served),
 * built on the served PdfiumCore: fromUri(uri).load() renders every page of the document at the
 * view's width on a worker thread and shows the pages one under another in a vertical scroll.
 */
public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";

    private final LinearLayout pages;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread loader;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.LTGRAY);
    }

    /** The document at uri (a content or file URI). */
    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    private void load(final Uri uri) {
        if (loader != null) {
            loader.interrupt();
        }
        pages.removeAllViews();
        final Context context = getContext();
        post(() -> {
            final int width = Math.max(1, getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
            loader = new Thread(() -> {
                try {
                    List<Bitmap> rendered = render(context, uri, width);
                    mainHandler.post(() -> show(rendered));
                } catch (Throwable e) {
                    Log.e(TAG, "cannot render " + uri, e);
                }
            }, "PDFView-render");
            loader.start();
        });
    }

    private static List<Bitmap> render(Context context, Uri uri, int width) throws Exception {
        List<Bitmap> bitmaps = new ArrayList<>();
        PdfiumCore core = new PdfiumCore(context);
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            PdfDocument document = core.newDocument(fd);
            try {
                int count = core.getPageCount(document);
                for (int i = 0; i < count && !Thread.currentThread().isInterrupted(); i++) {
                    core.openPage(document, i);
                    int pageW = Math.max(1, core.getPageWidthPoint(document, i));
                    int pageH = Math.max(1, core.getPageHeightPoint(document, i));
                    int height = Math.max(1, Math.round(width * (pageH / (float) pageW)));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    core.renderPageBitmap(document, bitmap, i, 0, 0, width, height);
                    bitmaps.add(bitmap);
                }
            } finally {
                core.closeDocument(document);
            }
        }
        return bitmaps;
    }

    private void show(List<Bitmap> rendered) {
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (Bitmap bitmap : rendered) {
            ImageView page = new ImageView(getContext());
            page.setAdjustViewBounds(true);
            page.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = gap;
            pages.addView(page, params);
        }
    }

    /** How one document is to be shown; load() shows it. */
    public class Configurator {
        private final Uri uri;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public void load() {
            PDFView.this.load(uri);
        }
    }
}

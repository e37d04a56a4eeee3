package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer is not served),
 * a plain one that renders nothing: fromUri(uri).load() reads the document on a worker thread,
 * counts its page objects and shows each page as a plain white placeholder page ("1 / 2"), one
 * under another in a vertical scroll.
 */
public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";
    /** A page object's type; "/Pages" (the page tree's nodes) does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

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
        loader = new Thread(() -> {
            try {
                int count = countPages(context, uri);
                if (!Thread.currentThread().isInterrupted()) {
                    mainHandler.post(() -> show(count));
                }
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot read " + uri, e);
            }
        }, "PDFView-load");
        loader.start();
    }

    private static int countPages(Context context, Uri uri) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        Matcher page = PAGE.matcher(bytes.toString("ISO-8859-1"));
        int count = 0;
        while (page.find()) {
            count++;
        }
        return count;
    }

    private void show(int count) {
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        for (int i = 1; i <= count; i++) {
            TextView page = new TextView(getContext());
            page.setBackgroundColor(Color.WHITE);
            page.setGravity(Gravity.CENTER);
            page.setText(i + " / " + count);
            // An A4 page's height for the view's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, Math.round(width * 1.414f));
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

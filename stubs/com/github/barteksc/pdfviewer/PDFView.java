// Replacement for the PDF viewer (com.github.barteksc:android-pdf-viewer, which is not served and
// renders through native pdfium): shows a PDF document's pages, one under the other (or side by
// side), rendered with the platform's PdfRenderer. Where that renderer can't run (as on a plain
// JVM) the pages are counted from the file and none is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every page is rendered into a bitmap at display width as soon as load() runs, and the view has
 * no pinch or double-tap zoom. The library instead renders only the visible parts, lazily and in
 * the background, and lets the user zoom.
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![s\\w])");

    private FrameLayout scroller;
    private LinearLayout pages;
    private ScrollHandle scrollHandle;
    private boolean swipeVertical = true;
    private int pageCount;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** True when the whole document is visible without scrolling. */
    public boolean documentFitsView() {
        if (pages == null) {
            return true;
        }
        return swipeVertical ? pages.getHeight() <= getHeight() : pages.getWidth() <= getWidth();
    }

    public void stopFling() {
        if (scroller instanceof ScrollView) {
            ((ScrollView) scroller).smoothScrollBy(0, 0);
        } else if (scroller instanceof HorizontalScrollView) {
            ((HorizontalScrollView) scroller).smoothScrollBy(0, 0);
        }
    }

    /** Scrolls to a position from 0 (start) to 1 (end). */
    public void setPositionOffset(float progress, boolean moveHandle) {
        if (scroller == null) {
            return;
        }
        int range = scrollRange();
        if (swipeVertical) {
            scroller.scrollTo(0, Math.round(progress * range));
        } else {
            scroller.scrollTo(Math.round(progress * range), 0);
        }
        if (moveHandle && scrollHandle != null) {
            scrollHandle.setScroll(progress);
        }
    }

    private int scrollRange() {
        return swipeVertical ? Math.max(0, pages.getHeight() - scroller.getHeight())
                : Math.max(0, pages.getWidth() - scroller.getWidth());
    }

    private void onScrolled() {
        int range = scrollRange();
        int offset = swipeVertical ? scroller.getScrollY() : scroller.getScrollX();
        float position = range == 0 ? 0 : (float) offset / range;
        if (scrollHandle != null) {
            scrollHandle.setScroll(position);
            scrollHandle.setPageNum(Math.min(pageCount, 1 + (int) (position * pageCount)));
        }
    }

    /**
     * This runs on the calling thread and calls loadComplete before it returns, whereas the
     * library decodes in the background and reports later. A file that can't be rendered still
     * reaches loadComplete, with 0 or with the count matched in the file's text and no page drawn.
     * The library calls its error listener in that case instead.
     */
    private void load(Uri uri, ScrollHandle handle, boolean vertical, OnLoadCompleteListener onLoad) {
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
        }
        removeAllViews();
        swipeVertical = vertical;
        scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        pages = new LinearLayout(getContext());
        pages.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        scroller.addView(pages);
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrolled());
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pageCount = renderPages(uri);
        if (pageCount == 0) {
            pageCount = countPages(uri);
        }
        scrollHandle = handle;
        if (handle != null) {
            handle.setupLayout(this);
        }
        if (onLoad != null) {
            onLoad.loadComplete(pageCount);
        }
    }

    private int renderPages(Uri uri) {
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int count = renderer.getPageCount();
            for (int i = 0; i < count; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view);
                }
            }
            return count;
        } catch (IOException | RuntimeException | LinkageError e) {
            pages.removeAllViews();
            return 0;
        }
    }

    private int countPages(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            Matcher matcher = PAGE.matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
            int count = 0;
            while (matcher.find()) {
                count++;
            }
            return count;
        } catch (IOException e) {
            return 0;
        }
    }

    /** What to load, set up by fromUri and started by load(). */
    public class Configurator {
        private final Uri uri;
        private ScrollHandle scrollHandle;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoad;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public void load() {
            PDFView.this.load(uri, scrollHandle, !swipeHorizontal, onLoad);
        }
    }
}

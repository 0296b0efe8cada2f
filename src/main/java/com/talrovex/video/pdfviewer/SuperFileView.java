/*
 * Renders a PDF as a ScrollView column of ImageViews, one per page, each sized up front to its
 * page's aspect ratio at the view's width. displayFile opens the file into a PdfRenderer and lays
 * out blank placeholders; renderVisiblePages then draws bitmaps only for pages near the scrolled
 * window, drops far ones, and runs again on every scroll. The descriptor and renderer are opened
 * by displayFile and closed by release, which prepare and displayFile both call first, so showing
 * a new document closes the previous one.
 */
package com.talrovex.video.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded PDF as a scrolling column of its pages, fitted to the view's width. prepare
 * shows a spinner until displayFile; a file that cannot be opened shows "文件无法打开".
 */
public class SuperFileView extends FrameLayout {

    private final ScrollView scrollView;
    private final LinearLayout pages;
    private final ProgressBar progressBar;
    private final TextView messageView;
    /**
     * Open together while a document is shown: the renderer reads pages through this descriptor,
     * so release closes the renderer first and nulls both.
     */
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Until a document opens the renderer is null, so this listener does nothing.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                renderVisiblePages();
            }
        });
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Clears any shown document and shows the spinner while the file is fetched.
     */
    public void prepare() {
        release();
        pages.removeAllViews();
        messageView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void displayFile(File file) {
        release();
        pages.removeAllViews();
        progressBar.setVisibility(GONE);
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | SecurityException e) {
            // If the descriptor opened but PdfRenderer rejected the file, this closes the
            // descriptor before the message shows.
            release();
            messageView.setText("\u6587\u4ef6\u65e0\u6cd5\u6253\u5f00");
            messageView.setVisibility(VISIBLE);
            return;
        }
        // Before layout getWidth() is 0, so pages are sized to the screen width instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < renderer.getPageCount(); i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            // Keeps the page's aspect ratio: width 1080 and a 612 x 792 page give 1080 * 792 / 612
            // = 1397 px. The long product avoids int overflow and both max calls guard zero sizes.
            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
            // PdfRenderer allows one open page at a time, so each page is closed before the next
            // openPage.
            page.close();
            ImageView imageView = new ImageView(getContext());
            imageView.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.bottomMargin = gap;
            pages.addView(imageView, params);
        }
        scrollView.scrollTo(0, 0);
        renderVisiblePages();
    }

    private void renderVisiblePages() {
        if (renderer == null) {
            return;
        }
        int viewport = scrollView.getHeight() > 0 ? scrollView.getHeight() : getResources().getDisplayMetrics().heightPixels;
        // Pages from one viewport above to two below the scroll position keep bitmaps: scrollY
        // 3000 and viewport 2000 give the range 1000 to 7000.
        int from = scrollView.getScrollY() - viewport;
        int to = scrollView.getScrollY() + 2 * viewport;
        // Tops are summed from layout params (height plus bottom margin), so this works before the
        // pages are measured.
        int top = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView imageView = (ImageView) pages.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            boolean near = top < to && top + params.height > from;
            if (near && imageView.getDrawable() == null) {
                PdfRenderer.Page page = renderer.openPage(i);
                // ARGB_8888 costs 4 bytes per pixel, about 6 MB for a 1080 x 1397 page, which is
                // why far pages are dropped below.
                Bitmap bitmap = Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                imageView.setImageBitmap(bitmap);
            } else if (!near && imageView.getDrawable() != null) {
                // With the bitmap gone getDrawable is null again, so the page is rendered anew
                // when it comes back into range.
                imageView.setImageDrawable(null);
            }
            top += params.height + params.bottomMargin;
        }
    }

    /**
     * Closes the open document, if any.
     */
    public void release() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }
}

/*
 * Displays PDF pages through the platform PdfRenderer. openPdf opens a file read-only, sizes the
 * seek bar to the page range and renders page 0; dragging the bar renders the chosen page into a
 * screen-wide bitmap that the ImageView shows. The renderer stays open until closePdf or the next
 * openPdf.
 */
package com.belrozo.videobox.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.IOException;

/**
 * Shows a PDF one page at a time, with a bar to move between pages; a tap on the page is reported.
 */
public class PDFView extends FrameLayout {
    private final ImageView page;
    private final SeekBar pageBar;
    private PDFViewListener listener;
    private PdfRenderer renderer;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new ImageView(context);
        page.setBackgroundColor(Color.WHITE);
        page.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTap();
            }
        });
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageBar = new SeekBar(context);
        pageBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags render a page; progress changes made in code, such as setMax
                // clamping the progress, do not.
                if (fromUser) {
                    showPage(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(pageBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setListener(PDFViewListener listener) {
        this.listener = listener;
    }

    /** Opens the file on its first page; false when it has no pages. Password-protected files are not read. */
    public boolean openPdf(String path, String password) throws IOException {
        closePdf();
        renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
        // Progress maps straight to page index, so 10 pages give a range of 0 to 9; a zero-page
        // file gets max 0 and, by short-circuit, returns false without rendering.
        pageBar.setMax(Math.max(0, renderer.getPageCount() - 1));
        return renderer.getPageCount() > 0 && showPage(0);
    }

    public void closePdf() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    public void setSeekBarBottomPadding(int px) {
        pageBar.setPadding(pageBar.getPaddingLeft(), pageBar.getPaddingTop(), pageBar.getPaddingRight(), px);
    }

    private boolean showPage(int index) {
        // Needs an open renderer. Try-with-resources closes the page before the next one opens,
        // since PdfRenderer allows only one open page at a time.
        try (PdfRenderer.Page pdfPage = renderer.openPage(index)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            // Height keeps the page's aspect ratio in integer math: a 1080-pixel screen and a 612
            // by 792 page give 1080*792/612 = 1397 rows.
            Bitmap bitmap = Bitmap.createBitmap(width, width * pdfPage.getHeight() / pdfPage.getWidth(), Bitmap.Config.ARGB_8888);
            // A white base makes areas the page leaves transparent show as white paper.
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.setImageBitmap(bitmap);
        }
        if (listener != null) {
            listener.onPageChanged();
        }
        return true;
    }

    public interface PDFViewListener {
        void onPageChanged();

        void onTap();
    }
}

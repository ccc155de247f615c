/*
 * Opens the uri read-only through the content resolver, renders each page into a white bitmap as
 * wide as the screen, and stacks the bitmaps as image views. The page count then goes to the
 * toolbar subtitle. Any IO or runtime failure shows a message and closes the screen.
 */
package com.renrira.ssms.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;

import java.io.IOException;

/**
 * The app's own PDF viewer: every page of the file at the "uri" extra, one under the other, as
 * wide as the screen; "title" names it in the toolbar.
 */
public class PdfViewerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        setupToolbar(getIntent().getStringExtra("title"), null, true);
        LinearLayout pages = findViewById(R.id.pdf_pages);
        Uri uri = getIntent().getParcelableExtra("uri");
        int width = getResources().getDisplayMetrics().widthPixels;
        // try-with-resources closes the renderer and the descriptor once all pages are drawn or an
        // error occurs.
        try (ParcelFileDescriptor file = getContentResolver().openFileDescriptor(uri, "r");
             PdfRenderer renderer = new PdfRenderer(file)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Integer math keeps the page's aspect ratio: a 595×842 page on a
                    // 1080-pixel-wide screen gives 1080*842/595 = 1528 pixels of height.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // Rendering leaves areas the page doesn't paint unchanged, so the bitmap is
                    // filled white first.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(this);
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view);
                }
            }
            // The string resource takes the page count as its format argument.
            setToolbarSubtitle(getString(R.string.pdf_pages, renderer.getPageCount()));
        } catch (IOException | RuntimeException e) {
            showMessage(getString(R.string.pdf_cannot_open));
            finish();
        }
    }
}

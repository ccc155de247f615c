/*
 * Draws a Movie decoded from a file, picking the frame from elapsed time and requesting a redraw
 * on each animation frame while the movie has a duration.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays an animated GIF file, scaled to fit and centred.
 */
public class ZMGifView extends View {
    private Movie movie;
    private long start;

    public ZMGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** A null or unreadable path shows nothing. */
    public void setGifResourse(String path) {
        movie = path == null ? null : Movie.decodeFile(path);
        // Resetting the start restarts playback from the first frame.
        start = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        int duration = movie.duration();
        // Elapsed time wraps at the duration: 2350 ms into a 1000 ms GIF shows time 350; a zero
        // duration pins time 0.
        movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - start) % duration) : 0);
        // Fit scale: a 600x400 view and a 300x100 movie give min(2, 4) = 2, so it is drawn 600x200
        // and shifted down 100 to centre it.
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2, (getHeight() - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Only a timed movie keeps scheduling redraws; a still image draws once per invalidate.
        if (duration > 0) {
            postInvalidateOnAnimation();
        }
    }
}

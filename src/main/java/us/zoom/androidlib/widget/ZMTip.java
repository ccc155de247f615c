package us.zoom.androidlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * The frame of a floating tip: a rounded card with a border and a shadow around its content.
 */
public class ZMTip extends FrameLayout {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int overlyingType;
    private float shadowRadius;

    public ZMTip(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
        border.setColor(0);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    @Override
    public void setBackgroundColor(int color) {
        fill.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }

    /** How the tip lies over the screen: 0 over it, others are the anchoring kinds of the caller. */
    public void setOverlyingType(int type) {
        overlyingType = type;
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        shadowRadius = radius;
        fill.setShadowLayer(radius, dx, dy, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        float corner = 8 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(rect, corner, corner, fill);
        canvas.drawRoundRect(rect, corner, corner, border);
    }
}

/*
 * Draws a stroked ring: a faint full circle as the track, then an arc swept clockwise from the
 * top, with the value and a percent sign centered inside. Each setter stores its value and
 * invalidates, so the next draw uses it.
 */
package com.renritia.htne.layout_pro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise from the top by a percentage, with the percentage written inside. */
public class CircleProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(Color.WHITE);
    }

    /** Percent from 0 to 100. */
    public void setProgress(int percent) {
        // Not clamped. A value above 100 sweeps a full circle, and a negative value sweeps
        // counterclockwise.
        progress = percent;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the ring inside the view, since a stroke is
        // centered on its path.
        float inset = ringPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The track is the text colour at a quarter opacity; the filled arc is the full colour.
        int color = textPaint.getColor();
        ringPaint.setColor(color & 0x00FFFFFF | 0x40000000);
        canvas.drawOval(bounds, ringPaint);
        ringPaint.setColor(color);
        // -90 degrees is the top of the circle, so 25 percent sweeps 90 degrees to the three
        // o'clock position.
        canvas.drawArc(bounds, -90, progress * 360f / 100, false, ringPaint);
        // Offsetting by the mean of ascent and descent centers the glyphs on the view's vertical
        // midline.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}

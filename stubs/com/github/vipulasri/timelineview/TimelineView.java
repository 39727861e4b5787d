// Stand-in for the TimelineView library: a vertical line (type 1: below the marker only) and a marker.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    private final Paint linePaint = new Paint();
    private final int markerSize;
    private Drawable marker;
    private int lineType;

    public TimelineView(Context context, AttributeSet attrs) {
        // attrs goes only to View, so the library's XML attributes for marker and line have no
        // effect here, and line color and marker size stay fixed.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = Math.round(20 * density);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarker(Drawable marker, int color) {
        marker = marker.mutate();
        marker.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        setMarker(marker);
    }

    public void initLine(int lineType) {
        this.lineType = lineType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawLine(width / 2f, lineType == 1 ? height / 2f : 0, width / 2f, height, linePaint);
        if (marker != null) {
            int size = Math.min(markerSize, Math.min(width, height));
            marker.setBounds((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
            marker.draw(canvas);
        }
    }
}

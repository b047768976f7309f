// Stand-in for MPAndroidChart 2.x's LineChart (not served here): a view that keeps its LineData and
// draws it plainly (grid background, each data set as a line with circles and values, x labels,
// y range labels, legend, description); a tap highlights a day, a drag scrolls, a pinch zooms.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("0.#");
    private final RectF content = new RectF();
    private final float density;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private LineData data;
    private String description = "Description";
    private boolean drawGridBackground = true;
    private boolean highlightEnabled = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private float zoomX = 1f, zoomY = 1f, minZoomX = 1f, minZoomY = 1f;
    /** The x index at the left edge of the content. */
    private float viewX;
    private int highlighted = -1;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Only single taps and drags are handled here; in MPAndroidChart a double tap also zooms
        // in by default, but here it does not.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (highlightEnabled) {
                    int index = Math.round(viewX + (e.getX() - content.left) / content.width() * visibleSpan());
                    index = Math.max(0, Math.min(data.getXValCount() - 1, index));
                    highlighted = index == highlighted ? -1 : index;
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (dragEnabled && !scaleDetector.isInProgress()) {
                    moveViewToX(viewX + distanceX / content.width() * visibleSpan());
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factorX = detector.getScaleFactor(), factorY = factorX;
                if (!pinchZoom) {
                    factorX = detector.getPreviousSpanX() > 0 ? detector.getCurrentSpanX() / detector.getPreviousSpanX() : 1f;
                    factorY = detector.getPreviousSpanY() > 0 ? detector.getCurrentSpanY() / detector.getPreviousSpanY() : 1f;
                }
                zoomX = Math.max(minZoomX, zoomX * factorX);
                if (scaleYEnabled) {
                    zoomY = Math.max(minZoomY, zoomY * factorY);
                }
                moveViewToX(viewX);
                return true;
            }
        });
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = -1;
        moveViewToX(viewX);
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
        if (!enabled) {
            highlighted = -1;
            invalidate();
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /**
     * With pinch zoom both axes take the same factor; without it each axis takes the change of
     * the fingers' span along it.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The zoom never goes below these; the current zoom rises to them at once.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        minZoomX = scaleX;
        minZoomY = scaleY;
        zoomX = Math.max(zoomX, scaleX);
        zoomY = Math.max(zoomY, scaleY);
        moveViewToX(viewX);
    }

    /**
     * Puts x index xIndex at the left edge, as far as the data reaches.
     */
    public void moveViewToX(float xIndex) {
        float last = data == null ? 0 : data.getXValCount() - 1;
        viewX = Math.max(0, Math.min(xIndex, last - visibleSpan()));
        invalidate();
    }

    private float visibleSpan() {
        return data == null ? 1f : Math.max(1f, (data.getXValCount() - 1) / zoomX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float labelSize = 10 * density;
        boolean labelsOnTop = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        content.set(40 * density, 10 * density + (labelsOnTop ? labelSize + 4 * density : 0),
                getWidth() - (axisRight.isEnabled() ? 40 : 10) * density,
                getHeight() - 20 * density - (labelsOnTop ? 0 : labelSize + 6 * density));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(labelSize);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        if (data == null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        // The range always takes in zero, as MPAndroidChart does by default. Unlike the library,
        // this stub adds no spare space above the highest value.
        float min = 0, max = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getYVals()) {
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
            }
        }
        float range = (max > min ? max - min : 1f) / zoomY;
        float span = visibleSpan();

        canvas.save();
        canvas.clipRect(content);
        paint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            Path line = new Path();
            for (Entry entry : set.getYVals()) {
                float x = xPixel(entry.getXIndex(), span), y = yPixel(entry.getVal(), min, range);
                if (line.isEmpty()) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(set.getValueTextSize() * density);
            float radius = set.getCircleSize() * density;
            for (Entry entry : set.getYVals()) {
                float x = xPixel(entry.getXIndex(), span), y = yPixel(entry.getVal(), min, range);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(valueFormat.format(entry.getVal()), x, y - radius - 2 * density, paint);
            }
        }
        if (highlighted >= 0) {
            paint.setColor(Color.DKGRAY);
            paint.setStrokeWidth(density);
            float x = xPixel(highlighted, span);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        canvas.restore();

        paint.setColor(Color.DKGRAY);
        paint.setTextSize(labelSize);
        float widest = 0;
        for (String label : data.getXVals()) {
            widest = Math.max(widest, paint.measureText(label));
        }
        int step = Math.max(1, (int) Math.ceil((widest + 4 * density) / (content.width() / span)));
        float labelY = labelsOnTop ? content.top - 4 * density : content.bottom + labelSize + 2 * density;
        for (int i = 0; i < data.getXValCount(); i += step) {
            float x = xPixel(i, span);
            if (x < content.left - 1 || x > content.right + 1) {
                continue;
            }
            String label = data.getXVals().get(i);
            float half = paint.measureText(label) / 2;
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            canvas.drawText(label, x, labelY, paint);
        }

        // MPAndroidChart draws grid lines and a row of labels along each y axis. This stub draws
        // no grid lines and labels only the bottom and top of the range.
        String top = valueFormat.format(min + range), bottom = valueFormat.format(min);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(top, content.left - 4 * density, content.top + labelSize, paint);
        canvas.drawText(bottom, content.left - 4 * density, content.bottom, paint);
        if (axisRight.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(top, content.right + 4 * density, content.top + labelSize, paint);
            canvas.drawText(bottom, content.right + 4 * density, content.bottom, paint);
        }

        float legendX = content.left, legendY = getHeight() - 6 * density;
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(legendX, legendY - 8 * density, legendX + 8 * density, legendY, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), legendX + 12 * density, legendY, paint);
            legendX += 12 * density + paint.measureText(set.getLabel()) + 16 * density;
        }
        if (description != null && !description.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * density, legendY, paint);
        }
    }

    private float xPixel(float xIndex, float span) {
        return content.left + (xIndex - viewX) / span * content.width();
    }

    private float yPixel(float value, float min, float range) {
        return content.bottom - (value - min) / range * content.height();
    }
}

/*
 * A drawing View that records finger strokes and redraws them on every draw. Each stroke is drawn
 * in one of four ways: as a colored line, as an eraser, as a bitmap stamped along the stroke
 * (magic brush), or as a stamped text image. onTouchEvent drives actionDown, actionMove and
 * actionUp, which build mainPath as a smoothed Path. On release, the path, its Paint and the
 * active brush settings are frozen into a PathBitmap and pushed onto mainElements. onDraw draws
 * mainElements in order and then previews the stroke in progress. undoRemove and redoRemove move
 * strokes between mainElements and undoRedoElements, and a new stroke empties the redo stack.
 */
package com.elnorix.ColorFilterVideo.paint_brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elnorix.ColorFilterVideo.R;

import java.util.Vector;

public class New_touchView extends View {
    /**
     * Stroke in progress; it is created on touch down and set to null on touch up, and onDraw
     * skips the preview while it is null.
     */
    Path mainPath;
    private Context context_val;
    /**
     * Finished strokes in drawing order; the last element is the one undoRemove takes.
     */
    private Vector<PathBitmap> mainElements;
    /**
     * Strokes taken off by undo, newest last; any new stroke clears it, so redo only brings back
     * strokes undone since the last drawing.
     */
    private Vector<PathBitmap> undoRedoElements;
    private Paint paint_object;
    /**
     * Last touch point accepted into mainPath; actionMove measures movement from here and actionUp
     * draws the final segment to it.
     */
    private float pathXVal, pathYVal;
    private int paint_color;
    /**
     * Size sliders in percent, mapped to stroke widths between 5 dp and 30 dp.
     */
    private float paintPercent, eraserPercent;
    private float paintStroke, eraserStroke;
    private Bitmap magicBitmap, textBitmap;
    /**
     * Mode flags; several can be true at once, and each method checks them in its own order.
     */
    private boolean isMagicBrush, isTextBrush;
    private float magicScaleVal = 1.0f, textScaleVal = 1.0f;
    private int magicAlpha, paintAlpha;
    private boolean isEraser, isPaint;

    public New_touchView(Context context) {
        this(context, null);
    }

    public New_touchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint_color = Color.RED;
        context_val = context;
        mainElements = new Vector<PathBitmap>();
        undoRedoElements = new Vector<PathBitmap>();
        paint_object = new Paint();
        // The magic bitmap comes from the shared per-resource cache, while the text image is
        // decoded and scaled for this view alone.
        magicBitmap = BrushType.getMagicBitmap(context, R.drawable.mg1);
        textBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sampletext);
        textBitmap = scaleBitmap(textBitmap);
        // paintPercent is still 0 here, so the stroke starts at 5 dp and 100 percent adds 25 dp. At
        // 320 dpi: 10 px + 50 px * 50 / 100 = 35 px.
        paintStroke = BitmapVal.dpToPx(context_val, 5) + BitmapVal.dpToPx(context_val, 25) * paintPercent / 100;
        eraserStroke = BitmapVal.dpToPx(context_val, 5) + BitmapVal.dpToPx(context_val, 25) * eraserPercent / 100;
        magicAlpha = 255;
        paintAlpha = 255;
        // A software layer gives the view its own offscreen bitmap, so strokes drawn with the
        // eraser's CLEAR mode wipe earlier strokes of this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
    }

    /**
     * @param bm Bitmap to be scaled
     * @return returns scaled bitmap
     */
    public Bitmap scaleBitmap(Bitmap bm) {
        int bitmapHeight, bitmapWidth, pathHeight, pathWidth;
        bitmapHeight = bm.getHeight();
        bitmapWidth = bm.getWidth();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float ratio;

        // The longer side is fitted to a quarter of the matching screen dimension and the other
        // side keeps the aspect ratio; a 200x400 image on a 1080x1920 screen becomes 480 high and
        // 0.5 * 480 = 240 wide. Square images take a quarter of the screen width.
        if (bitmapHeight > bitmapWidth) {
            pathHeight = screenHeight / 4;
            ratio = (float) bitmapWidth / bitmapHeight;
            pathWidth = (int) (pathHeight * ratio);
        } else if (bitmapWidth > bitmapHeight) {
            pathWidth = screenWidth / 4;
            ratio = (float) bitmapHeight / bitmapWidth;
            pathHeight = (int) (pathWidth * ratio);
        } else if (bitmapHeight == bitmapWidth) {
            pathHeight = pathWidth = screenWidth / 4;
        } else {
            pathHeight = pathWidth = -1;
        }

        return Bitmap.createScaledBitmap(bm, pathWidth, pathHeight, true);
    }

    private void actionDown(float x, float y) {
        Log.d("Touch Start", "Touch Start");
        // Width and alpha are read from the current settings at touch down, so size or alpha
        // changes apply from the next stroke on; the eraser paint keeps its own alpha.
        if (isPaint) {
            paint_object.setStrokeWidth(paintStroke);
            paint_object.setAlpha(paintAlpha);
        } else if (isEraser) {
            paint_object.setStrokeWidth(eraserStroke);
        }
        mainPath = new Path();
        mainPath.moveTo(x, y);
        pathXVal = x;
        pathYVal = y;
    }

    /**
     * @param canvas     canvas to be drawn on
     * @param path       path on which bitmap to drawn
     * @param bM         bitmap to be drawn along the path
     * @param scaleRatio scale ratio of the bitmap to be drawn
     * @param alpha      alpha of the painted bitmap
     */

    private void drawMagicBrush(Canvas canvas, Path path, Bitmap bM, float scaleRatio, int alpha) {
        float halfWidth, halfHeight;
        float angle;
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setAlpha(alpha);
        // Half sizes of the scaled bitmap, used to center each stamp on the path point and as the
        // rotation pivot.
        halfWidth = bM.getWidth() / 2 * scaleRatio;
        halfHeight = bM.getHeight() / 2 * scaleRatio;
        PathMeasure measure = new PathMeasure(path, false);
        // The first stamp sits half a scaled width along the path, so its left edge meets the
        // start; with a 40 px bitmap at scale 1, stamps land at 20, 60 and 100 px while still
        // inside the path length.
        float gap = 0, distance = (bM.getWidth() * scaleRatio) / 2;
        float[] point = new float[2];
        float[] tangent = new float[2];
        while (distance < measure.getLength()) {
            measure.getPosTan(distance, point, tangent);
            // Turns the tangent into degrees so each stamp follows the stroke's heading; a
            // straight downward stroke gives atan2(1, 0) = 90 degrees.
            angle = (float) (Math.atan2(tangent[1], tangent[0]) * 180.0 / Math.PI);
            canvas.save();
            // Translating, then rotating about the scaled center, then scaling makes the bitmap
            // drawn at the origin sit centered on the point and turned with the path; save and
            // restore keep each stamp's transform out of the next one.
            canvas.translate(point[0] - halfWidth, point[1] - halfHeight);
            canvas.rotate(angle, halfWidth, halfHeight);
            canvas.scale(scaleRatio, scaleRatio);
            canvas.drawBitmap(bM, 0, 0, paint);
            canvas.restore();
            // The density gap here is zero, so stamps are laid edge to edge.
            gap = (bM.getWidth() * scaleRatio) + BitmapVal.scaleByDensity(0, getContext());
            distance += gap;
        }
    }

    /**
     * @param canvas     canvas to be drawn on
     * @param path       path on which bitmap to drawn
     * @param bM         bitmap to be drawn along the path
     * @param scaleRatio scale ratio of the bitmap to be drawn
     */

    private void drawTextBrush(Canvas canvas, Path path, Bitmap bM, float scaleRatio) {
        float halfWidth, halfHeight;
        float angle;
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        halfWidth = bM.getWidth() / 2.0f * scaleRatio;
        halfHeight = bM.getHeight() / 2.0f * scaleRatio;
        PathMeasure measure = new PathMeasure(path, false);
        float gap = 0, distance = (bM.getWidth() * scaleRatio) / 2;
        float[] point = new float[2];
        float[] tangent = new float[2];
        while (distance < measure.getLength()) {
            measure.getPosTan(distance, point, tangent);
            angle = (float) (Math.atan2(tangent[1], tangent[0]) * 180.0 / Math.PI);
            canvas.save();
            canvas.translate(point[0] - halfWidth, point[1] - halfHeight);
            canvas.rotate(angle, halfWidth, halfHeight);
            canvas.scale(scaleRatio, scaleRatio);
            canvas.drawBitmap(bM, 0, 0, paint);
            canvas.restore();
            // The text brush leaves 1 dp between stamps; at 320 dpi that is 2 px, so a 40 px image
            // steps every 42 px.
            gap = (bM.getWidth() * scaleRatio) + BitmapVal.scaleByDensity(1, getContext());
            distance += gap;
        }
    }

    /**
     * @param x x-co ordinate of motion event
     * @param y y-co ordinate of motion event
     */

    private void actionMove(float x, float y) {
        Log.d("Touch move", "Touch move");
        float abs_x, abs_y;
        System.out.println("xer      pathXVal  " + pathXVal + "   pathYVal   " + pathYVal);
        System.out.println("pathXVal            x  " + x + "   y   " + y);
        abs_x = Math.abs(x - pathXVal);
        abs_y = Math.abs(y - pathYVal);
        System.out.println("pathXVal            abs   " + abs_x + "   abs2   " + abs_y);
        // Moves under 4 px on both axes are dropped, which thins out jitter. Each accepted move
        // adds a quadratic curve with the previous point as control and the midpoint as end; from
        // (10,10) to (20,10) the curve ends at (15,10), which keeps the joins smooth.
        if (abs_x >= 4 || abs_y >= 4) {
            System.out.println("pathXVal            abs   " + abs_x + "   abs2   " + abs_y + "        coming..........");
            mainPath.quadTo(pathXVal, pathYVal, (x + pathXVal) / 2, (y + pathYVal) / 2);
            pathXVal = x;
            pathYVal = y;
        }
    }

    /**
     * Add the path to be drawed to mainElements vector and remove all objects from current vector
     */

    private void actionUp() {
        Log.d("Touch up", "Touch up");
        PathBitmap pathBM;
        // Draws the gap between the last midpoint and the last accepted point, which quadTo left
        // out.
        mainPath.lineTo(pathXVal, pathYVal);
        // The record keeps this Paint and Path; below, paint and eraser modes get a fresh Paint
        // and mainPath is dropped, so the next stroke's width and alpha changes don't alter
        // finished strokes.
        pathBM = new PathBitmap(mainPath, paint_object, isMagicBrush, isTextBrush, magicScaleVal, textScaleVal, magicAlpha);
        if (isMagicBrush)
            pathBM.setMagicBitmap(magicBitmap);
        if (isTextBrush)
            pathBM.setTextBitmap(textBitmap);
        mainElements.add(pathBM);
        // Drawing after an undo discards what could have been redone.
        undoRedoElements.removeAllElements();
        if (isPaint) {
            setPaint_paint();
        } else if (!isMagicBrush && !isTextBrush && isEraser) {
            setPaint_eraser();
        }
        mainPath = null;
    }

    /**
     * Setup the new paint when eraser is set
     */
    private void setPaint_eraser() {
        paint_object = new Paint();
        paint_object.setAntiAlias(true);
        paint_object.setDither(true);
        paint_object.setStyle(Paint.Style.STROKE);
        paint_object.setStrokeJoin(Paint.Join.ROUND);
        paint_object.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes covered pixels transparent whatever the color; round caps and joins give
        // smooth edges.
        paint_object.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint_object.setColor(Color.TRANSPARENT);
    }

    /**
     * Setup need paint when paint is set
     */
    private void setPaint_paint() {
        paint_object = new Paint();
        paint_object.setAntiAlias(true);
        paint_object.setDither(true);
        paint_object.setColor(paint_color);
        paint_object.setStyle(Paint.Style.STROKE);
        paint_object.setStrokeJoin(Paint.Join.ROUND);
        paint_object.setStrokeCap(Paint.Cap.ROUND);
        paint_object.setShader(null);
    }

    /**
     * @param x the percent value to be changed
     */
    private void setEraserSizePercentage(float x) {
        eraserPercent = x;
        // 0 percent gives 5 dp and 100 gives 30 dp; at 480 dpi, 60 percent is 15 + 75 * 60 / 100 =
        // 60 px.
        eraserStroke = BitmapVal.dpToPx(context_val, 5) + BitmapVal.dpToPx(context_val, 25) * eraserPercent / 100;
    }

    /**
     * @param x the percent value to be changed
     */
    private void setPaintSizePercentage(float x) {
        paintPercent = x;
        paintStroke = BitmapVal.dpToPx(context_val, 5) + BitmapVal.dpToPx(context_val, 25) * paintPercent / 100;
    }

    /**
     * This removes the objects from undo stack, means it will again add the removed objects to main vector
     */
    public void redoRemove() {
        if (undoRedoElements.size() > 0) {
            // Puts the most recently undone stroke back on top; it does nothing when no stroke has
            // been undone.
            mainElements.add(undoRedoElements.remove(undoRedoElements.size() - 1));
            invalidate();
        }
    }

    /**
     * This functions adds the obj to undo stack
     */
    public void undoRemove() {
        if (mainElements.size() > 0) {
            // Takes off the newest stroke but keeps it for redo.
            undoRedoElements.add(mainElements.remove(mainElements.size() - 1));
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path objPath;
        for (int i = 0; i < mainElements.size(); i++) {
            objPath = mainElements.get(i).getMainPath();
            // Each stored stroke is drawn with the brush it was recorded with, not the current
            // mode.
            if (mainElements.get(i).isMagicBrushOnOff()) {
                drawMagicBrush(canvas, objPath, mainElements.get(i).getMagicBitmap(), mainElements.get(i).getMagicScaleVal(), mainElements.get(i).getMagicAlpha());
            } else if (mainElements.get(i).isTextBrushOnOff()) {
                drawTextBrush(canvas, objPath, mainElements.get(i).getTextBitmap(), mainElements.get(i).getTextScaleVal());
            } else {
                canvas.drawPath(objPath, mainElements.get(i).getPaint_objVal());
            }
        }
        if (mainPath == null) {
            return;
        }
        // The preview checks paint and eraser before the bitmap brushes.
        if (isPaint || isEraser) {
            canvas.drawPath(mainPath, paint_object);
        } else if (isMagicBrush) {
            drawMagicBrush(canvas, mainPath, magicBitmap, magicScaleVal, magicAlpha);
        } else if (isTextBrush)
            drawTextBrush(canvas, mainPath, textBitmap, textScaleVal);
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float x, y;
        x = event.getX();
        y = event.getY();
        System.out.println("OMH......" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                actionUp();
                invalidate();
                break;
        }
        // Returning false on ACTION_DOWN when no mode is on means the view gets no further events
        // of that gesture.
        return (isPaint || isEraser || isMagicBrush || isTextBrush);
    }

    public void setErase(boolean bool) {
        isEraser = bool;
        // Turning the mode off leaves paint_object as it is; only turning it on builds a fresh
        // Paint.
        if (isEraser)
            setPaint_eraser();
    }

    public void setMagicBrush(boolean isMagicVal) {
        isMagicBrush = isMagicVal;
        // The bitmap is reloaded only when missing, so a style chosen earlier is kept.
        if (isMagicBrush && magicBitmap == null) {
            setMagicBrushStyle(R.drawable.mg1);
        }
    }

    public void setTextBrush(boolean isTextVal) {
        isTextBrush = isTextVal;
        if (isTextBrush && textBitmap == null) {
            Bitmap textBM = BitmapFactory.decodeResource(getResources(), R.drawable.sampletext);
            setTextBrushStyle(scaleBitmap(textBM));
        }
    }

    /**
     * @param drawableId drawable resource value
     */
    public void setMagicBrushStyle(int drawableId) {
        magicBitmap = BrushType.getMagicBitmap(context_val, drawableId);
    }

    public void setTextBrushStyle(Bitmap bM) {
        textBitmap = bM;
    }

    public void setMagicScaleVal(float scale) {
        magicScaleVal = scale;
        invalidate();
    }

    public void setTextScaleVal(float scale) {
        textScaleVal = scale;
        invalidate();
    }

    public void setPainting(boolean bool) {
        isPaint = bool;
        if (isPaint) {
            setPaint_paint();
        }
    }

    public void setSize(float percent) {
        // The eraser wins when both flags are on; with neither flag set the value is ignored.
        if (isEraser)
            setEraserSizePercentage(percent);
        else if (isPaint)
            setPaintSizePercentage(percent);
    }

    public void setAlpha(int alpha) {
        // The preview uses the magic alpha at once, and touch up stores it with the stroke; the
        // paint alpha is applied at the next touch down.
        if (isMagicBrush) {
            magicAlpha = alpha;
        } else if (isPaint) {
            paintAlpha = alpha;
        }
        invalidate();
    }
}

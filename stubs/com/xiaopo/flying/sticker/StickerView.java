// Stand-in for the StickerView library's StickerView (com.xiaopo.flying.sticker is not served):
// a small replacement of our own. It draws the stickers it holds, a finger drags the touched
// sticker, and a tap on a sticker reports it. Zoom, rotate, flip, delete and double tap are not
// done here. While locked it leaves every touch to the views beneath.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stickers live in a list whose order is their drawing order, each placed by its own matrix; a
 * down touch picks the topmost sticker under the finger, or returns false on a miss. That picked
 * sticker stays current until the next down or disable(). Moves within the touch slop of the down
 * point are ignored, and later moves shift its matrix by the finger's step, clamped to the view
 * when constrained. Up reports a drag end if the sticker moved, else a click plus onEdit(true, …).
 */
public class StickerView extends FrameLayout {

    public interface EditInterface {
        void onEdit(boolean b, Sticker sticker);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final int touchSlop;
    private Sticker currentSticker;
    private boolean locked;
    private boolean constrained;
    private boolean moved;
    private float downX, downY, lastX, lastY;
    private OnStickerOperationListener onStickerOperationListener;
    private EditInterface editInterface;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    public void setEditInterface(EditInterface editInterface) {
        this.editInterface = editInterface;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Keeps stickers inside the view while they are dragged. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Ends the handling of the current sticker. */
    public void disable() {
        currentSticker = null;
        invalidate();
    }

    /** Adds the sticker centred, shrunk to about half the view when it is larger. */
    public void addSticker(Sticker sticker) {
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(),
                getHeight() / 2f / sticker.getHeight()));
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                // The sticker drawn last lies on top, so it is hit first.
                for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        currentSticker = stickers.get(i);
                    }
                }
                if (currentSticker == null) {
                    return false;
                }
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(currentSticker);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) {
                    return false;
                }
                if (!moved && Math.hypot(x - downX, y - downY) < touchSlop) {
                    return true;
                }
                moved = true;
                float dx = x - lastX;
                float dy = y - lastY;
                if (constrained) {
                    RectF bound = currentSticker.getMappedBound();
                    dx = Math.max(-bound.left, Math.min(dx, getWidth() - bound.right));
                    dy = Math.max(-bound.top, Math.min(dy, getHeight() - bound.bottom));
                }
                currentSticker.getMatrix().postTranslate(dx, dy);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentSticker == null) {
                    return false;
                }
                if (moved) {
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    }
                } else {
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                    }
                    if (editInterface != null) {
                        editInterface.onEdit(true, currentSticker);
                    }
                }
                return true;
            default:
                return currentSticker != null;
        }
    }
}

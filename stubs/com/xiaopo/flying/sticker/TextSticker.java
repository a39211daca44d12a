// Stand-in for the StickerView library's TextSticker (com.xiaopo.flying.sticker is not served):
// a small replacement of our own. The text is drawn at a fixed size; resizeText sizes the
// sticker's box to it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private static final float TEXT_SIZE = 100f;
    private static final int PADDING = 20;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int color = Color.BLACK;
    private int alpha = 255;
    private StaticLayout layout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        paint.setTextSize(TEXT_SIZE);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        this.color = color;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** The shader fills the text instead of the colour. */
    public void setLinearShader(Shader shader) {
        paint.setShader(shader);
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** Lays the text out at its size (one line per paragraph) and sizes the sticker to it. */
    public void resizeText() {
        int textWidth = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth).build();
        width = textWidth + 2 * PADDING;
        height = layout.getHeight() + 2 * PADDING;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(PADDING, PADDING);
        layout.draw(canvas);
        canvas.restore();
    }
}

/*
 * Holds one finished stroke for redrawing: its Path, the Paint it was drawn with, which bitmap
 * brush it used if any, the brush bitmaps, their scales and the magic alpha. All fields are set
 * through the constructor; only the two bitmaps can be set afterwards.
 */
package com.elnorix.ColorFilterVideo.paint_brush;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

public class PathBitmap {
    private Paint paint;
    private Path path;
    private Bitmap magicBitmap, textBitmap;
    private boolean isMagicVal, isTextVal;
    private float magicScaleSize, textScaleSize;
    private int magicAlpha;

    /**
     * Stores the given Path and Paint by reference, so the caller must not reuse them for another
     * stroke. The alpha here is used only by the magic brush; a plain stroke carries its alpha in
     * its Paint.
     */
    PathBitmap(Path path, Paint paint, boolean magicVal, boolean textVal, float magicScaleSize, float textScaleSize, int alphaVal) {
        setPaintVal(paint);
        setPathVal(path);
        setIsMagicOrNot(magicVal);
        setIsTextOrNot(textVal);
        setMagicScaleSize(magicScaleSize);
        setTextScaleSize(textScaleSize);
        setMagicAlpha(alphaVal);
    }

    Bitmap getMagicBitmap() {
        return magicBitmap;
    }

    public void setMagicBitmap(Bitmap bitmap) {
        magicBitmap = bitmap;
    }

    Bitmap getTextBitmap() {
        return textBitmap;
    }

    void setTextBitmap(Bitmap bitmap) {
        textBitmap = bitmap;
    }

    private void setPaintVal(Paint pt) {
        paint = pt;
    }

    private void setPathVal(Path pth) {
        path = pth;
    }

    private void setIsMagicOrNot(boolean val) {
        isMagicVal = val;
    }

    private void setIsTextOrNot(boolean val) {
        isTextVal = val;
    }

    private void setMagicScaleSize(float size) {
        magicScaleSize = size;
    }

    private void setTextScaleSize(float size) {
        textScaleSize = size;
    }

    private void setMagicAlpha(int val) {
        magicAlpha = val;
    }

    int getMagicAlpha() {
        return magicAlpha;
    }

    float getMagicScaleVal() {
        return magicScaleSize;
    }

    float getTextScaleVal() {
        return textScaleSize;
    }

    /**
     * When both flags are true, the drawing code treats the stroke as a magic brush stroke.
     */
    boolean isMagicBrushOnOff() {
        return isMagicVal;
    }

    boolean isTextBrushOnOff() {
        return isTextVal;
    }

    Paint getPaint_objVal() {
        return paint;
    }

    public Path getMainPath() {
        return path;
    }
}

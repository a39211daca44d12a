/*
 * Mutable slot record: an index, a bounding rectangle and its outline points.
 */
package com.elnorix.ColorFilterVideo.template;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class PhotoItem {
    public int index;
    public RectF bound = new RectF();
    public ArrayList<PointF> pointList = new ArrayList<>();
}

/*
 * Builds collage templates with thirteen or sixteen photo cells, using one static factory method
 * per layout. Each method gets a TemplateItem from FrameImageUtils.collage, passing the frame's
 * PNG file name. It then appends PhotoItems to that template's photo item list, each with a
 * consecutive index, a bound given as four numbers between 0 and 1, and the same four unit-square
 * corner points. The methods share no state and never call each other, so they can run in any
 * order, and every call creates new PhotoItem objects.
 */
package com.elnorix.ColorFilterVideo.utils.frame;

import android.graphics.PointF;

import com.elnorix.ColorFilterVideo.model.TemplateItem;
import com.elnorix.ColorFilterVideo.template.PhotoItem;

/**
 * Has no fields and only groups the package-private static layout factories. In every bound call
 * here, the third argument is larger than the first and the fourth is larger than the second, so
 * the four numbers read as left, top, right and bottom on a 0-to-1 scale across the frame.
 */
public class SixteenFrameImage {


    /**
     * Thirteen cells. The top half is two rows of four 0.25 squares, indexes 0–7, the same as
     * cells 0–7 of collage_16_0. The bottom-left quarter is a single cell, index 8. The
     * bottom-right quarter is split into four 0.25 squares, indexes 9–12. The areas add to 8 ×
     * 0.0625 + 0.25 + 4 × 0.0625 = 1.0, so the cells tile the square with no gap or overlap.
     */
    static TemplateItem collage_13_8() {
        // All later steps only append to the list returned by getPhotoItemList(), so that list
        // must accept add calls. The file name is passed as it stands, and none of the layout
        // numbers below are derived from it.
        TemplateItem templateItem = FrameImageUtils.collage("collage_13_8.png");

        // A new PhotoItem is made for every cell even though the variable p is reused. Setting
        // fields on p without this new would change the item already added to the list. The code
        // also relies on a fresh PhotoItem already holding a bound and a pointList, since neither
        // is created here.
        PhotoItem p = new PhotoItem();
        // In every method here, index matches the item's position in append order: 0 for the first
        // appended cell, 1 for the next, and so on.
        p.index = 0;
        // Worked example: (0.0, 0.00, 0.25, 0.25) is the top-left cell, a quarter of the width by
        // a quarter of the height, with area 0.0625.
        p.bound.set(0.0f, 0.00f, 0.25f, 0.25f);
        // The points are the unit square's corners in the order (0,0), (1,0), (1,1), (0,1). With y
        // growing downward, that is top-left, top-right, bottom-right, bottom-left, going round
        // once without crossing. Every item in this file uses this same list, so all cells share
        // one outline and differ only in their bound.
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 1;
        p.bound.set(0.25f, 0.00f, 0.50f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 2;
        p.bound.set(0.50f, 0.00f, 0.75f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 3;
        p.bound.set(0.75f, 0.00f, 1.00f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 4;
        p.bound.set(0.0f, 0.25f, 0.25f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 5;
        p.bound.set(0.25f, 0.25f, 0.50f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 6;
        p.bound.set(0.50f, 0.25f, 0.75f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 7;
        p.bound.set(0.75f, 0.25f, 1.00f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 8;
        // Index 8 spans 0.50 − 0.0 = 0.5 in width and 1.0 − 0.50 = 0.5 in height, area 0.25. That
        // is the space taken by cells 8, 9, 12 and 13 of collage_16_0.
        p.bound.set(0.0f, 0.50f, 0.50f, 1.0f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 9;
        // Cells 9–12 form a 2 by 2 grid with edges at x 0.50, 0.75, 1.0 and y 0.50, 0.75, 1.0.
        // Their left edge at x 0.50 meets index 8's right edge exactly.
        p.bound.set(0.50f, 0.50f, 0.75f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 10;
        p.bound.set(0.75f, 0.50f, 1.0f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 11;
        p.bound.set(0.50f, 0.75f, 0.75f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 12;
        p.bound.set(0.75f, 0.75f, 1.00f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        // The TemplateItem obtained at the start is returned, now carrying the thirteen appended
        // cells.
        return templateItem;
    }

    /**
     * Thirteen cells laid out mirror-symmetric around x = 0.5. For example, index 0 spans x
     * 0.10–0.40 and index 1 spans 0.60–0.90; index 2 spans 0.0–0.20 and index 6 spans 0.80–1.00.
     * Unlike the grid layouts, these cells do not cover the whole square. Above y 0.25 and again
     * from y 0.50 to 0.73, nothing lies left of x 0.10 or right of 0.90. Below y 0.73, nothing
     * lies outside x 0.15–0.85.
     */
    static TemplateItem collage_13_7() {
        TemplateItem templateItem = FrameImageUtils.collage("collage_13_7.png");

        // Declared without a value; every use below follows a new PhotoItem() assignment.
        PhotoItem p;
        p = new PhotoItem();
        p.index = 0;
        // The top band holds two cells, each 0.30 wide, with a 0.20 gap between them at x
        // 0.40–0.60 that index 4 partly fills from below.
        p.bound.set(0.10f, 0.00f, 0.40f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 1;
        p.bound.set(0.60f, 0.00f, 0.90f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 2;
        p.bound.set(0.0f, 0.25f, 0.20f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 3;
        p.bound.set(0.20f, 0.25f, 0.40f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 4;
        // Index 4 is the only cell that starts at y 0.18 rather than 0.25. It rises into the gap
        // between indexes 0 and 1 and touches their edges at x 0.40 and 0.60 without overlapping
        // them. Its height is 0.50 − 0.18 = 0.32, against 0.25 for its row neighbours.
        p.bound.set(0.40f, 0.18f, 0.60f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 5;
        p.bound.set(0.60f, 0.25f, 0.80f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 6;
        p.bound.set(0.80f, 0.25f, 1.00f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 7;
        // The third band runs from y 0.50 to 0.73, height 0.23, across x 0.10–0.90 in widths 0.30,
        // 0.20 and 0.30.
        p.bound.set(0.10f, 0.50f, 0.40f, 0.73f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 8;
        p.bound.set(0.40f, 0.50f, 0.60f, 0.73f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 9;
        p.bound.set(0.60f, 0.50f, 0.90f, 0.73f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 10;
        // In the bottom band, indexes 10 and 12 are each 0.25 wide (x 0.15–0.40 and 0.60–0.85) and
        // stop at y 0.93.
        p.bound.set(0.15f, 0.73f, 0.40f, 0.93f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 11;
        // The centre bottom cell spans x 0.40–0.60 and y 0.73–1.0, height 0.27. It is the only
        // cell in this layout that reaches the bottom edge.
        p.bound.set(0.40f, 0.73f, 0.60f, 1.0f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 12;
        p.bound.set(0.60f, 0.73f, 0.85f, 0.93f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        return templateItem;
    }

    /**
     * A full row of four 0.25 squares sits at the top (0–3) and at the bottom (9–12). Between
     * them, the band from y 0.25 to 0.75 splits into a left column at x 0–0.30, a centre cell at
     * 0.30–0.70 and a right column at 0.70–1.00. Areas add to 0.25 + 0.15 + 0.20 + 0.15 + 0.25 =
     * 1.0, so the cells tile the square.
     */
    static TemplateItem collage_13_6() {
        TemplateItem templateItem = FrameImageUtils.collage("collage_13_6.png");

        PhotoItem p;
        p = new PhotoItem();
        p.index = 0;
        p.bound.set(0.0f, 0.00f, 0.25f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 1;
        p.bound.set(0.25f, 0.00f, 0.50f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 2;
        p.bound.set(0.50f, 0.00f, 0.75f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 3;
        p.bound.set(0.75f, 0.00f, 1.00f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 4;
        // The left column is cut at y 0.45, with index 4 above and index 7 below. The right column
        // is cut at 0.55, with index 6 above and index 8 below. The two sides are therefore not
        // mirror images: index 4 is 0.20 tall and index 6 is 0.30 tall.
        p.bound.set(0.0f, 0.25f, 0.30f, 0.45f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 5;
        // Index 5 is 0.40 wide and 0.50 tall, area 0.20, the largest cell here. It is appended
        // between the two column tops, so the indexes run across the band's upper cells (4, 5, 6)
        // before its lower ones (7, 8).
        p.bound.set(0.30f, 0.25f, 0.70f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 6;
        p.bound.set(0.70f, 0.25f, 1.00f, 0.55f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 7;
        p.bound.set(0.0f, 0.45f, 0.30f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 8;
        p.bound.set(0.70f, 0.55f, 1.00f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 9;
        // The bottom row repeats the top row's x edges 0, 0.25, 0.50, 0.75 and 1.0 at y 0.75–1.0.
        p.bound.set(0.0f, 0.75f, 0.25f, 1.0f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 10;
        p.bound.set(0.25f, 0.75f, 0.50f, 1.0f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 11;
        p.bound.set(0.50f, 0.75f, 0.75f, 1.0f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 12;
        p.bound.set(0.75f, 0.75f, 1.00f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        return templateItem;
    }

    /**
     * A right-hand column at x 0.75–1.00 holds five cells 0.20 tall: indexes 3, 6, 8, 11 and 12,
     * starting at y 0, 0.2, 0.4, 0.6 and 0.8. The left block at x 0–0.75 has its own row cuts at y
     * 0.30, 0.50 and 0.70. The areas add to 0.25 for the column plus 0.225 + 0.30 + 0.225 for the
     * left block's bands, which gives 1.0, so the square is fully covered.
     */
    static TemplateItem collage_13_5() {
        TemplateItem templateItem = FrameImageUtils.collage("collage_13_5.png");

        PhotoItem p;

        p = new PhotoItem();
        p.index = 0;
        // The left block's top band, y 0–0.30, holds cells in widths 0.20, 0.25 and 0.30.
        p.bound.set(0.0f, 0.00f, 0.20f, 0.30f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 1;
        p.bound.set(0.20f, 0.0f, 0.45f, 0.3f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 2;
        p.bound.set(0.45f, 0.00f, 0.75f, 0.30f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 3;
        // Right-column cells are appended in between the left block's cells, so index order
        // follows neither strict rows nor columns. For example, index 6 (top 0.20) comes after
        // index 5 (top 0.30).
        p.bound.set(0.75f, 0.00f, 1.00f, 0.20f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 4;
        // Index 4 spans the first two top-row columns, x 0–0.45, over y 0.30–0.70, area 0.18. Its
        // right edge at 0.45 lines up with the left edges of indexes 5, 7 and 10.
        p.bound.set(0.0f, 0.30f, 0.45f, 0.70f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 5;
        // Indexes 5 and 7 stack in x 0.45–0.75, at y 0.30–0.50 and 0.50–0.70. Together they are as
        // tall as index 4 beside them.
        p.bound.set(0.45f, 0.30f, 0.75f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 6;
        p.bound.set(0.75f, 0.20f, 1.00f, 0.40f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 7;
        p.bound.set(0.45f, 0.50f, 0.75f, 0.70f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 8;
        p.bound.set(0.75f, 0.40f, 1.00f, 0.60f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 9;
        // The bottom band, y 0.70–1.00, reuses the x edges 0.45 and 0.75: index 9 is 0.45 wide and
        // index 10 is 0.30 wide.
        p.bound.set(0.00f, 0.70f, 0.45f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 10;
        p.bound.set(0.45f, 0.70f, 0.75f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 11;
        p.bound.set(0.75f, 0.60f, 1.00f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 12;
        p.bound.set(0.75f, 0.80f, 1.00f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        return templateItem;
    }

    /**
     * Sixteen cells. A right-hand column at x 0.80–1.00 holds four 0.25-tall cells (4, 8, 11, 15).
     * A top row of four 0.20-wide cells covers y 0–0.30 (0–3), and a bottom row covers y 0.80–1.00
     * (12–14). Between them sits the large cell 7 beside four cells laid round a centre. Cells 5,
     * 6, 10 and 9 turn around a square at x 0.20–0.30, y 0.50–0.60 that no cell covers. The listed
     * areas sum to 0.99, and that square is the remaining 0.01.
     */
    static TemplateItem collage_16_4() {
        TemplateItem templateItem = FrameImageUtils.collage("collage_16_4.png");

        PhotoItem p;
        p = new PhotoItem();
        p.index = 0;
        // The top row spans only x 0–0.80. Index 4, the fifth top item, belongs to the right
        // column and is 0.25 tall rather than 0.30.
        p.bound.set(0.00f, 0.00f, 0.2f, 0.3f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 1;
        p.bound.set(0.20f, 0.00f, 0.4f, 0.3f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 2;
        p.bound.set(0.40f, 0.00f, 0.6f, 0.3f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 3;
        p.bound.set(0.60f, 0.00f, 0.8f, 0.30f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 4;
        p.bound.set(0.80f, 0.00f, 1.00f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 5;
        // Index 5 is wide and flat (0.30 × 0.20) and index 6 is tall (0.20 × 0.30). Together with
        // index 10 (0.30 × 0.20) and index 9 (0.20 × 0.30), they form the ring around the
        // uncovered centre square.
        p.bound.set(0.0f, 0.30f, 0.3f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 6;
        p.bound.set(0.30f, 0.30f, 0.5f, 0.60f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 7;
        // Index 7 is the largest cell, 0.30 wide by 0.50 tall, area 0.15. Its bottom at 0.80 meets
        // the bottom row, and its left edge at 0.50 meets the right edges of indexes 6 and 10.
        p.bound.set(0.50f, 0.30f, 0.8f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 8;
        p.bound.set(0.80f, 0.25f, 1.00f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 9;
        p.bound.set(0.0f, 0.50f, 0.20f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 10;
        p.bound.set(0.20f, 0.60f, 0.50f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 11;
        p.bound.set(0.80f, 0.50f, 1.00f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 12;
        // The bottom row has widths 0.25, 0.25 and 0.30 and ends at x 0.80, where the right column
        // starts. Its cuts at 0.25 and 0.50 differ from the top row's cuts at 0.20, 0.40 and 0.60.
        p.bound.set(0.00f, 0.80f, 0.25f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 13;
        p.bound.set(0.25f, 0.80f, 0.50f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 14;
        p.bound.set(0.50f, 0.80f, 0.80f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 15;
        p.bound.set(0.80f, 0.75f, 1.00f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        return templateItem;
    }

    /**
     * Sixteen cells. A top row at y 0–0.20 holds three cells with uneven widths 0.25, 0.37 and
     * 0.38. Below it, a large cell at x 0–0.50, y 0.20–0.60 sits beside a 2 by 2 block of 0.25 ×
     * 0.20 cells. Two full rows of four 0.25 × 0.20 cells follow at y 0.60–0.80 and 0.80–1.00. The
     * five bands each have area 0.20, which sums to 1.0, so the cells tile the square.
     */
    static TemplateItem collage_16_3() {
        TemplateItem templateItem = FrameImageUtils.collage("collage_16_3.png");

        PhotoItem p;
        p = new PhotoItem();
        p.index = 0;
        p.bound.set(0.00f, 0.00f, 0.25f, 0.20f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 1;
        // Index 1's right edge at 0.62 lines up with no cut below, where the columns change at
        // 0.25, 0.50 and 0.75.
        p.bound.set(0.25f, 0.00f, 0.62f, 0.20f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 2;
        p.bound.set(0.62f, 0.00f, 1.00f, 0.20f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 3;
        // Index 3 covers 0.50 × 0.40, area 0.20, the same as the whole top row. Indexes 4–7 then
        // fill x 0.50–1.00 row by row.
        p.bound.set(0.00f, 0.20f, 0.50f, 0.60f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 4;
        p.bound.set(0.50f, 0.20f, 0.75f, 0.40f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 5;
        p.bound.set(0.75f, 0.20f, 1.00f, 0.40f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 6;
        p.bound.set(0.50f, 0.40f, 0.75f, 0.60f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 7;
        p.bound.set(0.75f, 0.40f, 1.00f, 0.60f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 8;
        // From y 0.60 down, the layout is a plain grid where index = 8 + row × 4 + column. For
        // example, index 13 is row 1, column 1, with bound (0.25, 0.80, 0.50, 1.00).
        p.bound.set(0.0f, 0.60f, 0.25f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 9;
        p.bound.set(0.25f, 0.60f, 0.50f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 10;
        p.bound.set(0.50f, 0.60f, 0.75f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 11;
        p.bound.set(0.75f, 0.60f, 1.00f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 12;
        p.bound.set(0.00f, 0.80f, 0.25f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 13;
        p.bound.set(0.25f, 0.80f, 0.50f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 14;
        p.bound.set(0.50f, 0.80f, 0.75f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 15;
        p.bound.set(0.75f, 0.80f, 1.00f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        return templateItem;
    }

    /**
     * Fixed outer columns hold four 0.25 squares each: the left at x 0–0.25 (0, 4, 8, 12) and the
     * right at x 0.75–1.00 (3, 7, 11, 15). A middle strip at x 0.25–0.75 holds eight staggered
     * cells, each 0.30 × 0.20 or 0.20 × 0.30, area 0.06. These cells leave x 0.45–0.55, y
     * 0.40–0.60 uncovered. The covered area is 0.25 + 0.25 + 8 × 0.06 = 0.98, and that 0.10 × 0.20
     * area is the other 0.02.
     */
    static TemplateItem collage_16_2() {
        TemplateItem templateItem = FrameImageUtils.collage("collage_16_2.png");

        PhotoItem p;
        p = new PhotoItem();
        p.index = 0;
        p.bound.set(0.00f, 0.00f, 0.25f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 1;
        // At the top of the middle strip, index 1 (x 0.25–0.55, y 0–0.20) and index 2 (x
        // 0.55–0.75, y 0–0.30) meet at x 0.55 but end at different heights. The cells under them
        // therefore start at 0.20 and 0.30.
        p.bound.set(0.25f, 0.00f, 0.55f, 0.20f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 2;
        p.bound.set(0.55f, 0.00f, 0.75f, 0.30f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 3;
        p.bound.set(0.75f, 0.00f, 1.00f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 4;
        p.bound.set(0.00f, 0.25f, 0.25f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 5;
        // Index 5 sits under index 1 at y 0.20–0.40, and index 6 sits under index 2 at y
        // 0.30–0.60. Index 5's right edge is at 0.55, but the cells below index 5 end at 0.45.
        // That shift in the column cut is where the uncovered area lies.
        p.bound.set(0.25f, 0.20f, 0.55f, 0.40f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 6;
        p.bound.set(0.55f, 0.30f, 0.75f, 0.60f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 7;
        p.bound.set(0.75f, 0.25f, 1.00f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 8;
        p.bound.set(0.00f, 0.50f, 0.25f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 9;
        // In the lower strip, index 9 spans x 0.25–0.45, y 0.40–0.70, and index 10 spans
        // 0.45–0.75, y 0.60–0.80. Below them, index 13 spans 0.25–0.45, y 0.70–1.00, and index 14
        // spans 0.45–0.75, y 0.80–1.00. The column cut sits at x 0.45 here.
        p.bound.set(0.25f, 0.40f, 0.45f, 0.70f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 10;
        p.bound.set(0.45f, 0.60f, 0.75f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 11;
        p.bound.set(0.75f, 0.50f, 1.00f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 12;
        p.bound.set(0.00f, 0.75f, 0.25f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 13;
        p.bound.set(0.25f, 0.70f, 0.45f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 14;
        p.bound.set(0.45f, 0.80f, 0.75f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 15;
        p.bound.set(0.75f, 0.75f, 1.00f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);


        return templateItem;
    }

    /**
     * Sixteen cells in two identical halves: items 8–15 repeat items 0–7 with 0.50 added to top
     * and bottom. For example, index 0 is (0, 0, 0.25, 0.30) and index 8 is (0, 0.50, 0.25, 0.80).
     * Each half uses x edges at 0.25, 0.45, 0.55 and 0.75. Each half also leaves a 0.10 × 0.10
     * square uncovered at x 0.45–0.55: y 0.20–0.30 in the top half and y 0.70–0.80 in the bottom
     * half.
     */
    static TemplateItem collage_16_1() {
        TemplateItem templateItem = FrameImageUtils.collage("collage_16_1.png");

        PhotoItem p;
        p = new PhotoItem();
        p.index = 0;
        // In the top half's first row, heights alternate 0.30, 0.20, 0.30, 0.20 from left to
        // right. The cells beneath start at y 0.30 or 0.20 to meet them.
        p.bound.set(0.00f, 0.00f, 0.25f, 0.30f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 1;
        p.bound.set(0.25f, 0.00f, 0.55f, 0.20f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 2;
        p.bound.set(0.55f, 0.00f, 0.75f, 0.30f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 3;
        p.bound.set(0.75f, 0.00f, 1.00f, 0.20f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 4;
        p.bound.set(0.00f, 0.30f, 0.25f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 5;
        // Index 5 (x 0.25–0.45, y 0.20–0.50) and index 6 (x 0.45–0.75, y 0.30–0.50) close the top
        // half at y 0.50. Together with indexes 1 and 2 above, they turn around the empty square
        // at x 0.45–0.55, y 0.20–0.30.
        p.bound.set(0.25f, 0.20f, 0.45f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 6;
        p.bound.set(0.45f, 0.30f, 0.75f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 7;
        p.bound.set(0.75f, 0.20f, 1.00f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 8;
        // The bottom half begins here, and each bound equals the one eight indexes earlier shifted
        // down by 0.50. The halves stay identical only while each such pair is edited together.
        p.bound.set(0.00f, 0.50f, 0.25f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 9;
        p.bound.set(0.25f, 0.50f, 0.55f, 0.70f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 10;
        p.bound.set(0.55f, 0.50f, 0.75f, 0.80f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 11;
        p.bound.set(0.75f, 0.50f, 1.00f, 0.70f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 12;
        p.bound.set(0.00f, 0.80f, 0.25f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 13;
        p.bound.set(0.25f, 0.70f, 0.45f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 14;
        p.bound.set(0.45f, 0.80f, 0.75f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 15;
        p.bound.set(0.75f, 0.70f, 1.00f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);


        return templateItem;
    }

    /**
     * An even 4 by 4 grid of 0.25 squares. Index i sits at row i / 4 (integer division) and column
     * i % 4, with bound (0.25 × column, 0.25 × row, 0.25 × column + 0.25, 0.25 × row + 0.25). For
     * example, index 9 is row 2, column 1, giving (0.25, 0.50, 0.50, 0.75). Sixteen cells of
     * 0.0625 add to 1.0.
     */
    static TemplateItem collage_16_0() {
        TemplateItem templateItem = FrameImageUtils.collage("collage_16_0.png");

        PhotoItem p;
        p = new PhotoItem();
        p.index = 0;
        p.bound.set(0.00f, 0.00f, 0.25f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 1;
        p.bound.set(0.25f, 0.00f, 0.50f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 2;
        p.bound.set(0.50f, 0.00f, 0.75f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 3;
        p.bound.set(0.75f, 0.00f, 1.00f, 0.25f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 4;
        p.bound.set(0.00f, 0.25f, 0.25f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 5;
        p.bound.set(0.25f, 0.25f, 0.50f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 6;
        p.bound.set(0.50f, 0.25f, 0.75f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 7;
        p.bound.set(0.75f, 0.25f, 1.00f, 0.50f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 8;
        p.bound.set(0.00f, 0.50f, 0.25f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 9;
        p.bound.set(0.25f, 0.50f, 0.50f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 10;
        p.bound.set(0.50f, 0.50f, 0.75f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 11;
        p.bound.set(0.75f, 0.50f, 1.00f, 0.75f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 12;
        p.bound.set(0.00f, 0.75f, 0.25f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 13;
        p.bound.set(0.25f, 0.75f, 0.50f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 14;
        p.bound.set(0.50f, 0.75f, 0.75f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        p = new PhotoItem();
        p.index = 15;
        p.bound.set(0.75f, 0.75f, 1.00f, 1.00f);
        p.pointList.add(new PointF(0, 0));
        p.pointList.add(new PointF(1, 0));
        p.pointList.add(new PointF(1, 1));
        p.pointList.add(new PointF(0, 1));
        templateItem.getPhotoItemList().add(p);

        // Returns the same TemplateItem obtained from FrameImageUtils.collage, now holding the
        // sixteen appended grid cells.
        return templateItem;
    }
}

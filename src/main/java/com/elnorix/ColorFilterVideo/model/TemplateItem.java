/*
 * Pairs a frame image name with a list of PhotoItem slots; the list starts empty and is filled
 * through the mutable list the getter returns.
 */
package com.elnorix.ColorFilterVideo.model;

import com.elnorix.ColorFilterVideo.template.PhotoItem;

import java.util.ArrayList;

public class TemplateItem {
    private String frameImage;
    private ArrayList<PhotoItem> photoItemList = new ArrayList<>();

    public TemplateItem(String frameImage) {
        this.frameImage = frameImage;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public ArrayList<PhotoItem> getPhotoItemList() {
        return photoItemList;
    }
}

package com.elnorix.ColorFilterVideo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One photo bucket: its name and the paths of its pictures.
 */
public class GalleryAlbum {
    private String albumName;
    private List<String> imageList = new ArrayList<>();

    public GalleryAlbum(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public List<String> getImageList() {
        return imageList;
    }
}

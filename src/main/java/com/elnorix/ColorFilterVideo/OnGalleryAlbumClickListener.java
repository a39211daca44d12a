/*
 * Callback receiving the GalleryAlbum that the user selected.
 */
package com.elnorix.ColorFilterVideo;

import com.elnorix.ColorFilterVideo.model.GalleryAlbum;

public interface OnGalleryAlbumClickListener {
    void onGalleryAlbumClick(GalleryAlbum galleryAlbum);
}

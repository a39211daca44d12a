/*
 * Builds the albums once per view creation by querying MediaStore for each image's file path and
 * bucket name, grouping paths under their bucket. The album ListView's adapter calls back
 * onGalleryAlbumClick, which fills the GridView, swaps visibility and enables the back callback.
 * The callback restores the list and disables itself, so a Back press on the album list falls
 * through to the activity.
 */
package com.elnorix.ColorFilterVideo.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.elnorix.ColorFilterVideo.CropImageBg;
import com.elnorix.ColorFilterVideo.OnGalleryAlbumClickListener;
import com.elnorix.ColorFilterVideo.R;
import com.elnorix.ColorFilterVideo.adapter.GalleryAlbumAdapter;
import com.elnorix.ColorFilterVideo.adapter.GalleryAlbumImageAdapter;
import com.elnorix.ColorFilterVideo.model.GalleryAlbum;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lists the device's photo albums; a tapped album shows its photos in a grid, and a tapped photo
 * goes to CropImageBg. Back on the grid shows the albums again.
 */
public class GalleryAlbumFragment extends Fragment implements OnGalleryAlbumClickListener {
    private ListView albumList;
    private GridView photoGrid;
    private final OnBackPressedCallback backToAlbums = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            photoGrid.setVisibility(View.GONE);
            albumList.setVisibility(View.VISIBLE);
            setEnabled(false);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_album, container, false);
        albumList = view.findViewById(R.id.album_list);
        photoGrid = view.findViewById(R.id.photo_grid);

        // One album per bucket, in the order the buckets first appear.
        LinkedHashMap<String, GalleryAlbum> albums = new LinkedHashMap<>();
        // With no selection or sort order, images arrive in the provider's default order; DATA is
        // a file path that the crop screen decodes directly.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String bucket = cursor.getString(1);
                // A null bucket name is an allowed LinkedHashMap key, so such images gather in one
                // album whose name is null.
                GalleryAlbum album = albums.get(bucket);
                if (album == null) {
                    album = new GalleryAlbum(bucket);
                    albums.put(bucket, album);
                }
                album.getImageList().add(path);
            }
            cursor.close();
        }
        // Copies the values into a list in the order buckets were first seen; e.g. rows Camera,
        // Screenshots, Camera give two albums, with Camera holding two paths.
        albumList.setAdapter(new GalleryAlbumAdapter(this, getActivity(), new ArrayList<>(albums.values())));

        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), CropImageBg.class);
                // The cast expects the grid adapter's items to be path strings; CropImageBg
                // decodes that path.
                intent.putExtra("picturePath", (String) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
        // The callback is registered against the view lifecycle, so it is removed when the view is
        // destroyed and added again with each new view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backToAlbums);
        return view;
    }

    @Override
    public void onGalleryAlbumClick(GalleryAlbum galleryAlbum) {
        // A new adapter on each tap, so the grid only ever shows the tapped album.
        photoGrid.setAdapter(new GalleryAlbumImageAdapter(getActivity(), galleryAlbum.getImageList()));
        albumList.setVisibility(View.GONE);
        photoGrid.setVisibility(View.VISIBLE);
        backToAlbums.setEnabled(true);
    }
}

/*
 * Lists image entries for an AdapterView, loading each one into a single-ImageView row through
 * PhotoUtils with Glide. The mImageFitCenter flag chooses between fit-centre and centre-crop
 * scaling for every row.
 */
package com.elnorix.ColorFilterVideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.elnorix.ColorFilterVideo.R;
import com.elnorix.ColorFilterVideo.utils.PhotoUtils;

import java.util.List;

public class GalleryAlbumImageAdapter extends ArrayAdapter<String> {
    private LayoutInflater mInflater;
    /**
     * Defaults to false, so images are centre-cropped until setImageFitCenter(true) is called.
     */
    private boolean mImageFitCenter = false;

    public GalleryAlbumImageAdapter(Context context, List<String> imageList) {
        super(context, R.layout.item_gallery_photo, imageList);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The scale type is applied on every bind, so the refresh rescales the rows already shown.
     */
    public void setImageFitCenter(boolean imageFitCenter) {
        this.mImageFitCenter = imageFitCenter;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflate a row and cache its ImageView in the tag only when there is no row to reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_gallery_photo,parent,false);
            holder.imageView = convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused row keeps whatever scale type it had before, so it must be set again even when
        // the flag has not changed.
        holder.imageView.setScaleType(mImageFitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);

        // getItem(position) is the image string at this index and is passed unchanged to the
        // loader.
        PhotoUtils.loadImageWithGlide(getContext(),holder.imageView,getItem(position));
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
    }
}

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
    private boolean mImageFitCenter = false;

    public GalleryAlbumImageAdapter(Context context, List<String> imageList) {
        super(context, R.layout.item_gallery_photo, imageList);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The scale type is applied only when a row is inflated, so rows created before this call keep
     * their old scaling after the refresh.
     */
    public void setImageFitCenter(boolean imageFitCenter) {
        this.mImageFitCenter = imageFitCenter;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_gallery_photo,parent,false);
            holder.imageView = convertView.findViewById(R.id.imageView);
            if (mImageFitCenter) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image loads on every bind, so a reused row shows the image for its new position.
        PhotoUtils.loadImageWithGlide(getContext(),holder.imageView,getItem(position));
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
    }
}

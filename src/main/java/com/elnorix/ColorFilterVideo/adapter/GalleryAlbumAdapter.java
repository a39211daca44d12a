/*
 * Builds one row per album for an AdapterView, showing the album's first image as a thumbnail
 * beside its name. Rows are recycled through a ViewHolder stored in the view tag, so each bind
 * rewrites the thumbnail, title and click listener. A row click hands its album to the fragment,
 * which serves as the click listener.
 */
package com.elnorix.ColorFilterVideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorix.ColorFilterVideo.OnGalleryAlbumClickListener;
import com.elnorix.ColorFilterVideo.R;
import com.elnorix.ColorFilterVideo.model.GalleryAlbum;
import com.elnorix.ColorFilterVideo.ui.fragment.GalleryAlbumFragment;
import com.elnorix.ColorFilterVideo.utils.PhotoUtils;

import java.util.List;

public class GalleryAlbumAdapter extends ArrayAdapter<GalleryAlbum> {
    private LayoutInflater mInflater;
    private OnGalleryAlbumClickListener mListener;

    public GalleryAlbumAdapter(GalleryAlbumFragment fragment, Context context, List<GalleryAlbum> albums) {
        super(context, R.layout.item_gallery_album, albums);
        mInflater = LayoutInflater.from(context);
        // The fragment is stored as the listener, so GalleryAlbumFragment implements
        // OnGalleryAlbumClickListener.
        mListener = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its child
        // views are cached in the tag so later binds skip findViewById.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_gallery_album,parent,false);
            holder = new ViewHolder();
            holder.thumbnailView = convertView.findViewById(R.id.thumbnailView);
            holder.titleView = convertView.findViewById(R.id.titleView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GalleryAlbum item = getItem(position);
        // If getItem returns null, the row is returned as it was and keeps its previous content
        // and listener.
        if (item != null && holder != null) {

            if (item.getImageList().size() > 0) {

                PhotoUtils.loadImageWithGlide(getContext(), holder.thumbnailView, item.getImageList().get(0));
            } else {

                // Clearing is needed for empty albums, or else a reused row would keep another
                // album's thumbnail.
                holder.thumbnailView.setImageBitmap(null);
            }
            holder.titleView.setText(item.getAlbumName());
            // Set on each bind so a reused row reports the album it now shows, not the one it was
            // first made for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onGalleryAlbumClick(item);
                    }
                }
            });
        }
        return convertView;
    }

    private class ViewHolder{
        ImageView thumbnailView;
        TextView titleView;
    }
}

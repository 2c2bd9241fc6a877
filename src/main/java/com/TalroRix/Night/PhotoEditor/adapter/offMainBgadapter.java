/*
 * Grid adapter over a fixed array of drawable ids with a matching array of content descriptions.
 * Each cell is a 100 dp tall ImageView made in onCreateViewHolder and filled in onBindViewHolder.
 * A tap goes to the single listener set through setOnItemClickListener with the drawable id
 * itself, so the receiver needs no access to the arrays. names must be at least as long as images,
 * because the count comes from images alone.
 */
package com.TalroRix.Night.PhotoEditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The grid of built-in pictures. A tap hands the cell's drawable id, not its position, to the
 * listener.
 */
public class offMainBgadapter extends RecyclerView.Adapter<offMainBgadapter.ViewHolder> {
    private final Context context;
    private final int[] images;
    private final String[] names;
    private OnRecyclerViewItemClickListener onItemClickListener;

    public offMainBgadapter(Context context, int[] images, String[] names) {
        this.context = context;
        this.images = images;
        this.names = names;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // 100 dp in pixels; for example, 200 px at density 2.0. The padding is 4 raw pixels.
        int height = (int) (100 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        image.setPadding(4, 4, 4, 4);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // resId is captured on each bind, so a recycled cell's click reports the picture it shows
        // now, not the one it first held. A tap before any listener is set does nothing.
        final int resId = images[position];
        holder.image.setImageResource(resId);
        holder.image.setContentDescription(names[position]);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, resId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int resId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}

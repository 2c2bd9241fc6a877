/*
 * Backs a RecyclerView whose list mixes Movie rows with native ads. getItemViewType picks a type
 * from each item's class, onCreateViewHolder builds a plain ImageView or inflates an ad layout for
 * that type, and onBindViewHolder fills the cell. Movie thumbnails load through the shared Volley
 * queue from AppUtility, and a tag on each cell decides whether a finished download still belongs
 * to it. The item list is kept by reference, so getItemCount always reads the caller's current
 * list. Binding the first or last row also fires the optional top and bottom listeners.
 */
package com.TalroRix.Night.PhotoEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

/**
 * The online lists of every screen. A Movie row shows the picture at its thumb address, loaded
 * with Volley; a native ad shows in its ad layout. The screens' other adapter names extend this.
 */
public class OnlinebgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any item that is neither ad class gets MOVIE_VIEW_TYPE and is later cast to Movie, so every
     * non-ad item must be a Movie.
     */
    private static final int MOVIE_VIEW_TYPE = 0;
    private static final int APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int CONTENT_AD_VIEW_TYPE = 2;

    private final Context context;
    private final List<Object> recyclerViewItems;
    private OnBottomReachedListener onBottomReachedListener;
    private OnTopReachedListener onTopReachedListener;

    public OnlinebgAdapter(Context context, List<Object> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        onBottomReachedListener = listener;
    }

    public void setOnTopReachedListener(OnTopReachedListener listener) {
        onTopReachedListener = listener;
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    /**
     * NativeAppInstallAd is tested before NativeContentAd; an item of neither class counts as a
     * Movie row.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = recyclerViewItems.get(position);
        if (item instanceof NativeAppInstallAd) {
            return APP_INSTALL_AD_VIEW_TYPE;
        } else if (item instanceof NativeContentAd) {
            return CONTENT_AD_VIEW_TYPE;
        }
        return MOVIE_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == APP_INSTALL_AD_VIEW_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.small_app_install, parent, false);
        } else if (viewType == CONTENT_AD_VIEW_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.smal_content, parent, false);
        } else {
            ImageView image = new ImageView(context);
            // 150 dp in pixels; for example, at density 2.0 each cell is 300 px tall. The padding
            // is 4 raw pixels, not dp.
            int height = (int) (150 * context.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            image.setPadding(4, 4, 4, 4);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = image;
        }
        // An anonymous holder is enough because binding works only through holder.itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These fire on every bind of an edge row, including rebinds when scrolling back, so a
        // listener can be called many times for the same position.
        if (position == 0 && onTopReachedListener != null) {
            onTopReachedListener.onTopReached(position);
        }
        // On a one-item list, position 0 is both first and last, so both listeners fire for it.
        if (position == getItemCount() - 1 && onBottomReachedListener != null) {
            onBottomReachedListener.onBottomReached(position);
        }

        Object item = recyclerViewItems.get(position);
        if (item instanceof NativeAd) {
            // The ad layout inflated for this type must have a NativeAdView at its root, and the
            // headline id is chosen by ad class to match the layout that type inflated. The
            // headline view is registered before setNativeAd hands the ad to the view.
            NativeAdView adView = (NativeAdView) holder.itemView;
            boolean appInstall = item instanceof NativeAppInstallAd;
            adView.setHeadlineView(adView.findViewById(appInstall ? R.id.appinstall_headline : R.id.contentad_headline));
            ((TextView) adView.getHeadlineView()).setText(appInstall
                    ? ((NativeAppInstallAd) item).getHeadline() : ((NativeContentAd) item).getHeadline());
            adView.setNativeAd((NativeAd) item);
        } else {
            final ImageView image = (ImageView) holder.itemView;
            final String thumb = ((Movie) item).getThumb();
            // The tag keeps a late answer for a recycled cell out of the cell's new row.
            image.setTag(thumb);
            // Clearing first keeps a recycled cell from showing the previous row's picture while
            // the new one loads.
            image.setImageDrawable(null);
            // A maxWidth and maxHeight of 0 tell Volley not to scale the bitmap down, so it
            // arrives at the file's own size in ARGB_8888.
            AppUtility.requestQueue(context).add(new ImageRequest(thumb, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    // If the cell was rebound to another thumb before this answer came, the tags
                    // differ and the late bitmap is dropped.
                    if (thumb.equals(image.getTag())) {
                        image.setImageBitmap(bitmap);
                    }
                }
            }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed load is only logged; the cell stays empty because it was cleared
                    // before the request.
                    Log.d("thumb: " + thumb, "error: " + error);
                }
            }));
        }
    }
}

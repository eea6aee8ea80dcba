/*
 * Builds a three-column grid of apps from the three AppDataStore lists and reports taps on the
 * skip label to a listener. createView inflates the layout, merges the lists into items, attaches
 * the adapter and wires the skip label. setSkipListener may be called before or after createView,
 * because the listener is read only when the label is tapped. The adapter sizes its cells from the
 * screen width in pixels and opens an app's package through AppDataStore.openApp when its cell is
 * tapped. createView must run before any view holder is made, since SetLayouts reads the activity
 * field it sets.
 */
package com.zalvero.truecallerlocation.Exit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppData;
import unnamed.AppDataStore;
import unnamed.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * Skip02DesignView View Class.
 */
public class Skip02DesignView {

    /**
     * Set by createView and read by SetLayouts for the display density; it is null until
     * createView runs.
     */
    public Activity activity;
    /**
     * The merged list shown by the grid; the adapter stores a reference to this same list.
     */
    public ArrayList<AppData> items;

    public TextView skipText;
    public RecyclerView trendingList;

    /**
     * May stay null; the click handler then ignores taps on the skip label.
     */
    public SkipClickListener skipListener;

    public interface SkipClickListener {

        void onSkip();
    }



    /**
     * The view is inflated with a null root, so the caller must add it to a parent itself, and
     * layout params on the XML root element are not applied.
     */
    public View createView(BaseActivity activity) {

        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        /* Card Root Layout */
        View customView = inflater.inflate(R.layout.skip_02_design, null, false);

        skipText = customView.findViewById(R.id.txtSkip);
        trendingList = customView.findViewById(R.id.recyclerView_Trending);

        // Items appear in this order: all cross-platform entries, then the hot-link entries, then
        // the account-wise entries in shuffled order. With 2, 3 and 4 entries, positions 0–1, 2–4
        // and 5–8 hold them.
        items = new ArrayList<>();

        if (AppDataStore.crossPlatformList.size() != 0) {
            items.addAll(AppDataStore.crossPlatformList);
        }

        if (AppDataStore.allHotLinkList.size() != 0) {

            items.addAll(AppDataStore.allHotLinkList);
        }

        // The shuffle reorders the shared static list in place, so later readers of
        // AppDataStore.accountWiseList also see the new order.
        if (AppDataStore.accountWiseList.size() != 0) {

            // shuffle List.
            Collections.shuffle(AppDataStore.accountWiseList);

            items.addAll(AppDataStore.accountWiseList);
        }

        /* three-column grid of apps */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        trendingList.setLayoutManager(gridLayoutManager);
        TrendingThemeAdapter trendingThemeAdapter = new TrendingThemeAdapter(items, activity);
        trendingList.setAdapter(trendingThemeAdapter);

        // The skip label is wired only after skipText has been looked up above; calling this
        // earlier would reach a null view.
        bindClickListener();

        return customView;
    }


    /**
     * listener method for event listener
     */
    public Skip02DesignView setSkipListener(SkipClickListener skipClickListener) {

        // Returns this so the call can be chained; a replacement listener takes effect on the next
        // tap.
        this.skipListener = skipClickListener;

        return this;
    }


    public final void bindClickListener() {

        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is looked up at tap time, so one set after createView, as
                // SkipActivity does, is still called.
                if (skipListener != null) {

                    skipListener.onSkip();
                }
            }
        });
    }

    /*GridView Image Adapter*/
    public class TrendingThemeAdapter extends RecyclerView.Adapter<TrendingThemeAdapter.ThemeViewHolder> {

        public ArrayList<AppData> arrayList;
        public Context context;
        /**
         * Screen width in pixels, read once in the constructor; every size below is a fraction of
         * it.
         */
        public int width;

        public TrendingThemeAdapter(ArrayList<AppData> arrayList, Context c) {

            this.arrayList = arrayList;
            this.context = c;
            // The context is cast to Activity, so the adapter can only be built with an Activity
            // context.
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public void onBindViewHolder(final ThemeViewHolder holder, final int position) {
            // Any exception while binding is logged instead of propagating, leaving the cell as
            // far as it had been bound.
            try {

                // A marquee scrolls only while its TextView is selected, hence setSelected(true).
                holder.appNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.appNameText.setSelected(true);

                // Only URLs ending in .jpg, .png or .webp are loaded directly; anything else,
                // a null image URL included, uses the fallback URL.
                if (arrayList.get(position).getIcon() != null && (arrayList.get(position).getIcon().endsWith(".jpg") || arrayList.get(position).getIcon().endsWith(".png") || arrayList.get(position).getIcon().endsWith(".webp"))) {

                    // Glide shows ic_launcher while the image loads and again if the load fails.
                    Glide.with(context)
                            .asBitmap()
                            .load(arrayList.get(position).getIcon())
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(holder.themeImage);
                } else {
                    Glide.with(context)
                            .asBitmap()
                            .load(arrayList.get(position).getLogo())
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(holder.themeImage);
                }

                holder.appNameText.setText(arrayList.get(position).getAppName());

                // Uses the position given at bind time, and the listener is replaced on every
                // bind, so a recycled cell opens the package of the item it currently shows.
                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AppDataStore.openApp(context, arrayList.get(position).getPackageName());
                    }
                });

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.skip_d02_adapter, viewGroup, false);
            return new ThemeViewHolder(view);
        }

        @Override
        public void onViewDetachedFromWindow(ThemeViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Clears any animation left on the row so that it does not carry over into a reused
            // cell.
            holder.itemView.clearAnimation();
        }

        public class ThemeViewHolder extends RecyclerView.ViewHolder {

            public ImageView starsImage, themeImage;
            public TextView appNameText;
            public LinearLayout mainLayout;


            public ThemeViewHolder(View view) {
                super(view);

                starsImage = view.findViewById(R.id.ImgStarts);
                themeImage = view.findViewById(R.id.ImgPopularTheme);
                appNameText = view.findViewById(R.id.txtAppName);
                mainLayout = view.findViewById(R.id.LL_Main);

                // SetLayouts for ImageView
                SetLayouts(starsImage);

                // Set width and height for mainImage view
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 4, width / 4);

                // The icon is a square of width / 4 using integer division. On a 1080 px wide
                // screen that is 270 × 270 px, with 10 px margins and padding from width / 100.
                layoutParams.topMargin = width / 100; // 1 percent of width
                layoutParams.bottomMargin = width / 100; // 1 percent of width
                layoutParams.gravity = Gravity.CENTER;

                themeImage.setLayoutParams(layoutParams);
                themeImage.setAdjustViewBounds(true);
                themeImage.setPadding(0, width / 100, 0, width / 100);
            }
        }

        // set Layouts for Image View
        private void SetLayouts(ImageView imageView) {

            // Reads the density through the outer activity field, so createView must already have
            // set it.
            float density = activity.getResources().getDisplayMetrics().density;
            LinearLayout.LayoutParams linearParams;

            // Each branch sets a height of 3 % of the width and margins of 2 %; on a 1080 px
            // screen that is 32 px high with 21 px margins. A density below 1.0 matches no branch,
            // and the view keeps its XML params.
            if (density >= 4.0) {
                Log.e("D ", "xxxhdpi");

                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 3) / 100);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = (width * 2) / 100; // 2 percent of width
                linearParams.bottomMargin = (width * 2) / 100; // 2 percent of width

                imageView.setLayoutParams(linearParams);
                imageView.setAdjustViewBounds(true);


            } else if (density >= 3.0 && density < 4.0) {

                Log.e("D ", "xxhdpi");

                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 3) / 100);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = (width * 2) / 100; // 2 percent of width
                linearParams.bottomMargin = (width * 2) / 100; // 2 percent of width

                imageView.setLayoutParams(linearParams);
                imageView.setAdjustViewBounds(true);


            } else if (density >= 2.0) {

                Log.e("D ", "xhdpi");

                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 3) / 100);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = (width * 2) / 100; // 2 percent of width
                linearParams.bottomMargin = (width * 2) / 100; // 2 percent of width

                imageView.setLayoutParams(linearParams);
                imageView.setAdjustViewBounds(true);


            } else if (density >= 1.5 && density < 2.0) {

                Log.e("D ", "hdpi");

                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 3) / 100);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = (width * 2) / 100; // 2 percent of width
                linearParams.bottomMargin = (width * 2) / 100; // 2 percent of width

                imageView.setLayoutParams(linearParams);
                imageView.setAdjustViewBounds(true);


            } else if (density >= 1.0 && density < 1.5) {

                Log.e("D ", "mdpi");

                linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 3) / 100);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = (width * 2) / 100; // 2 percent of width
                linearParams.bottomMargin = (width * 2) / 100; // 2 percent of width

                imageView.setLayoutParams(linearParams);
                imageView.setAdjustViewBounds(true);
            }
        }
    }
}

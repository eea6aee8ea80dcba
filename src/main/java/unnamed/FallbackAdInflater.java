package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvero.callerinfoblock.R;

/**
 * Self-promotion views for when all three AppDataStore lists are empty: the layouts of
 * NativeAdInflater showing this app's own name, icon and banner. A tap opens this app's store page.
 */
public class FallbackAdInflater {

    public View createLargeView(final Context context) {
        // With a null parent and attachToRoot false, the view comes back detached and without
        // parent layout params, so the caller decides where it goes.
        View contentView = LayoutInflater.from(context).inflate(R.layout.our_native_ad_layout_01, null, false);

        LinearLayout layout = contentView.findViewById(R.id.LL_MainAddArea1);
        ImageView image = contentView.findViewById(R.id.fl_adplaceholder1);
        ImageView imageicon = contentView.findViewById(R.id.imageview);
        TextView appNameText = contentView.findViewById(R.id.AddAppName);
        Button mCallToActionBtn = contentView.findViewById(R.id.btn_install_now);

        appNameText.setText(R.string.app_name);
        image.setImageResource(R.drawable.banner);
        imageicon.setImageResource(R.mipmap.ic_launcher);
        setStoreClick(context, mCallToActionBtn, layout);

        return contentView;
    }

    /**
     * Same name and store click as the large view, but this layout has no banner, so only the
     * launcher icon is set, into the view with id imageview.
     */
    public View createSmallView(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.our_native_banner_ad_layout_01, null, false);

        LinearLayout layout = contentView.findViewById(R.id.LL_MainAddArea1);
        ImageView image = contentView.findViewById(R.id.imageview);
        TextView appNameText = contentView.findViewById(R.id.AddAppName);
        Button mCallToActionBtn = contentView.findViewById(R.id.cta);

        appNameText.setText(R.string.app_name);
        image.setImageResource(R.mipmap.ic_launcher);
        setStoreClick(context, mCallToActionBtn, layout);

        return contentView;
    }

    /**
     * A single listener instance serves both views, so tapping the button and tapping anywhere on
     * the ad area behave identically.
     */
    private void setStoreClick(final Context context, View button, View layout) {
        View.OnClickListener openStorePage = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As DashboardActivity.rateApp: the market: page, else the web page.
                try {
                    // The market: scheme needs an installed store app; when none can handle it,
                    // startActivity throws ActivityNotFoundException and the browser URL is tried
                    // instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
            }
        };
        button.setOnClickListener(openStorePage);
        layout.setOnClickListener(openStorePage);
    }
}

/*
 * Both methods inflate a layout and refill ads from the first AppDataStore list that has entries.
 * They shuffle it and bind the first entry's name, description and image into the view; the large
 * view also gets a promo banner. Glide loads the images asynchronously, with placeholder and error
 * drawables. Both the call-to-action button and the main layout call AppDataStore.openApp with
 * that entry's package. If an exception is thrown while binding, it is printed and the view is
 * still returned, filled only up to the failing step; when every list is empty, the layout keeps
 * its default content.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvero.callerinfoblock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Builds self-promotion ad views from AppDataStore lists. Each inflate call replaces the ads
 * field; each view's click listeners keep the package of the app that view shows.
 */
public class NativeAdInflater
{

    /**
     * Rebuilt by every create call; only index 0 is shown, so after a call it holds that call's
     * shuffled copy.
     */
    public ArrayList<AppData> ads;



    /**
     * Inflates a native ad view filled with a randomly chosen app.
     *
     * @param context
     * @return the inflated ad view
     */

    public View createLargeView(final Context context)
    {
        View contentView;

        // Inflating with a null parent and attachToRoot false returns the unattached layout root,
        // so the caller must add it to a container itself.
        LayoutInflater linflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Random random = new Random();
        // nextInt(2) yields 0 or 1, but every branch, default included, inflates the same layout,
        // so the drawn number does not change the view.
        int num = random.nextInt(2);


        switch (num)
        {
            case 0:

                contentView = linflater.inflate(R.layout.our_native_ad_layout_01,null,false);
                break;
            case 1:

                contentView = linflater.inflate(R.layout.our_native_ad_layout_01, null, false);
                break;

            default:

                contentView = linflater.inflate(R.layout.our_native_ad_layout_01, null, false);
                break;
        }

        // Fallback order: crossPlatformList if it has entries, else allHotLinkList if it has
        // entries, else accountWiseList, which is copied even when empty.
        ads = new ArrayList<>();
        if(AppDataStore.crossPlatformList.size() !=0)
        {
            ads.addAll(AppDataStore.crossPlatformList);

        }

        else if(AppDataStore.allHotLinkList.size() !=0)
        {

            ads.addAll(AppDataStore.allHotLinkList);

        }

        else
            ads.addAll(AppDataStore.accountWiseList);

        // After shuffling, index 0 picks which app the view shows; the second shuffle gives no
        // more randomness than the first.
        Collections.shuffle(ads);
        Collections.shuffle(ads);




        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.LL_MainAddArea1);
        ImageView image = (ImageView) contentView.findViewById(R.id.fl_adplaceholder1);
        ImageView imageicon =contentView.findViewById(R.id.imageview);

        TextView txtMessage = (TextView) contentView.findViewById(R.id.txtMessage);
        TextView appNameText =contentView.findViewById(R.id.AddAppName);
        TextView txtspon = (TextView) contentView.findViewById(R.id.txtSpon);
        Button mCallToActionBtn = (Button) contentView.findViewById(R.id.btn_install_now);


        // Every ads.get(0) here throws IndexOutOfBoundsException when the chosen list is empty,
        // and a null icon makes endsWith throw NullPointerException; the catch below handles both.
        try
        {
            appNameText.setText(ads.get(0).getAppName());
            txtMessage.setText(ads.get(0).getShortDescription());

            // R.drawable.banner shows while the banner loads and stays if the load fails.
            Glide.with(context).asBitmap().load(ads.get(0).getPromoBanner()).apply(new RequestOptions().placeholder(R.drawable.banner)).error(R.drawable.banner).into(image);


            // The icon URL is used only if it ends in .png, .jpg or .webp, case-sensitively;
            // otherwise the logo URL is loaded. Example: "x/icon.webp" loads the icon, while
            // "x/icon.PNG" or "x/icon" loads the logo.
            if (ads.get(0).getIcon().endsWith(".png") || ads.get(0).getIcon().endsWith(".jpg") || ads.get(0).getIcon().endsWith(".webp"))
            {
                Glide.with(context).asBitmap().load(ads.get(0).getIcon()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(imageicon);
            }

            else
            {  Glide.with(context).asBitmap().load(ads.get(0).getLogo()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(imageicon);
            }


            // Copied into a final local because anonymous listeners can only capture effectively
            // final variables; reading ads.get(0) at click time would instead use whatever a later
            // call put into ads.
            final String packageName = ads.get(0).getPackageName();
            mCallToActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppDataStore.openApp(context,packageName);
                }
            });

            // The whole ad area opens the same app as the button, so a tap anywhere on it counts.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppDataStore.openApp(context,packageName);
                }
            });

        }
        catch (Exception e)
        {
            // The failure is only logged; fields bound before the exception keep their values, and
            // the rest keep their layout defaults.
            e.printStackTrace();
        }


        return contentView;
    }

    /**
     * Same steps as createLargeView, with the banner layout. There is no banner image, the icon
     * goes into imageview, and the button id is cta.
     */
    public View createSmallView(final Context context)
    {
        View contentView;
        LayoutInflater linflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No random draw here; the banner layout is used on every call.
        contentView = linflater.inflate(R.layout.our_native_banner_ad_layout_01, null, false);


        // Same list fallback and double shuffle as createLargeView, with the same empty-list
        // behavior.
        ads = new ArrayList<>();
        if(AppDataStore.crossPlatformList.size() !=0)
        {
            ads.addAll(AppDataStore.crossPlatformList);

        }

        else if(AppDataStore.allHotLinkList.size() !=0)
        {

            ads.addAll(AppDataStore.allHotLinkList);

        }

        else
            ads.addAll(AppDataStore.accountWiseList);

        Collections.shuffle(ads);
        Collections.shuffle(ads);


        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.LL_MainAddArea1);
        ImageView image =contentView.findViewById(R.id.imageview);
        TextView txtMessage = (TextView) contentView.findViewById(R.id.txtMessage);
        TextView appNameText =contentView.findViewById(R.id.AddAppName);
        TextView txtspon = (TextView) contentView.findViewById(R.id.txtSpon);

        Button mCallToActionBtn = (Button) contentView.findViewById(R.id.cta);

        try
        {
            appNameText.setText(ads.get(0).getAppName());
            txtMessage.setText(ads.get(0).getShortDescription());


            // Same extension check as the large view, but the chosen image goes into the only
            // image view this layout has.
            if (ads.get(0).getIcon().endsWith(".png") || ads.get(0).getIcon().endsWith(".jpg") || ads.get(0).getIcon().endsWith(".webp"))
            {
                Glide.with(context).asBitmap().load(ads.get(0).getIcon()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(image);

            }

            else
            {  Glide.with(context).asBitmap().load(ads.get(0).getLogo()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(image);
            }


            final String packageName = ads.get(0).getPackageName();
            mCallToActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppDataStore.openApp(context,packageName);
                }
            });


            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppDataStore.openApp(context,packageName);
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return contentView;
    }
}

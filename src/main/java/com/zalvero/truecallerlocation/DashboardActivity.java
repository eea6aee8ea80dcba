/*
 * Runs the home screen. On creation it sets up ads, asks for runtime permissions and wires four
 * tiles to one click handler, which starts the location tracker, shares the app, rates it or opens
 * BeforeExitActivity. The back key never closes the screen directly; it shows a non-cancelable
 * exit dialog with a cached native ad. The dialog's yes button opens BeforeExitActivity, and its
 * no button preloads an ad and stays. Permissions are asked with one of two request codes, 100 or
 * 10, depending on which checks fail.
 */
package com.zalvero.truecallerlocation;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.Exit.BeforeExitActivity;

import androidx.core.content.ContextCompat;
import unnamed.BaseActivity;
import unnamed.AppUtils;
import unnamed.NativeAdHelper;

public class DashboardActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout startLayout;
    public LinearLayout shareLayout;
    public LinearLayout rateLayout;
    public LinearLayout moreLayout;
    public FrameLayout nativeAdContainer;
    public ImageView squareImage;

    /**
     * Sent by the request with code 100. It also holds the location permissions, which the
     * check guarding that request does not test, as the request with code 10 would ask for them.
     */
    public String[] permissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Opens the store listing through the market scheme; if no app handles that scheme,
     * startActivity throws ActivityNotFoundException and the web listing opens instead. A failure
     * of the web fallback is not caught.
     */
    public final void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public final void shareApp() {
        try {
            // Builds a plain-text send with the app name as subject and, as body, a store link
            // built from the package name.
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n");
            // The chooser, titled "Choose one", lets the user pick the target app each time.
            startActivity(Intent.createChooser(intent, "Choose one"));

        } catch (final Exception e) {

        }
    }

    @Override
    public void onBackPressed() {

        // A new dialog is built on every back press; super.onBackPressed is never called, so back
        // never finishes the activity on its own.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        // The back key and outside touches cannot close the dialog, so only the two buttons do.
        dialog.setCancelable(false);
        // The transparent window background lets the dialog layout draw its own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // MainContainer is looked up in the dialog's view, so it is the dialog's container, not
        // the one on the dashboard.
        NativeAdHelper.showCachedAd(DashboardActivity.this, (FrameLayout) dialog.findViewById(R.id.MainContainer));

        Button yesButton = (Button) dialog.findViewById(R.id.btnYes);
        Button noButton = (Button) dialog.findViewById(R.id.btnNo);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    {
                        // The dialog is dismissed before the new screen opens so it is not left
                        // attached to this activity's window.
                        dialog.dismiss();
                        AppUtils.openActivity(DashboardActivity.this, BeforeExitActivity.class, "true");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls preloadNativeAd again, as onCreate does, before closing the dialog and staying on
                // the dashboard.
                NativeAdHelper.preloadNativeAd(DashboardActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped tile; only the four tiles registered in onCreate use
        // this listener, and any other id does nothing.
        switch (view.getId()) {

            case R.id.img_rate:
                rateApp();
                break;
            case R.id.img_share:
                shareApp();
                break;
            case R.id.img_start:
                // The tracker is started directly, while More goes through AppUtils.openActivity
                // with the same "true" argument as the exit dialog's yes button.
                startActivity(new Intent(DashboardActivity.this, LocationTrackerActivity.class));
                break;
            case R.id.llMore:
                AppUtils.openActivity(this, BeforeExitActivity.class, "true");
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        AppUtils.initialize(this);
        NativeAdHelper.preloadNativeAd(this);
        // Runtime requests exist only from API 23 (M); below that, permissions are granted at
        // install. Any permission not granted sends the whole array again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            // The whole twelve-entry array is sent even if a single check failed. INTERNET,
            // RECEIVE_BOOT_COMPLETED, MODIFY_AUDIO_SETTINGS and ACCESS_NETWORK_STATE are normal
            // permissions granted at install, so in practice the prompt covers the others.
            requestPermissions(this.permissions, 100);
        }

        // This second request uses code 10 and a different set. Only one request may be pending,
        // so it fires only when the one with code 100 above did not.
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checks nine permissions against the application context, which reports the same
            // grants as the activity for this package.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Sends the same nine permissions with code 10 through ActivityCompat.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 10);
            }
        }
        // Permission requests are asynchronous, so this setup runs while any prompt is still
        // showing.
        this.nativeAdContainer = (FrameLayout) findViewById(R.id.MainContainer);
        FrameLayout fl_banner = (FrameLayout) findViewById(R.id.FLAdaptiveBanner);
        this.squareImage = (ImageView) findViewById(R.id.img_square);
        // Fills the dashboard's native ad container and passes the square image view to the helper
        // as well.
        NativeAdHelper.loadNativeAdHidingIcon(this, this.nativeAdContainer, this.squareImage);
        NativeAdHelper.loadAdaptiveBanner(this, fl_banner);
        // These img_ ids name LinearLayouts here; the casts must match the layout or
        // ClassCastException is thrown.
        this.startLayout = (LinearLayout) findViewById(R.id.img_start);
        this.shareLayout = (LinearLayout) findViewById(R.id.img_share);
        this.rateLayout = (LinearLayout) findViewById(R.id.img_rate);
        this.moreLayout = (LinearLayout) findViewById(R.id.llMore);
        // All four tiles share this activity's onClick, which tells them apart by id.
        this.startLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.rateLayout.setOnClickListener(this);
        this.moreLayout.setOnClickListener(this);
    }
}

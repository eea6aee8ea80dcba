/*
 * Serves as a menu of three image tiles. The device-info and system-info tiles open
 * DeviceInfoActivity and DeviceInfoActivity1, and the audio tile first asks for confirmation, then
 * checks the write-settings permission before opening AudioManagerActivity. onCreate also starts a
 * native ad load into MainContainer. requestOverlayPermission and onActivityResult share request
 * code 5469, which keeps sending the user back to the overlay settings page until the permission
 * is granted.
 */
package com.zalvero.truecallerlocation.mobiletools;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.AudioManagerActivity;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;

public class MobileToolsActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * The three tiles, the ad container, the square image given to the ad helper, and the back
     * arrow, all bound in onCreate.
     */
    public ImageView imgDeviceInfo,imgAudioManager,imgSystemInfo;
    public FrameLayout mainContainer;
    public ImageView imgSquare,btnBack;

    /**
     * From API 23 (M), the overlay permission is granted on its settings page, so this opens that
     * page for this package. The outcome comes back to onActivityResult under 5469. On older
     * versions, and when the permission is already held, nothing happens.
     */
    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(MobileToolsActivity.this)) {
                String packageName = getPackageName();
                Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
                startActivityForResult(myIntent, 5469);
            }
        }
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used; the permission is checked again directly. While it is still
        // missing, the settings page reopens, so declining leads straight back to it.
        if (requestCode == 5469) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(MobileToolsActivity.this)) {
                requestOverlayPermission();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting1);

        AppUtils.initialize(MobileToolsActivity.this);
        AppUtils.setupWindow(this);


        imgSquare  = findViewById(R.id.img_square);
        mainContainer  = findViewById(R.id.MainContainer);
        btnBack  = findViewById(R.id.btn_back);

        NativeAdHelper.loadNativeAdHidingIcon(this, mainContainer, imgSquare);


        // The ids, including img_audio_manger, must match the layout and the case labels in
        // onClick exactly.
        imgDeviceInfo = findViewById(R.id.img_device_info);
        imgAudioManager = findViewById(R.id.img_audio_manger);
        imgSystemInfo = findViewById(R.id.img_system_info);

        imgDeviceInfo.setOnClickListener(this);
        imgAudioManager.setOnClickListener(this);
        imgSystemInfo.setOnClickListener(this);

        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The audio tile does not open its screen directly. It goes through showExitDialog, and
        // then openAudioManager, only if the user taps Yes.
        switch (v.getId()) {

            case R.id.img_device_info:
                startActivity(new Intent(MobileToolsActivity.this, DeviceInfoActivity.class));
                break;

            case R.id.img_audio_manger:
                showExitDialog();
                break;

            case R.id.img_system_info:
                startActivity(new Intent(MobileToolsActivity.this,DeviceInfoActivity1.class));

                break;

            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * setCancelable(false) means only Yes or No can close this dialog, not back or an outside tap.
     * The transparent window background lets the dialog_exit1 layout supply its own shape.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(MobileToolsActivity.this);
        dialog.setContentView(R.layout.dialog_exit1);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button yesButton = dialog.findViewById(R.id.btnYes);
        Button noButton = dialog.findViewById(R.id.btnNo);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the next screen starts, so it is not left over
                // this activity.
                dialog.dismiss();
                openAudioManager();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * From API 23, AudioManagerActivity opens only once the write-settings permission is held.
     * Without it, the user is sent to that permission's settings page. Because startActivity is
     * used rather than a request for a result, nothing reopens the audio screen afterwards, and
     * the user must tap the tile again.
     */
    public void openAudioManager() {
        // here is check if current SDK activity on Marshmallow or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(MobileToolsActivity.this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } else {
                startActivity(new Intent(MobileToolsActivity.this, AudioManagerActivity.class));
            }
        } else {
            startActivity(new Intent(MobileToolsActivity.this, AudioManagerActivity.class));
        }
    }

    /**
     * Back from the key and from btn_back (through onClick) both reach AppUtils.handleBackPressed.
     */
    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(MobileToolsActivity.this);
    }

    /**
     * Empty override; pointer-capture changes have no effect here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

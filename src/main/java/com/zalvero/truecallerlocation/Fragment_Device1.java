/*
 * Inflates the layout and fills its text views once, from the android.os.Build constants and the
 * resources' DisplayMetrics; nothing updates them afterwards.
 */
package com.zalvero.truecallerlocation;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvero.callerinfoblock.R;

/**
 * The device: model, manufacturer, brand, board, hardware, screen size and density.
 */
public class Fragment_Device1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_device1, container, false);
        // widthPixels and heightPixels follow the current orientation, so a screen reading 1080 x
        // 2400 px in portrait reads 2400 x 1080 px after rotating.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ((TextView) v.findViewById(R.id.txt_model)).setText(Build.MODEL);
        ((TextView) v.findViewById(R.id.txt_manufacturer)).setText(Build.MANUFACTURER);
        ((TextView) v.findViewById(R.id.txt_brand)).setText(Build.BRAND);
        ((TextView) v.findViewById(R.id.txt_board)).setText(Build.BOARD);
        ((TextView) v.findViewById(R.id.txt_hardware)).setText(Build.HARDWARE);
        ((TextView) v.findViewById(R.id.txt_screen_size)).setText(metrics.widthPixels + " x " + metrics.heightPixels + " px");
        ((TextView) v.findViewById(R.id.txt_density)).setText(metrics.densityDpi + " dpi");
        return v;
    }
}

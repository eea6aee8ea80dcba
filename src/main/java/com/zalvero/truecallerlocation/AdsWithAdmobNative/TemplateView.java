/*
 * A FrameLayout holding one centred TextView that fills it. setStyles colours the background and
 * the text from a NativeTemplateStyle, and setNativeAd puts the ad's headline into that text view;
 * the two setters touch different properties, so they may be called in either order.
 */
package com.zalvero.truecallerlocation.AdsWithAdmobNative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AdmobNativeAd;
import unnamed.NativeTemplateStyle;

/**
 * Shows a loaded AdMob native ad's headline in the colours of its NativeTemplateStyle.
 */
public class TemplateView extends FrameLayout {

    public TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        headlineView.setGravity(Gravity.CENTER);
        // MATCH_PARENT both ways, together with centre gravity, keeps the headline in the middle
        // of the whole view.
        addView(headlineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackgroundColor(styles.backgroundColor);
        headlineView.setTextColor(styles.textColor);
    }

    public void setNativeAd(AdmobNativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
    }
}

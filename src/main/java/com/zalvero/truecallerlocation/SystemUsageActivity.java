/*
 * Shows system usage as two tabs in the framcontainer area. The first tab's fragment is shown at
 * start. The system1 and system2 buttons each swap in their fragment, colour themselves as
 * selected and turn the other button grey. A native banner is loaded into MainContainer with
 * img_square passed to the helper. The status bar is hidden, and both back paths end in the exit
 * dialog.
 */
package com.zalvero.truecallerlocation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvero.callerinfoblock.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.SystemUsageFirstFragment;
import unnamed.SystemUsageSecondFragment;
import androidx.fragment.app.FragmentTransaction;

public class SystemUsageActivity extends BaseActivity {
    public FrameLayout mainContainer;
    public Button firstSystemButton,secondSystemButton;
    public ImageView squareImage;

    @Override
    public void onBackPressed() {

        AppUtils.showExitDialog(SystemUsageActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usage);
        AppUtils.setupWindow(SystemUsageActivity.this);
        AppUtils.hideStatusBar(SystemUsageActivity.this);

        mainContainer = findViewById(R.id.MainContainer);

        squareImage = findViewById(R.id.img_square);

        NativeAdHelper.loadNativeBannerAdHidingIcon(SystemUsageActivity.this, mainContainer,squareImage);
        FrameLayout fc=(FrameLayout)findViewById(R.id.framcontainer);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SystemUsageActivity.this.onBackPressed();

            }
        });

        firstSystemButton=findViewById(R.id.system1);
        secondSystemButton=findViewById(R.id.system2);


            // The first fragment is placed without touching button backgrounds, so both buttons
            // keep their layout look until one is tapped.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.framcontainer,  new SystemUsageFirstFragment());

            transaction.commit();

            // Each tap replaces the fragment with a new instance, so its state is discarded even
            // when the already shown tab is tapped again. Nothing is added to the back stack, so
            // back never steps between tabs.
            firstSystemButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {

                    // setBackgroundColor replaces the whole background drawable, so the selected
                    // button shows a flat colour while the other gets the rounded grey drawable.
                    firstSystemButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                    transaction.replace(R.id.framcontainer,  new SystemUsageFirstFragment());

                    transaction.commit();
                    secondSystemButton.setBackgroundResource(R.drawable.rounded_grey);

                }
            });

            secondSystemButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    // This mirrors the first button's handler with the roles swapped, so exactly
                    // one button looks selected after any tap.
                    secondSystemButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                    transaction.replace(R.id.framcontainer,  new SystemUsageSecondFragment());

                    transaction.commit();
                    firstSystemButton.setBackgroundResource(R.drawable.rounded_grey);

                }
            });


    }
}

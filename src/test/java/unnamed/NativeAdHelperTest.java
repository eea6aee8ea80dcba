package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.DashboardActivity;
import com.zalvero.truecallerlocation.Exit.SkipActivity;
import com.zalvero.truecallerlocation.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NativeAdHelperTest {

    @Before
    public void reset() {
        AppDataStore.crossPlatformList.clear();
        AppDataStore.allHotLinkList.clear();
        AppDataStore.accountWiseList.clear();
        NativeAdHelper.adState = -1;
        NativeAdHelper.nativeAd = null;
        NativeAdHelper.loadedAd = null;
    }

    /**
     * Builds a promoted app whose image URIs point at files that do not exist; its description is
     * About followed by the name, which one test reads back.
     */
    private static AppData app(String name, String packageName) {
        AppData data = new AppData();
        data.setAppName(name);
        data.setPackageName(packageName);
        data.setShortDescription("About " + name);
        data.setIcon("file:///nonexistent/icon.png");
        data.setLogo("file:///nonexistent/logo.png");
        data.setPromoBanner("file:///nonexistent/banner.png");
        return data;
    }

    private static DashboardActivity dashboard() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Both networks answer "no fill" on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String shownName(View container) {
        return ((TextView) container.findViewById(R.id.AddAppName)).getText().toString();
    }

    private static Intent clickAndGetIntent(DashboardActivity activity, View button) {
        // Drains the activities started earlier, such as during setup, so the intent returned is
        // the one from the click, or null if the click starts nothing.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        button.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dashboardPlacementShowsPromotedAppAndKeepsItOnNoFill() {
        AppDataStore.crossPlatformList.add(app("Promo One", "com.example.promo"));

        DashboardActivity activity = dashboard();

        FrameLayout container = activity.findViewById(R.id.MainContainer);
        // The container holds exactly one view, the promoted app's.
        assertEquals(1, container.getChildCount());
        assertEquals("Promo One", shownName(container));
        assertEquals("About Promo One", ((TextView) container.findViewById(R.id.txtMessage)).getText().toString());
        // The square icon stays visible after the no-fill answer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_square).getVisibility());
    }

    @Test
    public void dashboardPlacementShowsOwnAppWhenListsAreEmpty() {
        DashboardActivity activity = dashboard();

        FrameLayout container = activity.findViewById(R.id.MainContainer);
        assertEquals(1, container.getChildCount());
        // With every list empty, the name from R.string.app_name is shown.
        assertEquals(activity.getString(R.string.app_name), shownName(container));
    }

    @Test
    public void preloadEndsInStateThreeAndExitDialogShowsSelfPromotion() {
        AppDataStore.accountWiseList.add(app("Promo Three", "com.example.three"));
        DashboardActivity activity = dashboard();
        // adState reads 3 once the dashboard has been set up and idled.
        assertEquals(3, NativeAdHelper.adState);

        // Back on the dashboard shows an exit dialog whose container holds the app from
        // accountWiseList, the only list that is filled.
        activity.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Promo Three", shownName(dialog.findViewById(R.id.MainContainer)));
    }

    @Test
    public void splashFailedInterstitialLeadsToSkipActivity() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Nothing starts at once, because the interstitial load waits on the main looper's clock.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // loadInterstitialAd runs 4 s after onCreate; the interstitial then answers "no fill".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting SkipActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashClosedByBackOpensNothingLater() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before the 4 s delay, so moving the clock past it must not start
        // SkipActivity.
        activity.onBackPressed();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachPromotedViewOpensTheAppItShowsAfterLaterInflates() {
        DashboardActivity activity = dashboard();
        // Entry 0 of crossPlatformList is replaced between create calls, so each view sees a
        // different app.
        NativeAdInflater inflater = new NativeAdInflater();
        AppDataStore.crossPlatformList.add(app("Promo One", "com.example.one"));
        View large = inflater.createLargeView(activity);
        AppDataStore.crossPlatformList.set(0, app("Promo Two", "com.example.two"));
        View small = inflater.createSmallView(activity);
        AppDataStore.crossPlatformList.set(0, app("Promo Three", "com.example.three"));
        // The third view is never clicked; it replaces entry 0 once more, so the first two views
        // must keep their own packages.
        inflater.createLargeView(activity);

        // Each click opens the app that was at entry 0 when its view was made, not the current
        // entry.
        assertEquals("market://details?id=com.example.one",
                clickAndGetIntent(activity, large.findViewById(R.id.btn_install_now)).getDataString());
        assertEquals("market://details?id=com.example.two",
                clickAndGetIntent(activity, small.findViewById(R.id.cta)).getDataString());
    }

    @Test
    public void promotedAppButtonOpensThatAppsPage() {
        AppDataStore.crossPlatformList.add(app("Promo One", "com.example.promo"));
        DashboardActivity activity = dashboard();

        FrameLayout container = activity.findViewById(R.id.MainContainer);
        Intent intent = clickAndGetIntent(activity, container.findViewById(R.id.btn_install_now));

        // The click sends an ACTION_VIEW intent for the promoted package's market details Uri.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.promo", intent.getDataString());
    }

    @Test
    public void firstNonEmptyListIsPromoted() {
        // crossPlatformList stays empty here; of the two filled lists, allHotLinkList is the one
        // promoted.
        AppDataStore.allHotLinkList.add(app("Hot Link", "com.example.hot"));
        AppDataStore.accountWiseList.add(app("Account Wise", "com.example.account"));
        DashboardActivity activity = dashboard();

        FrameLayout container = new FrameLayout(activity);
        // A fresh container keeps the dashboard's own placement out of the result, and idling lets
        // the no-fill answer run.
        NativeAdHelper.loadNativeBannerAd(activity, container);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Hot Link", shownName(container));
    }

    @Test
    public void ownAppButtonOpensThisAppsStorePage() {
        DashboardActivity activity = dashboard();

        FrameLayout container = activity.findViewById(R.id.MainContainer);
        Intent intent = clickAndGetIntent(activity, container.findViewById(R.id.btn_install_now));

        // With no promoted apps, the button targets this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void templatePlacementShowsItsIconAgainOnNoFill() {
        DashboardActivity activity = dashboard();
        FrameLayout container = activity.findViewById(R.id.MainContainer);
        ImageView square = activity.findViewById(R.id.img_square);

        // The icon is hidden while the template ad loads.
        NativeAdHelper.loadTemplateAdHidingIcon(activity, container, square);
        assertEquals(View.GONE, square.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        // After the no-fill answer the icon shows again and the container falls back to this app.
        assertEquals(View.VISIBLE, square.getVisibility());
        assertEquals(activity.getString(R.string.app_name), shownName(container));
    }
}

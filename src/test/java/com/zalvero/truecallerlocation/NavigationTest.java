/*
 * Checks where the dashboard and menu screens lead: each tap is matched with the activity it
 * starts, and the back and exit dialogs with whether the screen finishes. open clears what
 * creation started, so started reads only what a tap caused. checkMenu walks a menu's tile and
 * target pairs and ends with the back button. The last test drives AppUtils' interstitial listener
 * by hand to check that a loaded ad delays opening a screen or closing one until the ad is closed,
 * and that a listener left over from a replaced ad is ignored.
 */
package com.zalvero.truecallerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.Exit.BeforeExitActivity;
import com.zalvero.truecallerlocation.codes.GpsMobileTrakerActivity;
import com.zalvero.truecallerlocation.codes.IsdCodeActivity;
import com.zalvero.truecallerlocation.codes.MobileTrakerActivity;
import com.zalvero.truecallerlocation.codes.StdCodeActivity;
import com.zalvero.truecallerlocation.mobiletools.DeviceInfoActivity;
import com.zalvero.truecallerlocation.mobiletools.DeviceInfoActivity1;
import com.zalvero.truecallerlocation.mobiletools.MobileToolsActivity;
import com.zalvero.truecallerlocation.newmodule.MapMainActivity;
import com.zalvero.truecallerlocation.newmodule.RechargePlaneActivity;
import com.zalvero.truecallerlocation.newmodule.ussd.SelectUSSDCodeActivity;
import com.zalvero.truecallerlocation.recharge.RechargeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import unnamed.AppDataStore;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void reset() {
        // The promoted-app lists and the interstitial fields are static, so they are reset so that
        // an exit screen or an ad from another test cannot change where a tap leads.
        AppDataStore.crossPlatformList.clear();
        AppDataStore.allHotLinkList.clear();
        AppDataStore.accountWiseList.clear();
        AppUtils.interstitialAd = null;
        AppUtils.interstitialLoaded = false;
        AppUtils.afterInterstitial = null;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops what onCreate started, such as the dashboard's permission requests.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Returns the class name of the next started activity, or null when nothing was started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Acts on the most recent dialog and requires it to be open before the click and closed after.
     */
    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Clicks each tile (id, target, id, target...), then back, which finishes the screen. */
    private static void checkMenu(Class<? extends Activity> cls, Object... tiles) {
        // The pairs are read two at a time, so a list of odd length would fail when reading its
        // missing target.
        Activity activity = open(cls);
        for (int i = 0; i < tiles.length; i += 2) {
            click(activity, (Integer) tiles[i]);
            assertEquals(((Class<?>) tiles[i + 1]).getName(), started(activity));
            // Opening a sub-screen must not finish the menu; only back does.
            assertFalse(activity.isFinishing());
        }
        click(activity, R.id.btn_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dashboardTilesOpenTheirScreens() {
        DashboardActivity dashboard = open(DashboardActivity.class);
        click(dashboard, R.id.img_start);
        assertEquals(LocationTrackerActivity.class.getName(), started(dashboard));

        // Share goes through a chooser whose wrapped SEND intent carries a store link for this
        // app.
        click(dashboard, R.id.img_share);
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + dashboard.getPackageName()));

        // More leads to the before-exit screen and closes the dashboard.
        assertFalse(dashboard.isFinishing());
        click(dashboard, R.id.llMore);
        assertEquals(BeforeExitActivity.class.getName(), started(dashboard));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void dashboardAsksForAllItsPermissionsInTheOneRequestThatCounts() {
        DashboardActivity dashboard = open(DashboardActivity.class);
        // Only the last permission request is recorded, so both permissions must appear in that
        // one request.
        List<String> asked = Arrays.asList(shadowOf(dashboard).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_CONTACTS));
        assertTrue(asked.contains(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    @Test
    public void rateOpensTheMarketPageElseTheWebPage() {
        DashboardActivity dashboard = open(DashboardActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, an intent that nothing resolves fails when started, so at first
        // only the web intent, given a browser, can open.
        shadowOf(app).checkActivities(true);
        String pkg = app.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, resolveInfo("browser"));

        click(dashboard, R.id.img_rate);
        // With no store app registered the click must fall back to the web page.
        assertEquals(web.getData(), shadowOf(dashboard).getNextStartedActivity().getData());

        // Once the market intent resolves, the same click opens the market page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, resolveInfo("store"));
        click(dashboard, R.id.img_rate);
        assertEquals(market.getData(), shadowOf(dashboard).getNextStartedActivity().getData());
        // Null here shows the click started only the market page and not the web page as well.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    /**
     * Makes a resolve entry with an activity name built from the given package, enough for the
     * package manager to treat an intent as handled.
     */
    private static ResolveInfo resolveInfo(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        return info;
    }

    @Test
    public void dashboardBackDialogYesOpensBeforeExitAndNoStays() {
        DashboardActivity dashboard = open(DashboardActivity.class);
        // Back shows a dialog: No leaves the dashboard open with nothing started, Yes opens the
        // before-exit screen and finishes.
        dashboard.onBackPressed();
        clickInDialog(R.id.btnNo);
        assertNull(started(dashboard));
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        clickInDialog(R.id.btnYes);
        assertEquals(BeforeExitActivity.class.getName(), started(dashboard));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void menuTilesOpenTheirScreensAndBackFinishes() {
        // img_search_user, img_loc_info and img_bank_service go through openActivity with "false".
        checkMenu(LocationTrackerActivity.class,
                R.id.img_Recharge, RechargePlaneActivity.class,
                R.id.img_search_user, GpsMobileTrakerActivity.class,
                R.id.img_loc_info, LocationDetailActivity.class,
                R.id.img_arnd_place, MapMainActivity.class,
                R.id.img_bank_service, BankingServiceActivity.class,
                R.id.img_mobile_tools, MobileToolsActivity.class);
        // This menu reuses the audio, device and system tile ids for different targets.
        checkMenu(GpsMobileTrakerActivity.class,
                R.id.img_audio_manger, LocationDetailActivity.class,
                R.id.img_device_info, MobileTrakerActivity.class,
                R.id.img_system_info, MapMainActivity.class);
        checkMenu(MobileTrakerActivity.class,
                R.id.img_audio_manger, StdCodeActivity.class,
                R.id.img_device_info, SearchUserActivity.class,
                R.id.img_system_info, IsdCodeActivity.class);
        checkMenu(RechargePlaneActivity.class,
                R.id.img_device_info, RechargeDetailActivity.class,
                R.id.img_audio_manger, SelectUSSDCodeActivity.class,
                R.id.img_system_info, SimInfoActivity.class);
        // The audio tile is left out here because it asks first; it has its own test below.
        checkMenu(MobileToolsActivity.class,
                R.id.img_device_info, DeviceInfoActivity.class,
                R.id.img_system_info, DeviceInfoActivity1.class);
    }

    @Test
    public void mobileToolsAudioTileAsksFirst() {
        MobileToolsActivity tools = open(MobileToolsActivity.class);
        click(tools, R.id.img_audio_manger);
        // Answering no must start nothing.
        clickInDialog(R.id.btnNo);
        assertNull(started(tools));

        click(tools, R.id.img_audio_manger);
        clickInDialog(R.id.btnYes);
        // Robolectric lets the app write settings, so the audio manager opens at once.
        assertEquals(AudioManagerActivity.class.getName(), started(tools));
    }

    @Test
    public void simInfoExitDialogYesFinishesAndNoStays() {
        SimInfoActivity sim = open(SimInfoActivity.class);
        // Back on the SIM screen shows a dialog instead of closing at once.
        sim.onBackPressed();
        clickInDialog(R.id.btnNo);
        assertFalse(sim.isFinishing());

        sim.onBackPressed();
        clickInDialog(R.id.btnYes);
        assertTrue(sim.isFinishing());
    }

    @Test
    public void loadedInterstitialIsShownBeforeMovingOn() {
        LocationTrackerActivity menu = open(LocationTrackerActivity.class);
        // open created an interstitial ad; reporting it loaded makes the next navigation wait for
        // it.
        AppUtils.interstitialAd.listener.onAdLoaded();
        // While the ad is loaded the target is not started and the menu stays open.
        AppUtils.openActivity(menu, MapMainActivity.class, "True");
        assertNull(started(menu));
        assertFalse(menu.isFinishing());

        // Closing the ad carries out the pending navigation: the map screen starts and the menu
        // finishes.
        AppUtils.interstitialAd.listener.onAdClosed();
        assertEquals(MapMainActivity.class.getName(), started(menu));
        assertTrue(menu.isFinishing());

        // A load answered by an ad that a later initialize replaced is not waited for.
        InterstitialAd replaced = AppUtils.interstitialAd;
        LocationTrackerActivity other = open(LocationTrackerActivity.class);
        // The old ad's load arrives after a new screen replaced it, so back finishes the screen at
        // once without waiting.
        replaced.listener.onAdLoaded();
        AppUtils.handleBackPressed(other);
        assertTrue(other.isFinishing());

        LocationTrackerActivity last = open(LocationTrackerActivity.class);
        // A load from the current ad makes back wait; the screen finishes only when that ad is
        // closed.
        AppUtils.interstitialAd.listener.onAdLoaded();
        AppUtils.handleBackPressed(last);
        assertFalse(last.isFinishing());
        AppUtils.interstitialAd.listener.onAdClosed();
        assertTrue(last.isFinishing());
    }
}

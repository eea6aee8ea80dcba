/*
 * Checks how lists of promoted apps are fetched and displayed: a download service fills the three
 * static lists in AppDataStore from a local MoreAppsServer, and the skip and before-exit screens
 * show them in a grid. setUp puts empty lists in place, so each test decides what the screens can
 * show, and tearDown clears the system property and stops any server. startService creates the
 * service and alternates between draining the main looper and sleeping until the service stops
 * itself or its request ends. The last test calls AppDataStore.openApp directly to check that a
 * package with a launcher activity is launched and that any other falls back to the web store
 * page.
 */
package com.zalvero.truecallerlocation.Exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.DashboardActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppData;
import unnamed.AppDataStore;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {

    /**
     * Set only by the tests that need network answers; tearDown stops it when present.
     */
    MoreAppsServer server;

    @Before
    public void setUp() {
        // The lists are static, so fresh empty ones are put in place before each test instead of
        // keeping entries from earlier tests.
        AppDataStore.crossPlatformList = new ArrayList<>();
        AppDataStore.allHotLinkList = new ArrayList<>();
        AppDataStore.accountWiseList = new ArrayList<>();
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so the URL is removed so that no later
        // test sees it.
        System.clearProperty("moreapps.url");
        if (server != null) server.stop();
    }

    /**
     * Builds a promoted app with fixed icon and logo names; only the name and package vary between
     * tests.
     */
    static AppData app(String name, String packageName) {
        AppData app = new AppData();
        app.setAppName(name);
        app.setPackageName(packageName);
        app.setIcon("icon.png");
        app.setLogo("logo.png");
        return app;
    }

    /**
     * Reduces a list to its package names so a whole list can be compared as one string.
     */
    static ArrayList<String> packages(ArrayList<AppData> list) {
        ArrayList<String> names = new ArrayList<>();
        for (AppData app : list) names.add(app.getPackageName());
        return names;
    }

    /** Starts the service as SplashActivity does and runs the main looper until it stops itself (or, for an error, until the request ends). */
    MoreAppDownloadService startService(String url, boolean untilStopped) throws Exception {
        // The URL to request is put in the moreapps.url system property before the service is
        // created.
        System.setProperty("moreapps.url", url);
        MoreAppDownloadService service = Robolectric.buildService(MoreAppDownloadService.class).create().get();
        AtomicBoolean finished = new AtomicBoolean();
        // Marks when the request ends, whether it succeeded or failed, so an error answer that
        // never stops the service still ends the wait.
        service.requestQueue.addRequestFinishedListener(request -> finished.set(true));
        // At most 200 rounds of 50 ms, about ten seconds; the loop leaves early once the service
        // stops itself, or, when untilStopped is false, once the request has finished.
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf() && (untilStopped || !finished.get()); i++) {
            // The answer comes back off the main thread, so the loop sleeps to let it arrive and
            // idles the main looper to run the callbacks posted to it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs anything the final round posted before the assertions read the lists.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the request ended", finished.get());
        return service;
    }

    @Test
    public void serviceFillsTheThreeListsFromTheServerLeavingOutTheAskingAppAndStops() throws Exception {
        server = new MoreAppsServer().start();
        // The package handed to server.url is the asking app; the expected hot-link list holds one
        // other package and not this one.
        MoreAppDownloadService service = startService(server.url("com.example.demoapps.compass"), true);

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(3, AppDataStore.crossPlatformList.size());
        assertEquals("[com.example.demoapps.speedtest]", packages(AppDataStore.allHotLinkList).toString());
        assertEquals(3, AppDataStore.accountWiseList.size());
        AppData first = AppDataStore.crossPlatformList.get(0);
        assertEquals("Demo Flashlight", first.getAppName());
        assertEquals("com.example.demoapps.flashlight", first.getPackageName());
        // Image names from the server come back as full URLs built on the server's base URL.
        assertEquals(server.baseUrl() + "/img/flashlight_icon.png", first.getIcon());
        assertEquals("Bright torch with one tap and an SOS blink mode.", first.getShortDescription());
    }

    @Test
    public void anErrorAnswerLeavesTheListsEmptyAndStopsTheService() throws Exception {
        server = new MoreAppsServer().start();
        // A path the server does not serve yields an error answer; untilStopped is false because
        // the service may stop only after the request has ended.
        MoreAppDownloadService service = startService(server.baseUrl() + "/sdk/missing.php?PackageName=x", false);

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(AppDataStore.crossPlatformList.isEmpty());
        assertTrue(AppDataStore.allHotLinkList.isEmpty());
        assertTrue(AppDataStore.accountWiseList.isEmpty());
    }

    /**
     * Drains the looper, then measures and lays out the grid at 1080 by 1920; without a size the
     * RecyclerView lays out no item views, and findViewHolderForAdapterPosition would find none.
     */
    static RecyclerView grid(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_Trending);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void skipShowsTheGridWhoseTileOpensTheStorePageAndSkipOpensTheDashboard() {
        AppDataStore.crossPlatformList.add(app("Demo Flashlight", "com.example.demoapps.flashlight"));
        AppDataStore.allHotLinkList.add(app("Demo Compass", "com.example.demoapps.compass"));
        AppDataStore.accountWiseList.add(app("Demo Sim Info", "com.example.demoapps.siminfo"));
        SkipActivity activity = Robolectric.buildActivity(SkipActivity.class).setup().get();

        RecyclerView grid = grid(activity);
        // One app in each list gives three tiles; position 1 is the hot-link app because of the
        // order noted below.
        assertEquals(3, grid.getAdapter().getItemCount());
        // cross-platform apps come first, then hot links, then the account-wise apps
        View tile = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Demo Compass", ((TextView) tile.findViewById(R.id.txtAppName)).getText().toString());

        // Tapping a tile must open the store page for that tile's package with ACTION_VIEW.
        tile.findViewById(R.id.LL_Main).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.demoapps.compass", store.getDataString());

        // Skip must open the dashboard and finish this screen.
        activity.findViewById(R.id.txtSkip).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipWithNoPromotedAppsGoesStraightToTheDashboard() {
        // With all three lists empty the screen shows nothing and moves on to the dashboard during
        // creation.
        SkipActivity activity = Robolectric.buildActivity(SkipActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void beforeExitShowsTheGridAndSkipClosesTheApp() {
        // One app in any of the lists is enough for the grid to show, and the screen must stay
        // open.
        AppDataStore.accountWiseList.add(app("Demo Battery Info", "com.example.demoapps.batteryinfo"));
        BeforeExitActivity activity = Robolectric.buildActivity(BeforeExitActivity.class).setup().get();

        RecyclerView grid = grid(activity);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());

        // Here skip only finishes the screen and starts nothing, which ends the app.
        activity.findViewById(R.id.txtSkip).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void beforeExitWithNoPromotedAppsClosesTheAppAtOnce() {
        // With nothing to promote the screen finishes during creation and starts no other
        // activity.
        BeforeExitActivity activity = Robolectric.buildActivity(BeforeExitActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openAppLaunchesAnInstalledAppElseFallsBackToTheWebStorePage() {
        Application application = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering an activity with a MAIN/LAUNCHER filter makes the package look installed and
        // launchable.
        ComponentName launcher = new ComponentName("com.example.demoapps.qrscanner", "com.example.demoapps.qrscanner.Main");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        AppDataStore.openApp(activity, "com.example.demoapps.qrscanner");
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());

        // no store app installed: market: is not handled, so the web page opens
        shadowOf(application).checkActivities(true);
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.browser", "com.android.browser.Browser"));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.android.browser", "com.android.browser.Browser"), web);

        AppDataStore.openApp(activity, "com.example.demoapps.flashlight");
        assertEquals("http://play.google.com/store/apps/details?id=com.example.demoapps.flashlight",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

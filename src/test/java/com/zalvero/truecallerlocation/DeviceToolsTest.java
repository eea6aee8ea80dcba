/*
 * Runs the device-information, system-usage, SIM and audio screens under Robolectric and checks
 * the text they show against values fed into the framework shadows. Each screen is built through
 * open, which creates and resumes the activity and then drains the main looper. Tab switches go
 * through click, which drains the looper again so fragment changes are applied before the
 * container is read back with shown. The audio test turns the write-settings app op off and then
 * on, so the same dialog answer leads first to the system settings page and then to the volume
 * screen.
 */
package com.zalvero.truecallerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.mobiletools.MobileToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.AppUtils;
import unnamed.SimInfoFragment;
import unnamed.SystemInfoFragment;
import unnamed.SystemUsageFirstFragment;
import unnamed.SystemUsageSecondFragment;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {

    /**
     * The Robolectric application, fetched again before every test; system services and permission
     * grants are set up through it.
     */
    private Application app;

    /**
     * AppUtils keeps interstitial state in static fields, which outlive a single test, so every
     * test starts with no ad, nothing loaded and no pending follow-up action.
     */
    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.interstitialAd = null;
        AppUtils.interstitialLoaded = false;
        AppUtils.afterInterstitial = null;
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs work posted during creation, so views and fragments are ready before
     * anything is asserted.
     */
    private static <T extends FragmentActivity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns whatever fragment currently sits in the container, or null; callers check its type
     * to see which tab is showing.
     */
    private static Object shown(FragmentActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The idle after the click lets fragment transactions and other work posted by the click
     * handler finish before the caller inspects the screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabbedDeviceScreensShowDeviceFirstAndSwitchToSystem() {
        // Color value the selected tab button is expected to take as its background.
        int primary = app.getResources().getColor(R.color.colorPrimary);
        // The root-package screen and the mobiletools screen of the same name must behave the same
        // way, so both run through an identical sequence.
        for (Class<? extends FragmentActivity> cls : java.util.Arrays.asList(
                DeviceInfoActivity.class, com.zalvero.truecallerlocation.mobiletools.DeviceInfoActivity.class)) {
            FragmentActivity activity = open(cls);
            assertTrue(shown(activity, R.id.framcontainer) instanceof Fragment_Device1);
            assertEquals(Build.MODEL, text(activity, R.id.txt_model));
            assertEquals(Build.MANUFACTURER, text(activity, R.id.txt_manufacturer));

            // The listeners set last in onCreate are the ones that run: colorPrimary and rounded_grey.
            click(activity, R.id.btn_dinfo2);
            // After the switch the container holds the system fragment, whose API-level field must
            // match the running SDK.
            assertTrue(shown(activity, R.id.framcontainer) instanceof SystemInfoFragment);
            assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(activity, R.id.txt_api_level));
            // The selected tab's background is a plain ColorDrawable, so its color can be compared
            // directly with colorPrimary.
            assertEquals(primary, ((ColorDrawable) activity.findViewById(R.id.btn_dinfo2).getBackground()).getColor());
            // The tab that is not selected must have been given a drawable created from the
            // rounded_grey resource.
            assertEquals(R.drawable.rounded_grey,
                    shadowOf(activity.findViewById(R.id.btn_dinfo1).getBackground()).getCreatedFromResId());

            click(activity, R.id.btn_dinfo1);
            assertTrue(shown(activity, R.id.framcontainer) instanceof Fragment_Device1);
            // A count of one after switching back shows the tab replaces the fragment in the
            // container instead of stacking a new one on top.
            assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

            // The back button must finish the activity.
            click(activity, R.id.btn_back);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void singleFragmentScreensShowTheirFragment() {
        // The newmodule screen holds only the device fragment, so the brand field is read without
        // switching tabs.
        FragmentActivity device = open(com.zalvero.truecallerlocation.newmodule.DeviceInfoActivity.class);
        assertTrue(shown(device, R.id.framcontainer) instanceof Fragment_Device1);
        assertEquals(Build.BRAND, text(device, R.id.txt_brand));

        // Both screens with the 1 suffix start directly on the system fragment and close through
        // their back button.
        for (Class<? extends FragmentActivity> cls : java.util.Arrays.asList(
                com.zalvero.truecallerlocation.newmodule.DeviceInfoActivity1.class,
                com.zalvero.truecallerlocation.mobiletools.DeviceInfoActivity1.class)) {
            FragmentActivity activity = open(cls);
            assertTrue(shown(activity, R.id.framcontainer) instanceof SystemInfoFragment);
            assertEquals(Build.VERSION.RELEASE, text(activity, R.id.txt_android_version));
            click(activity, R.id.btn_back);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void systemUsageTabsShowMemoryThenStorage() {
        // Worked example: total 4,000,000,000 minus available 1,500,000,000 gives the
        // 2,500,000,000 bytes expected in the used-RAM field.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 1_500_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 1000 blocks, 250 of them available to the app.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);

        SystemUsageActivity activity = open(SystemUsageActivity.class);
        assertTrue(shown(activity, R.id.framcontainer) instanceof SystemUsageFirstFragment);
        // Expected strings are produced by the same Formatter call with the activity as context,
        // so unit and locale formatting match what the screen does.
        assertEquals(Formatter.formatFileSize(activity, 4_000_000_000L), text(activity, R.id.txt_ram_total));
        assertEquals(Formatter.formatFileSize(activity, 2_500_000_000L), text(activity, R.id.txt_ram_used));

        // The second tab must swap in the storage fragment; the first tab brings back the memory
        // fragment.
        click(activity, R.id.system2);
        assertTrue(shown(activity, R.id.framcontainer) instanceof SystemUsageSecondFragment);
        long block = ShadowStatFs.BLOCK_SIZE;
        assertEquals(Formatter.formatFileSize(activity, 1000 * block), text(activity, R.id.txt_storage_total));
        assertEquals(Formatter.formatFileSize(activity, 250 * block), text(activity, R.id.txt_storage_free));
        assertEquals(Formatter.formatFileSize(activity, 750 * block), text(activity, R.id.txt_storage_used));

        click(activity, R.id.system1);
        assertTrue(shown(activity, R.id.framcontainer) instanceof SystemUsageFirstFragment);
    }

    @Test
    public void simInfoShowsTelephonyValuesAndNetworkTypeOnlyWithPhoneStatePermission() {
        // Every SIM and network value is set on the shadow before the activity opens, because the
        // fragment reads them while it is being created.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperatorName("Airtel");
        shadowOf(telephony).setSimCountryIso("in");
        shadowOf(telephony).setNetworkOperatorName("Jio");
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);

        SimInfoActivity activity = open(SimInfoActivity.class);
        assertTrue(shown(activity, R.id.fl) instanceof SimInfoFragment);
        // SIM_STATE_READY is expected as the word Ready, and the lower-case country code as upper
        // case.
        assertEquals("Ready", text(activity, R.id.txt_sim_state));
        assertEquals("Airtel", text(activity, R.id.txt_sim_operator));
        assertEquals("IN", text(activity, R.id.txt_sim_country));
        assertEquals("Jio", text(activity, R.id.txt_network_operator));
        // PHONE_TYPE_GSM must appear as GSM; operator names pass through unchanged.
        assertEquals("GSM", text(activity, R.id.txt_phone_type));
        // Without READ_PHONE_STATE the network type is not read, so the field falls back to
        // Unknown even though the shadow holds LTE.
        assertEquals("Unknown", text(activity, R.id.txt_network_type));

        // The permission only takes effect for a freshly created screen, so the activity is opened
        // again after granting it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity = open(SimInfoActivity.class);
        assertEquals("4G (LTE)", text(activity, R.id.txt_network_type));
    }

    /**
     * Taps the audio tile, answers yes in the dialog it shows, checks that the dialog closed, and
     * returns the next activity the screen started.
     */
    private Intent answerAudioDialog(MobileToolsActivity activity) {
        click(activity, R.id.img_audio_manger);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void audioDialogLeadsToWriteSettingsOrAudioManagerWhoseSeekBarSetsVolume() {
        // The write-settings page toggles this app op; Robolectric allows it by default.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // With the op set to MODE_ERRORED the app may not write settings, so answering yes must
        // send the user to the system write-settings page for this package.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MobileToolsActivity tools = open(MobileToolsActivity.class);
        Intent settings = answerAudioDialog(tools);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Once the op is allowed, the same answer must open the audio manager screen instead.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Intent audio = answerAudioDialog(tools);
        assertEquals(AudioManagerActivity.class.getName(), audio.getComponent().getClassName());

        // The intent the tools screen started is handed to the new activity so it is created
        // exactly as it would be from that tap.
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class, audio).setup().get();
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The ring seek bar's range must equal the ring stream's maximum volume, and its position
        // the current ring volume.
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        SeekBar ring = activity.findViewById(R.id.seek_ring);
        assertEquals(max, ring.getMax());
        assertEquals(audioManager.getStreamVolume(AudioManager.STREAM_RING), ring.getProgress());
        int music = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // setProgress from code still calls the change listener, with fromUser false, so the ring
        // volume and label follow; the music volume must stay unchanged, showing only the ring
        // stream is touched.
        ring.setProgress(2);
        assertEquals(2, audioManager.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals("2 / " + max, text(activity, R.id.txt_ring));
        assertEquals(music, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}

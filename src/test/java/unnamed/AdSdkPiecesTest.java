/*
 * Checks ad SDK pieces that can run alone: a listener registry and its dispatcher, a keyset loader
 * that reads its keyset from a flag and checks the configured key types, result and lifecycle
 * callbacks, impression routing to web views, reflective signal tasks, consent flag setup and a
 * web view session. Several of these pieces keep static state, so reset() clears the kept handle,
 * the flag, the key types, the catalogues and the registration log before each test. elapsed and
 * volume are public and static because the reflective tasks look them up by this class's name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;


import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.internal.ads.zzaba;
import com.google.android.gms.internal.ads.zzbv$zza;
import com.google.android.gms.internal.ads.zzdse;
import com.google.android.gms.internal.ads.zzdxm;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPiecesTest {
    /**
     * URL-safe, unwrapped base64 of three bytes, so a successful load keeps a keyset whose
     * serialized form is 3 bytes long.
     */
    static final String KEYSET = Base64.encodeToString(new byte[]{1, 2, 3}, Base64.URL_SAFE | Base64.NO_WRAP);

    /**
     * Called by name through ReflectiveTimingTask; with a start of 1000, this return gives the
     * difference of 500 that the test checks.
     */
    public static Long elapsed() {
        return 1500L;
    }

    /**
     * Called through LongValueMethodTask; the two results show which boolean reached it, 7 for
     * true and 3 for false.
     */
    public static Long volume(android.content.Context context, boolean playing) {
        return playing ? 7L : 3L;
    }

    @Before
    public void reset() {
        TinkKeysetLoader.keysetHandle = null;
        // The flag is the loader's only keyset source, so after this a load fails unless a handle
        // is already kept.
        FlagKeys.keysetFlag.value = "";
        TinkConfigRegistry.config.keyTypes.clear();
        KeyManagerRegistry.catalogues.clear();
        KeyManagerRegistry.registered.clear();
    }

    @Test
    public void trackerRegistryRunsTheDispatcherWhileAListenerIsStarted() {
        TrackerRegistry registry = new TrackerRegistry();
        TrackerListener first = new TrackerListener() { };
        TrackerListener second = new TrackerListener() { };
        // Adding the first started listener starts the shared dispatcher.
        registry.addStartedListener(first);
        assertTrue(ListenerDispatcher.getInstance().running);
        registry.addStartedListener(second);
        // Removing one of two listeners leaves the dispatcher running; only removing the last one
        // stops it.
        registry.removeListener(first);
        assertTrue(ListenerDispatcher.getInstance().running);
        registry.removeListener(second);
        assertFalse(ListenerDispatcher.getInstance().running);
    }

    @Test
    public void keysetIsLoadedFromItsFlagOnceAndKept() throws Exception {
        // With no keyset in the flag the load fails and nothing is kept; the Context argument may
        // be null here.
        assertFalse(TinkKeysetLoader.loadKeysetHandle(null));
        FlagKeys.keysetFlag.value = "not base64!";
        // Text that does not decode as base64 also fails.
        assertFalse(TinkKeysetLoader.loadKeysetHandle(null));
        FlagKeys.keysetFlag.value = KEYSET;
        assertTrue(TinkKeysetLoader.loadKeysetHandle(null));
        KeysetHandle kept = TinkKeysetLoader.keysetHandle;
        assertEquals(3, kept.keyset.serialized.length);
        // Once a handle is kept, a later load returns true with that same handle although the flag
        // is now cleared, so the flag is read only until a load succeeds.
        FlagKeys.keysetFlag.value = "";
        assertTrue(TinkKeysetLoader.loadKeysetHandle(null));
        assertSame(kept, TinkKeysetLoader.keysetHandle);
    }

    @Test
    public void keyTypesMissingANameAreRefused() throws Exception {
        FlagKeys.keysetFlag.value = KEYSET;
        // Each entry leaves a different one of the three name arguments empty; the list is cleared
        // for each entry so that only that one key type is checked.
        String[][] broken = {{"", "Aead", "TinkAead"}, {"type.example/Key", "", "TinkAead"}, {"type.example/Key", "Aead", ""}};
        for (String[] names : broken) {
            TinkConfigRegistry.config.keyTypes.clear();
            TinkConfigRegistry.config.keyTypes.add(new zzdxm(names[0], names[1], 0, true, names[2]));
            assertFalse(TinkKeysetLoader.loadKeysetHandle(null));
            // A refused config keeps no handle even though the flag holds a valid keyset, so the
            // key types are checked before a handle is stored.
            assertNull(TinkKeysetLoader.keysetHandle);
        }
    }

    @Test
    public void managersOfAnOutsideCatalogueAreRegistered() throws Exception {
        FlagKeys.keysetFlag.value = KEYSET;
        // The second constructor argument is what the test later finds registered first.
        zzdse<Object> catalogue = new zzdse<>("Aead", "wrapper");
        catalogue.keyManagers.put("type.example/OwnKey", "manager");
        KeyManagerRegistry.catalogues.put("OwnCatalogue", catalogue);
        TinkConfigRegistry.config.keyTypes.add(new zzdxm("type.example/TinkKey", "Aead", 0, true, "TinkAead"));
        TinkConfigRegistry.config.keyTypes.add(new zzdxm("type.example/OwnKey", "Aead", 0, true, "OwnCatalogue"));
        // TinkKey names a catalogue that is not in KeyManagerRegistry.catalogues and adds nothing
        // to the log, while OwnKey's catalogue is found by its name.
        assertTrue(TinkKeysetLoader.loadKeysetHandle(null));
        assertEquals(2, KeyManagerRegistry.registered.size());
        // The catalogue's wrapper is registered before its key manager.
        assertEquals("wrapper", KeyManagerRegistry.registered.get(0));
        assertEquals("manager", KeyManagerRegistry.registered.get(1));
    }

    @Test
    public void resultTaskListenerSetsTheConvertedResultOrTheMappedException() {
        final Result answer = new Result() { };
        // The pending result hands back answer whatever time and unit it is asked with.
        PendingResult<Result> pending = (time, unit) -> answer;
        final Exception failure = new Exception("failed");
        TaskCompletionSource<Object> success = new TaskCompletionSource<>();
        // Status 0 counts as success, so the converter's value becomes the task's result.
        new ResultTaskListener(pending, success, r -> r == answer ? "converted" : null, s -> failure).onComplete(new Status(0));
        assertEquals("converted", success.result);
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        // Status 8 does not count as success, so the mapper's exception is set on the task and no
        // result is.
        new ResultTaskListener(pending, failed, r -> "converted", s -> failure).onComplete(new Status(8));
        assertSame(failure, failed.exception);
        assertNull(failed.result);
    }

    @Test
    public void lifecycleCreateCallbackHandsTheSavedStateToTheDelegate() {
        final List<Bundle> created = new ArrayList<>();
        LifecycleDelegate delegate = created::add;
        Bundle saved = new Bundle();
        // Running the callback hands the delegate the very Bundle that was saved, exactly once.
        new LifecycleCreateCallback(new DeferredLifecycleHelper<>(delegate), saved).a(delegate);
        assertEquals(1, created.size());
        assertSame(saved, created.get(0));
    }

    @Test
    public void impressionGoesToThePrimaryElseTheSecondaryWebViewWhenEnabled() {
        final List<String> sent = new ArrayList<>();
        AdWebView primary = (name, params) -> sent.add("primary " + name);
        AdWebView secondary = (name, params) -> sent.add("secondary " + name);
        View adView = new View(RuntimeEnvironment.getApplication());
        // The cases are: both views with impressions enabled, the primary view missing,
        // impressions turned off by the second argument, and no ad view; only the first two send
        // anything.
        new ImpressionListener(assets(adView, primary, secondary), () -> true).onAdImpression();
        new ImpressionListener(assets(adView, null, secondary), () -> true).onAdImpression();
        new ImpressionListener(assets(adView, primary, secondary), () -> false).onAdImpression();
        new ImpressionListener(assets(null, primary, secondary), () -> true).onAdImpression();
        // Both sends use the event name onSdkImpression, the first to the primary view and the
        // second to the secondary.
        assertEquals("[primary onSdkImpression, secondary onSdkImpression]", sent.toString());
    }

    /**
     * Returns the given views as they are, nulls included, so each case can leave out its own
     * part.
     */
    private static NativeAdAssets assets(final View view, final AdWebView primary, final AdWebView secondary) {
        return new NativeAdAssets() {
            public View getAdView() {
                return view;
            }

            public AdWebView getPrimaryWebView() {
                return primary;
            }

            public AdWebView getSecondaryWebView() {
                return secondary;
            }
        };
    }

    @Test
    public void reflectiveTasksWriteTheInvokedValuesIntoTheBuilder() throws Exception {
        String name = AdSdkPiecesTest.class.getName();
        zzbv$zza.zza timing = new zzbv$zza.zza();
        // With a start of 1000 and elapsed() returning 1500, zzak gets the returned 1500, zzm the
        // difference 500, and zzp the start 1000.
        new ReflectiveTimingTask(new SignalEnvironment(null), name, "elapsed", timing, 1000L, 0, 0).invokeMethod();
        assertEquals(1500L, timing.zzak);
        assertEquals(500L, timing.zzm);
        assertEquals(1000L, timing.zzp);
        zzbv$zza.zza untimed = new zzbv$zza.zza();
        // A start of 0 still records the returned 1500 in zzak, but zzm stays 0 instead of 1500.
        new ReflectiveTimingTask(new SignalEnvironment(null), name, "elapsed", untimed, 0L, 0, 0).invokeMethod();
        assertEquals(1500L, untimed.zzak);
        assertEquals(0L, untimed.zzm);
        zzbv$zza.zza volume = new zzbv$zza.zza();
        // The true given to TaskContext reaches volume's second parameter, so zzah gets 7, not 3.
        new LongValueMethodTask(new TaskContext(RuntimeEnvironment.getApplication(), true), name, "volume", volume, 0, 0).execute();
        assertEquals(7L, volume.zzah);
    }

    @Test
    public void consentFlagsAreRegisteredAndResultCodesMapped() {
        // The call accepts null and fills zzaba.registry with exactly five flags.
        ConsentConfigInit.configure(null);
        assertEquals(Boolean.TRUE, zzaba.registry.get("gads:consent:gmscore:enabled").value);
        assertEquals(10000L, zzaba.registry.get("gads:consent:gmscore:time_out").value);
        assertEquals(5, zzaba.registry.size());
        // ordinalMap holds 1, 2 and 3, in that order.
        assertEquals("[1, 2, 3]", java.util.Arrays.toString(ResultCodeMapping.ordinalMap));
    }

    @Test
    public void omidSessionTurnsJavaScriptOnAndRegistersTheView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // Building the session turns JavaScript on for the view it is given and keeps that same
        // view.
        OmidWebViewSession session = new OmidWebViewSession(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertSame(webView, session.webView);
    }
}

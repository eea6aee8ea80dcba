package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command's launcher (mvn -B -q test -Dtest=AppLauncher): Robolectric hosts the app. It starts the
 * manifest's launcher activity with the more-apps stand-in server running and the app pointed at it, lets the
 * app's timers and callbacks run in real time, starts each service and follows each activity that the app starts,
 * and prints each screen that it reaches. It ends where a screen waits for the user, with what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    final List<Service> services = new ArrayList<>();

    @Test
    public void start() throws Exception {
        MoreAppsServer server = new MoreAppsServer().start();
        System.setProperty("moreapps.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Activity screen = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long quietSince = System.currentTimeMillis();
        // Up to a minute; done once nothing is scheduled or running for two seconds.
        for (int step = 0; step < 1200 && System.currentTimeMillis() - quietSince < 2000; step++) {
            Thread.sleep(50);
            looper.idleFor(Duration.ofMillis(50));
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Service started = (Service) Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1).get();
                services.add(started);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = next.getComponent() == null ? screen : show(next);
                if (next.getComponent() == null) {
                    System.out.println("Leaves the app: " + next);
                }
            }
            if (next != null || service != null || running() || looper.getNextScheduledTaskTime().toMillis() != 0) {
                quietSince = System.currentTimeMillis();
            }
        }
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println(screen.getClass().getSimpleName() + " waits for the user, showing: " + String.join(" | ", texts));
        server.stop();
    }

    boolean running() {
        for (Service service : services) {
            if (!shadowOf(service).isStoppedBySelf()) {
                return true;
            }
        }
        return false;
    }

    Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

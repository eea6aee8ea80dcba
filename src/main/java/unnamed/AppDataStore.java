package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * The promoted-app lists that MoreAppDownloadService fills, shared by the skip, exit and ad views.
 */
public class AppDataStore {

    public static ArrayList<AppData> crossPlatformList = new ArrayList<>();
    public static ArrayList<AppData> allHotLinkList = new ArrayList<>();
    public static ArrayList<AppData> accountWiseList = new ArrayList<>();

    /**
     * Opens the app if it is installed, else its store page: market: first, the web page when no
     * store app handles it.
     */
    public static void openApp(Context context, String packageName) {

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            context.startActivity(launchIntent);
            return;
        }

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

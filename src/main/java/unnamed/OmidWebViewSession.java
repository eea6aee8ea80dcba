/*
 * Turns JavaScript on for the given WebView if it is off, then passes the WebView to the inherited
 * a(WebView). A null WebView skips the settings step but is still passed on.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.iab.omid.library.startapp.publisher.a;

public final class OmidWebViewSession extends a {

    @SuppressLint("SetJavaScriptEnabled")
    public OmidWebViewSession(WebView webView) {
        if (webView != null) {
            final WebSettings settings = webView.getSettings();
            if (!settings.getJavaScriptEnabled()) {
                settings.setJavaScriptEnabled(true);
            }
        }
        a(webView);
    }
}

package unnamed;

import android.graphics.Color;

/**
 * The colours a TemplateView shows its ad in; built by NativeTemplateStyle.a, whose a() builds it.
 */
public class NativeTemplateStyle {

    public int backgroundColor = Color.WHITE;
    public int textColor = Color.BLACK;

    public static class a {

        public NativeTemplateStyle a() {
            return new NativeTemplateStyle();
        }
    }
}

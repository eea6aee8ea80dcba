package unnamed;

import android.graphics.Color;

/**
 * The colours a TemplateView shows its ad in; made by NativeTemplateStyle.Builder's build().
 */
public class NativeTemplateStyle {

    public int backgroundColor = Color.WHITE;
    public int textColor = Color.BLACK;

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}

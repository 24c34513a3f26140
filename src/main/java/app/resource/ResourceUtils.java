/*
 * Static helpers that fetch a drawable or a color through the context's Resources, using the
 * single-argument getters that take no theme.
 */
package app.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }
}

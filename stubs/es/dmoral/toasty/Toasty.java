// Stand-in for Toasty (com.github.GrenderG:Toasty, served only from JitPack): a toast whose view is the message with
// an optional icon on a tinted rounded background, with the members the program calls. Its drawables and colours are
// in src/main/res (package es.dmoral.toasty).
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class Toasty {
    private Toasty() {
    }

    public static Toast info(Context context, CharSequence message) {
        return custom(context, message, AppCompatResources.getDrawable(context, R.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(context, R.color.infoColor), ContextCompat.getColor(context, R.color.defaultTextColor),
                Toast.LENGTH_SHORT, true, true);
    }

    @SuppressWarnings("deprecation")
    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        // When shouldTint is false this stub leaves the layout without a background, whereas
        // Toasty falls back to its default toast frame.
        if (shouldTint) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(tintColor);
            background.setCornerRadius(24 * density);
            layout.setBackground(background);
        }
        if (withIcon && icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            layout.addView(iconView);
        }
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(textColor);
        textView.setPadding(padding / 2, 0, 0, 0);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}

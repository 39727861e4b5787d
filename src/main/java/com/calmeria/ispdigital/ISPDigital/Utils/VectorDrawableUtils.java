/*
 * Loads a drawable resource by id and returns it tinted with the colour of a colour resource. Both
 * resources are read through the given Context.
 */
package com.calmeria.ispdigital.ISPDigital.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class VectorDrawableUtils {

    public static Drawable getDrawable(Context context, int drawableRes, int colorRes) {
        // Mutated, so other users of the same resource keep their colour.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)).mutate();
        // Tinting the wrapped drawable through DrawableCompat works on older platform versions
        // too.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}

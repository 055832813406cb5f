/*
 * Sets the color space that BitmapFactory decodes into through these options. It only writes the
 * field, so it must run before the decode call that reads it.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class PreferredColorSpace {
    public static final void set(BitmapFactory.Options options, ColorSpace colorSpace) {
        // A non-RGB space, or one without transfer parameters, makes decoding throw
        // IllegalArgumentException.
        options.inPreferredColorSpace = colorSpace;
    }
}

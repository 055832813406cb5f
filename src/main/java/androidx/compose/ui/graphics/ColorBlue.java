/*
 * Returns one float component of an android.graphics.Color as stored in the color's own space,
 * without conversion.
 */
package androidx.compose.ui.graphics;

public final class ColorBlue {
    public static final float of(android.graphics.Color color) {
        // In an RGB color space, index 2 is the blue component.
        return color.getComponent(2);
    }
}

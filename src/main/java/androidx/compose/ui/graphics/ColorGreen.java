/*
 * Returns one float component of an android.graphics.Color as stored in the color's own space,
 * without conversion.
 */
package androidx.compose.ui.graphics;

public final class ColorGreen {
    public static final float of(android.graphics.Color color) {
        // In an RGB color space, index 1 is the green component.
        return color.getComponent(1);
    }
}

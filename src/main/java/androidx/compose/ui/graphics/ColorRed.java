/*
 * Returns one float component of an android.graphics.Color as stored in the color's own space,
 * without conversion.
 */
package androidx.compose.ui.graphics;

public final class ColorRed {
    public static final float of(android.graphics.Color color) {
        // In an RGB color space, index 0 is the red component.
        return color.getComponent(0);
    }
}

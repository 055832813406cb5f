/*
 * Returns the alpha of an android.graphics.Color by reading its float component at index 3.
 */
package androidx.compose.ui.graphics;

public final class ColorAlpha {
    public static final float of(android.graphics.Color color) {
        // In three-component models such as RGB, index 3 is alpha.
        return color.getComponent(3);
    }
}

/*
 * Computes a scaled affine value, and draws a line, a vertical step and a close on a path.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class g_2 {
    /**
     * With a=2, b=3, c=1 and scale=0.5, the result is (6+1)*0.5 = 3.5.
     */
    public static final float a(float a, float b, float c, float scale) {
        return ((a * b) + c) * scale;
    }

    public static final void b(PathBuilder builder, float x, float y, float relY) {
        builder.lineTo(x, y);
        builder.verticalLineToRelative(relY);
        builder.close();
    }
}

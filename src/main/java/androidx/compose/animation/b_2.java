/*
 * String builders append numbers, or a boolean and a char, and a path step closes the current
 * subpath before drawing a new line.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class b_2 {
    public static final String a(String prefix, int a, String middle, int b) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).toString();
    }

    public static final String b(StringBuilder builder, boolean flag, char ch) {
        builder.append(flag);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * Closing first ends the earlier subpath, so the move and the new line start a separate one.
     */
    public static final void c(PathBuilder builder, float startX, float startY, float relX, float relY) {
        builder.close();
        builder.moveTo(startX, startY);
        builder.lineToRelative(relX, relY);
    }
}

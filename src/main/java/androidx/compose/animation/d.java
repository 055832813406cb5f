/*
 * Joins strings, runs a content block and then opens one replaceable group, and draws a closed
 * two-segment path from the current point.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.graphics.vector.PathBuilder;

import functional.ContentBlock;

public final class d {
    public static final String a(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static final StringBuilder b(String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(suffix);
        return builder;
    }

    /**
     * The block runs before the group opens, so its output stays outside it; the caller must end
     * the key group.
     */
    public static final void c(int index, ContentBlock block, SkippableUpdater skipper, Composer composer, int key) {
        block.invoke(skipper, composer, index);
        composer.startReplaceableGroup(key);
    }

    /**
     * With the pen at (0, 0), the points (1, 0) and (1, 1) form a closed triangle.
     */
    public static final void d(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineTo(x1, y1);
        builder.lineTo(x2, y2);
        builder.close();
    }
}

/*
 * Creates a color filter that blends one color using the given mode, and sets a render node's X
 * rotation and its clipping to bounds.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;

public final class f {
    public static final BlendModeColorFilter d(int color, android.graphics.BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static final void f(RenderNode node, float rotationX) {
        node.setRotationX(rotationX);
    }

    public static final void g(RenderNode node, boolean clip) {
        node.setClipToBounds(clip);
    }
}

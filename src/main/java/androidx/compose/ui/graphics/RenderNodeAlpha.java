/*
 * Applies an opacity to a RenderNode, which changes how its recorded drawing is composited.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeAlpha {
    public static final void set(RenderNode node, float alpha) {
        // Alpha runs from 0 (transparent) to 1 (opaque).
        node.setAlpha(alpha);
    }
}

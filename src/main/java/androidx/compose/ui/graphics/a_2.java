/*
 * Thin wrappers set a render node's vertical scale and a window-insets builder's system gesture
 * insets, each passing on one argument.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class a_2 {
    public static final void e(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

    public static final void g(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}

/*
 * Creates an empty window-insets builder and an inspection exception, and sets a render node's Y
 * translation and outline clipping.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.WindowInsets;
import android.view.inspector.InspectionCompanion;

public final class c {
    public static final WindowInsets.Builder c() {
        return new WindowInsets.Builder();
    }

    /**
     * The exception is returned, not thrown, so the caller decides whether to throw it.
     */
    public static final InspectionCompanion.UninitializedPropertyMapException e() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static final void f(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    public static final void g(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }
}

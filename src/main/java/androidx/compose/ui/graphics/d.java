/*
 * Creates a render node named "Compose" for debugging, and a window-insets builder seeded from
 * existing insets.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class d {
    public static final RenderNode c() {
        return new RenderNode("Compose");
    }

    public static final WindowInsets.Builder d(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}

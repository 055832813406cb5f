/*
 * Sets a render node's X scale and camera distance, and records styleable attribute data on a view
 * pager for inspection.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class g_2 {
    public static final void d() {
    }

    public static final void e(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    /**
     * Both default-style arguments are zero, so the data is saved as if no default attribute or
     * style resource applied.
     */
    public static final void f(ViewPager2 viewPager, Context context, int[] attrs, AttributeSet set, TypedArray ta) {
        viewPager.saveAttributeDataForStyleable(context, attrs, set, ta, 0, 0);
    }

    public static final void h(RenderNode node, float cameraDistance) {
        node.setCameraDistance(cameraDistance);
    }
}

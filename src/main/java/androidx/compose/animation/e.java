/*
 * Applies the measure policy, density and layout direction through the companion's setters,
 * enables reuse and returns a skippable updater; the other helpers join strings and draw a closed
 * path that mixes relative and absolute lines.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import functional.ComposeUpdaters;

import okio.Path;

public final class e {
    public static final SkippableUpdater a(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer densityComposer, Density density, Composer directionComposer, LayoutDirection layoutDirection, Composer reusingComposer, Composer compositeUpdater) {
        ComposeUpdaters.set(composer, measurePolicy, companion.getSetMeasurePolicy());
        ComposeUpdaters.set(densityComposer, density, companion.getSetDensity());
        ComposeUpdaters.set(directionComposer, layoutDirection, companion.getSetLayoutDirection());
        reusingComposer.enableReusing();
        // The cast requires ComposeUpdaters.skippableUpdater to return a SkippableUpdater; any
        // other object throws ClassCastException.
        return (SkippableUpdater) ComposeUpdaters.skippableUpdater(compositeUpdater);
    }

    /**
     * The long is appended in decimal form, so prefix "id=" and 42 give "id=42".
     */
    public static final String b(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static final String c(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static final String d(String prefix, Path path) {
        return new StringBuilder(prefix).append(path).toString();
    }

    /**
     * From (0, 0), the relative (2, 0) reaches (2, 0), then the absolute lineTo (2, 3) goes there,
     * and close returns to (0, 0).
     */
    public static final void e(PathBuilder builder, float relX1, float relY1, float x, float y) {
        builder.lineToRelative(relX1, relY1);
        builder.lineTo(x, y);
        builder.close();
    }
}

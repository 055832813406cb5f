/*
 * Builds a top-start box measure policy before opening a replaceable group, and draws two relative
 * segments and then closes the path.
 */
package androidx.compose.animation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

public final class f {
    /**
     * Alignment is always top-start; key1 goes to the remember call, while key2 opens a group that
     * the caller must end.
     */
    public static final MeasurePolicy a(Alignment.Companion companion, boolean propagateMinConstraints, Composer composer, int key1, int key2) {
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), propagateMinConstraints, composer, key1);
        composer.startReplaceableGroup(key2);
        return rememberBoxMeasurePolicy;
    }

    public static final void b(PathBuilder builder, float relX, float relY, float relXRepeat, float relYRepeat) {
        builder.lineToRelative(relX, relY);
        builder.lineToRelative(relXRepeat, relYRepeat);
        builder.close();
    }
}

/*
 * Static helpers build a path from a move plus one relative line, join strings, and run a content
 * block before opening two nested replaceable groups; an instance acts as both an anticipate
 * easing curve and an activity-result callback.
 */
package androidx.compose.animation;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.jalvirex.dance.mime.listpage.MimeListFragment;

import functional.ContentBlock;

public final class a_2 implements Interpolator, ActivityResultCallback {
    /**
     * After both commands the pen sits at (startX + relX, startY + relY), so (2, 3) plus (4, -1)
     * ends at (6, 2), and the subpath is left open.
     */
    public static final PathBuilder a(float startX, float startY, float relX, float relY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineToRelative(relX, relY);
        return builder;
    }

    public static final String b(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static final String c(String a, String b) {
        return a + b;
    }

    /**
     * The block runs before either group opens, so its output stays outside them; group2 nests
     * inside group1, so callers must end both groups, inner first.
     */
    public static final void d(int index, ContentBlock block, SkippableUpdater skipper, Composer composer, int group1, int group2) {
        block.invoke(skipper, composer, index);
        composer.startReplaceableGroup(group1);
        composer.startReplaceableGroup(group2);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float input) {
        return (float) Easing.getInterpolator("anticipate").get(input);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Reading the static field makes sure the fragment class is initialized.
        int initMarker = MimeListFragment.classInitMarker;
        activityResult.getResultCode();
    }
}

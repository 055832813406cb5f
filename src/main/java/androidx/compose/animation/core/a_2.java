/*
 * Static helpers open two nested replaceable groups and return the composer's remembered value, or
 * append an int and a suffix to a builder; an instance supplies a decelerate easing curve and a
 * length count that treats null as zero.
 */
package androidx.compose.animation.core;

import android.text.Editable;

import androidx.compose.runtime.Composer;
import androidx.constraintlayout.core.state.Interpolator;


public final class a_2 implements Interpolator {
    /**
     * The remembered value is read inside the inner key2 group, so the caller must end both groups
     * afterward.
     */
    public static final Object a(Composer composer, int key1, int key2) {
        composer.startReplaceableGroup(key1);
        composer.startReplaceableGroup(key2);
        return composer.rememberedValue();
    }

    public static final String b(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // TextInputLayout's default LengthCounter; that interface is not in this material version.
    public final int countLength(Editable editable) {
        return editable != null ? editable.length() : 0;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float input) {
        return (float) androidx.constraintlayout.core.motion.utils.Easing.getInterpolator("decelerate").get(input);
    }
}

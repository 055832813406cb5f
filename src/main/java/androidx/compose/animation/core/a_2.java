package androidx.compose.animation.core;

import android.text.Editable;

import androidx.compose.runtime.Composer;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.material.textfield.TextInputLayout;

public final class a_2 implements Interpolator, TextInputLayout.LengthCounter {
    /**
     * The value is read inside the key2 group, so it belongs to that slot; Composer.Empty means
     * nothing is remembered yet. The caller must end both groups.
     */
    public static final Object a(Composer composer, int key1, int key2) {
        composer.startReplaceableGroup(key1);
        composer.startReplaceableGroup(key2);
        return composer.rememberedValue();
    }

    /**
     * Mutates the caller's builder and also returns its full contents.
     */
    public static final String b(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float input) {
        return androidx.constraintlayout.core.state.Transition.c(input);
    }
}

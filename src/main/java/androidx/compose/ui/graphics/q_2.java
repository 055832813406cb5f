package androidx.compose.ui.graphics;

public final class q_2 {
    public static final float a(android.graphics.Color color) {
        // In an RGB color space, index 1 is the green component.
        return color.getComponent(1);
    }
}

package androidx.compose.ui.graphics;

public final class o_2 {
    public static final float a(android.graphics.Color color) {
        // In an RGB color space, index 0 is the red component.
        return color.getComponent(0);
    }
}

package androidx.compose.ui.graphics;

public final class p_2 {
    public static final float a(android.graphics.Color color) {
        // In an RGB color space, index 2 is the blue component.
        return color.getComponent(2);
    }
}

package androidx.compose.ui.graphics;

public final class n_2 {
    public static final float a(android.graphics.Color color) {
        // In three-component models such as RGB, index 3 is alpha.
        return color.getComponent(3);
    }
}

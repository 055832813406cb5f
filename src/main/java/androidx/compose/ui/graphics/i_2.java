/*
 * Clears a bitmap options output config and creates a symbolic link at link that points to target.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

public final class i_2 {
    public static final void g(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static final void j(java.nio.file.Path link, java.nio.file.Path target, FileAttribute[] attrs) throws IOException {
        // Fails with an IOException, for example when link already exists.
        Files.createSymbolicLink(link, target, attrs);
    }
}

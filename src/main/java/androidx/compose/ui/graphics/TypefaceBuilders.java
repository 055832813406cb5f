/*
 * Starts a Typeface.Builder that reads font data from an open file descriptor. The caller then
 * sets options and calls build.
 */
package androidx.compose.ui.graphics;

import android.graphics.Typeface;

import java.io.FileDescriptor;

public final class TypefaceBuilders {
    public static final Typeface.Builder fromFileDescriptor(FileDescriptor fd) {
        // build() can return null when the font data cannot be read.
        return new Typeface.Builder(fd);
    }
}

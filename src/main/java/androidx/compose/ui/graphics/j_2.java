/*
 * Creates a notification builder tied to a channel id, and marks a view as important for autofill.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.content.Context;
import android.view.View;

public final class j_2 {
    public static final Notification.Builder b(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static final void h(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}

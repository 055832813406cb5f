package androidx.compose.ui.graphics;

import android.app.Notification;
import android.content.Context;
import android.view.View;

public final class j_2 {
    public static final Notification.Builder b(Context context, String channelId) {
        // Since API 26, a notification on a channel that was never created is not shown.
        return new Notification.Builder(context, channelId);
    }

    public static final void h(View view) {
        // 1 marks this view as important for autofill.
        view.setImportantForAutofill(1);
    }
}

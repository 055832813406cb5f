/*
 * Gets a job engine's binder, casts an object to an autofill callback, clears a decode color-space
 * output field and sets a static layout's justification mode.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.text.StaticLayout;
import android.view.autofill.AutofillManager;

import android.app.job.JobServiceEngine;

public final class h_2 {
    public static final IBinder e(JobServiceEngine engine) {
        return engine.getBinder();
    }

    public static final AutofillManager.AutofillCallback f(Object callback) {
        // An object that is not a callback throws ClassCastException, while null passes through.
        return (AutofillManager.AutofillCallback) callback;
    }

    public static final void i() {
    }

    public static final void j(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static final void k(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}

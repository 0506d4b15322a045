/*
 * Runs a callback only on API level 21 or later; on older devices nothing happens.
 */
package ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

public abstract class ApiCompatKt {
    public static final void invokeIfLollipop(Function0 call) {
        Intrinsics.checkNotNullParameter(call, "call");
        if (Build.VERSION.SDK_INT >= 21) {
            call.invoke();
        }
    }
}

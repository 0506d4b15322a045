/*
 * Listens for configuration changes on behalf of LocaleManager. Once registered as
 * ComponentCallbacks, each change reapplies the stored language to the context given at
 * construction. The constructor and the change handler reject null arguments through Kotlin's
 * Intrinsics checks, and low-memory events are ignored.
 */
package locale;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

public final class LocaleCallbacks
  implements ComponentCallbacks {
  private final Context context;
  private final LocaleManager lingver;

  public LocaleCallbacks(Context context, LocaleManager lingver) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(lingver, "lingver");
    this.context = context;
    this.lingver = lingver;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    // Every configuration change reapplies the stored language to the stored context, whatever changed.
    this.lingver.applyStoredLocale(this.context);
  }

  @Override
  public void onLowMemory() {
  }
}

package n2;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleManager;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

public final class f_2
  implements ComponentCallbacks {
  private final Context b;
  private final LocaleManager c;

  public f_2(Context context, LocaleManager lingver) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(lingver, "lingver");
    this.b = context;
    this.c = lingver;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    // Every configuration change reapplies the stored language to the stored context, whatever changed.
    this.c.applyStoredLocale(this.b);
  }

  @Override
  public void onLowMemory() {
  }
}

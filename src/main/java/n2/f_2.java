package n2;

import V2.i_2;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

public final class f_2
  implements ComponentCallbacks {
  private final Context b;
  private final d_2 c;

  public f_2(Context context, d_2 lingver) {
    i_2.g(context, "context");
    i_2.g(lingver, "lingver");
    this.b = context;
    this.c = lingver;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    i_2.g(newConfig, "newConfig");
    // Every configuration change calls c.m with the stored context, whatever changed.
    this.c.m(this.b);
  }

  @Override
  public void onLowMemory() {
  }
}

package di2;

import android.content.Context;

/** Holds the context handed to the dependency graph. */
public final class AppContext {

  private final Context context;

  /**
   * Stored as given; null is not rejected here.
   */
  public AppContext(Context context) {
    this.context = context;
  }

  public final Context getContext() {
    return this.context;
  }
}

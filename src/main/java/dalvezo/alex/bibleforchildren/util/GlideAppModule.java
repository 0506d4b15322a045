package dalvezo.alex.bibleforchildren.util;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares nothing itself; all its behaviour is inherited from AppGlideModule.
 */
public final class GlideAppModule extends AppGlideModule {}

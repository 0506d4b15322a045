package dalvezo.alex.bibleforchildren.util;

import t0.a_2;

/**
 * Declares nothing itself; all its behaviour is inherited from a_2.
 */
public final class GlideAppModule extends a_2 {}

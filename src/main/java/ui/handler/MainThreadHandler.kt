/*
 * Builds Handler instances, preferring asynchronous ones whose messages are not held back by
 * synchronization barriers, and exposes one such handler for the main looper. The async variants
 * are reached by reflection: the createAsync factory on API 28 and later, and the three-argument
 * constructor below that, with a plain Handler as the fallback.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        @JvmField
        val mainHandler: BaseHandlerWrapper? = runCatching {
            HandlerWrapper(createHandler(Looper.getMainLooper(), true))
        }.getOrNull()

        @JvmStatic
        fun createHandler(looper: Looper, async: Boolean): Handler {
            return if (async) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Reflection for Handler.createAsync(Looper) (API 28+)
                    val factoryMethod = Handler::class.java.getDeclaredMethod(
                        "createAsync", Looper::class.java
                    )
                    // createAsync is static, so the receiver is null; if the method lookup fails
                    // here the exception propagates instead of falling back.
                    factoryMethod.invoke(null, looper) as Handler
                } else {
                    // Constructor for Handler with async flag (API < 28)
                    val constructor = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    } catch (e: NoSuchMethodException) {
                        // Fallback to public constructor if the reflection fails
                        return Handler(looper)
                    }
                    // Passes a null callback and true for the async flag.
                    constructor.newInstance(looper, null, true)
                }
            } else {
                Handler(looper)
            }
        }
    }
}

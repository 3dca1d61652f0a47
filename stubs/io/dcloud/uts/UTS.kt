// Stand-in for the app runtime (a host program no registry serves): only the members this module calls.
package io.dcloud.uts

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

annotation class JsonNotNull

open class UTSObject

open class UTSJSONObject

abstract class UTSCallback {
  abstract fun invoke(vararg args: Any?): Any?
}

object console {
  fun error(vararg args: Any?) {
    Log.e("console", args.joinToString(" "))
  }
}

object UTSAndroid {
  var activity: Activity? = null

  fun getUniActivity(): Activity? = activity

  fun `typeof`(value: Any?): String = if (value is Function<*>) "function" else "object"

  // The module asks only for "main": its blocks run on the main looper.
  fun getDispatcher(name: String) = Dispatcher

  object Dispatcher {
    fun async(block: () -> Unit) {
      Handler(Looper.getMainLooper()).post(block)
    }
  }
}

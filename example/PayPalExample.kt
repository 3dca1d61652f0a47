// The start: does the runtime's part under Robolectric (Android's host here) and runs handlePaypalByJs.
// mvn -q test -Dtest=PayPalExample -Dlink=... -DreturnUrl=... -DcancelUrl=... -Dvisit=URL1,URL2
package uts.sdk.modules.esPaypal

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PayPalExample {
  @Test fun run() {
    UTSAndroid.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val params = PayPalParamsJSONObject()
    params.link = System.getProperty("link", "")
    params.returnUrl = System.getProperty("returnUrl", "")
    params.cancelUrl = System.getProperty("cancelUrl", "")
    params.callback = object : UTSCallback() {
      override fun invoke(vararg args: Any?): Any? = println("callback: ${args.joinToString()}")
    }
    handlePaypalByJs(params)
    val (dialog, webView) = shownPage() ?: return println("nothing opened")
    println("loaded: ${shadowOf(webView).lastLoadedUrl}")
    for (url in System.getProperty("visit", "").split(",").filter { it.isNotEmpty() }) {
      visit(webView, url)
      println("$url: ${if (dialog.isShowing) "open" else "closed"}")
    }
  }
}

/** Runs what was posted to the main thread, then gives the dialog shown last and its WebView. */
fun shownPage(): Pair<Dialog, WebView>? {
  shadowOf(Looper.getMainLooper()).idle()
  val dialog = ShadowDialog.getLatestDialog() ?: return null
  return dialog to dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
}

/** Plays the page navigating to url: the WebView hands it to its client. */
fun visit(webView: WebView, url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
  override fun getUrl() = Uri.parse(url)
  override fun isForMainFrame() = true
  override fun isRedirect() = false
  override fun hasGesture() = false
  override fun getMethod() = "GET"
  override fun getRequestHeaders() = emptyMap<String, String>()
})

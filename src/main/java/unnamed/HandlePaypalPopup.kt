/*
 * Shows a payment page in a WebView inside a centered dialog and reports the outcome through a
 * callback. It sends 1 when navigation reaches returnUrl, and 0 when navigation reaches cancelUrl
 * or the user cancels the dialog. Each navigation is checked with matchesTarget, and dismissing
 * the dialog destroys the WebView.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.Log
import android.view.Gravity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.dcloud.uts.UTSAndroid

object HandlePaypalPopup {
  /**
   * Read again on every access, so the dialog, WebView and display metrics all use the activity
   * current when openPayPal runs.
   */
  private val context: Context
  	get() = UTSAndroid.getUniActivity() as Context

  fun openPayPal(payPalUrl: String, returnUrl: String, cancelUrl: String, callback: (event: Int) -> Unit) {
  	val dialog = Dialog(context)

  	val webView = WebView(context)
  	webView.settings.javaScriptEnabled = true
  	webView.loadUrl(payPalUrl)
  	webView.webViewClient = object: WebViewClient() {
      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        Log.d("ESPayPal", "Navigating to URL: $url")
        if (matchesTarget(url, returnUrl)) {
        	dialog.dismiss()
        	callback(1)
        } else if (matchesTarget(url, cancelUrl)) {
        	dialog.dismiss()
        	callback(0)
        }
        // Returning false lets the WebView keep loading every URL, matched ones included.
        return false
      }
    }

    dialog.setContentView(webView)
    // A back press or an outside tap cancels the dialog and reports 0; the dismiss calls above do
    // not fire this listener.
    dialog.setOnCancelListener { callback(0) }
    dialog.setOnDismissListener { webView.destroy() }

    val displayMetrics = context.resources.displayMetrics
    val width = (displayMetrics.widthPixels * 0.9).toInt()
    val height = (displayMetrics.heightPixels * 0.65).toInt()

    val window = dialog.window
	  window?.setLayout(width, height)
	  window?.setGravity(Gravity.CENTER)
	  window?.setBackgroundDrawable(getRoundedBackground())
	  window?.setDimAmount(0.5F)

    dialog.show()
  }

  private fun matchesTarget(url: String, target: String): Boolean {
    if (target.isEmpty() || !url.startsWith(target)) return false
    if (url.length == target.length) return true
    val next = url[target.length]
    return !target.last().isLetterOrDigit() || next in "/?#&"
  }

  private fun getRoundedBackground(): InsetDrawable {
    val background = GradientDrawable()
    background.cornerRadius = 30f
    background.setColor(Color.WHITE)
    val inset = 40
    return InsetDrawable(background, inset)
  }
}

/*
 * Robolectric tests drive handlePaypal and handlePaypalByJs against a fresh activity, then use
 * shownPage and visit to reach the dialog's WebView and play navigations through its client. Each
 * test checks what numbers reach the callback and whether the dialog is still showing: the return
 * URL reports 1, the cancel URL or a dialog cancel reports 0, and other URLs report nothing.
 */
package uts.sdk.modules.esPaypal

import android.app.Activity
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class IndexTest {
  private val link = "https://pay.test/checkout"
  private val ret = "https://shop.test/return"
  private val cancel = "https://shop.test/cancel"
  /**
   * Collects every value the callback receives; JUnit makes a new instance per test, so it starts
   * empty each time.
   */
  private val got = mutableListOf<Number>()

  @Before fun host() {
    // The stub's getUniActivity hands out this activity, so it is set before any test opens the
    // page.
    UTSAndroid.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  }

  /**
   * By default each reported number is appended to got; passing null exercises the path with no
   * callback.
   */
  private fun open(callback: ((Number) -> Unit)? = { got.add(it) }) = run {
    handlePaypal(PayPalParams(link, ret, cancel, callback))
    shownPage()!!
  }

  @Test fun handlePaypalReportsOneAtReturnUrl() {
    val (dialog, webView) = open()
    assertEquals(link, shadowOf(webView).lastLoadedUrl)
    visit(webView, "$ret?token=7")
    assertEquals(listOf<Number>(1), got)
    assertFalse(dialog.isShowing)
  }

  @Test fun handlePaypalByJsReportsZeroAtCancelUrl() {
    val params = PayPalParamsJSONObject()
    params.link = link
    params.returnUrl = ret
    params.cancelUrl = cancel
    params.callback = object : UTSCallback() {
      override fun invoke(vararg args: Any?): Any? = got.add(args[0] as Number)
    }
    handlePaypalByJs(params)
    val (dialog, webView) = shownPage()!!
    visit(webView, cancel)
    assertEquals(listOf<Number>(0), got)
    assertFalse(dialog.isShowing)
  }

  @Test fun otherUrlsLeaveItOpen() {
    val (dialog, webView) = open()
    visit(webView, "https://pay.test/login")
    // A URL that only starts with the return URL must not count as reaching it.
    visit(webView, "${ret}x")
    assertTrue(got.isEmpty())
    assertTrue(dialog.isShowing)
    dialog.cancel()
    shownPage() // runs the cancel it posted
    assertEquals(listOf<Number>(0), got)
  }

  @Test fun noCallbackStillCloses() {
    val (dialog, webView) = open(null)
    visit(webView, ret)
    assertFalse(dialog.isShowing)
  }

  @Test fun emptyFieldOpensNothing() {
    handlePaypal(PayPalParams("", ret, cancel))
    handlePaypal(PayPalParams(link, "", cancel))
    handlePaypal(PayPalParams(link, ret, ""))
    assertNull(shownPage())
    val logged = ShadowLog.getLogsForTag("console").map { it.msg }
    // Each logged message ends with the empty field's name, so its last word, in call order,
    // identifies which check fired.
    assertEquals(listOf("link", "returnUrl", "cancelUrl"), logged.map { it.substringAfterLast(" ") })
  }
}

/*
 * Checks that link, returnUrl and cancelUrl are non-empty, logging an error and returning on the
 * first empty one. It then opens the PayPal dialog on the main dispatcher. handlePaypalByJs wraps
 * JS-side parameters into PayPalParams.
 */
package uts.sdk.modules.esPaypal

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console
import unnamed.HandlePaypalPopup

fun handlePaypal(params: PayPalParams) {
  if (params.link == "") {
  	console.error("es-paypal error：缺少支付链接 link")
  	return
  }
  if (params.returnUrl == "") {
  	console.error("es-paypal error：缺少 returnUrl")
  	return
  }
  if (params.cancelUrl == "") {
  	console.error("es-paypal error：缺少 cancelUrl")
  	return
  }

  // This no-op default ensures openPayPal always gets a callback, even when none is given.
  var callback: (event: Number) -> Unit = { _: Number -> }
  if (UTSAndroid.`typeof`(params.callback) == "function") {
  	callback = params.callback as (status: Number) -> Unit
  }

  UTSAndroid.getDispatcher("main").async {
  	HandlePaypalPopup.openPayPal(params.link, params.returnUrl, params.cancelUrl, callback)
  }
}

fun handlePaypalByJs(params: PayPalParamsJSONObject) {
	val payPalParams = PayPalParams(params.link, params.returnUrl, params.cancelUrl) {
		params.callback?.invoke(it)
	}
	handlePaypal(payPalParams)
}

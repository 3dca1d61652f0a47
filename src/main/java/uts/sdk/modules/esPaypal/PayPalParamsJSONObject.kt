/*
 * JSON-object form of the PayPal parameters, which handlePaypalByJs converts into PayPalParams.
 */
package uts.sdk.modules.esPaypal

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class PayPalParamsJSONObject: UTSJSONObject() {
	lateinit var link: String

	lateinit var returnUrl: String

	lateinit var cancelUrl: String

  var callback: UTSCallback? = null
}

/*
 * Parameters for handlePaypal; callback gets 1 for return and 0 for cancel.
 */
package uts.sdk.modules.esPaypal

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PayPalParams(
  @JsonNotNull
  var link: String,

  @JsonNotNull
  var returnUrl: String,

  @JsonNotNull
  var cancelUrl: String,

  var callback: ((status: Number) -> Unit)? = null
) : UTSObject()

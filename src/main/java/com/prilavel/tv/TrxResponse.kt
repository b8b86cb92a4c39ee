package com.prilavel.tv

data class TrxResponse(val status: Boolean?, val data: TrxData?)

/**
 * targetUrl is the QRIS image; refId and refKode name the transaction for status checks.
 */
data class TrxData(val targetUrl: String?, val refId: String?, val refKode: String?, val status: String?)

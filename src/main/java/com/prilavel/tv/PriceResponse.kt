package com.prilavel.tv

data class PriceResponse(val status: Boolean?, val data: List<PriceItem>?)

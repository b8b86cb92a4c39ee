/*
 * Immutable value holding durasi, harga as an Int, and a display string.
 */
package com.prilavel.tv

data class PriceItem(val durasi: String, val harga: Int, val display: String)

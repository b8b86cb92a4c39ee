package com.prilavel.tv

import com.google.gson.annotations.SerializedName

// Data class untuk parsing JSON
data class UserInfoResponse(
    @SerializedName("nama")        val nama: String,
    @SerializedName("kode")        val kode: String,
    @SerializedName("berlaku")     val berlaku: String,
    @SerializedName("sisa")        val sisa: String,
    @SerializedName("device_info") val deviceInfo: String
)

package com.prilavel.tv

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * The reply body is the encrypted JSON text that SecurityUtil.decryptAES opens.
     */
    @FormUrlEncoded
    @POST
    fun loginAndGetPlaylist(
        @Url apiUrl: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Call<String>

    @GET("price")
    fun getPriceList(): Call<PriceResponse>

    @FormUrlEncoded
    @POST("transaction")
    fun createTransaction(
        @Field("nama") nama: String,
        @Field("wa") wa: String,
        @Field("durasi") durasi: String,
        @Field("tipe") tipe: String,
        @Field("code") code: String?
    ): Call<TrxResponse>

    @GET("status")
    fun checkStatus(@Query("ref_id") refId: String, @Query("ref_kode") refKode: String): Call<TrxResponse>
}

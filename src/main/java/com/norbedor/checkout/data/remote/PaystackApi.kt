/*
 * Declares the Retrofit call that starts a checkout transaction, sending params as query entries
 * and returning the reply's data object.
 */
package com.norbedor.checkout.data.remote

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface PaystackApi {

    @GET("/checkout/request_inline")
    @Wrapped(path = ["data"])
    suspend fun initializeTransaction(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): TransactionInitResponse
}

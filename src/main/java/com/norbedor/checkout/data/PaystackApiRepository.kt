package com.norbedor.checkout.data

import com.norbedor.checkout.data.remote.PaystackApi
import com.norbedor.checkout.data.remote.TransactionInitResponse

/**
 * Hands each call on to the payment service's API.
 */
internal class PaystackApiRepository(private val paystackApi: PaystackApi) : PaystackRepository {

    override suspend fun initializeTransaction(params: Map<String, Any>): TransactionInitResponse =
        paystackApi.initializeTransaction(params)
}

package com.norbedor.checkout.data

import com.norbedor.checkout.data.remote.TransactionInitResponse

internal interface PaystackRepository {

    /**
     * Initialises a checkout transaction with the given params and returns what the payment
     * service answers under "data".
     */
    suspend fun initializeTransaction(params: Map<String, Any>): TransactionInitResponse
}

/*
 * Holds the transaction-start reply read by Moshi; snake_case JSON keys map to camelCase
 * properties, and every property is non-null, so each is required.
 */
package com.norbedor.checkout.data.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class TransactionInitResponse(
    val status: String,
    val message: String,
    val id: Int,
    @Json(name = "access_code")
    val accessCode: String,
    val amount: Long,
    val currency: String,
    val email: String,
    @Json(name = "transaction_status")
    val transactionStatus: String
)

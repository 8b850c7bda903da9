/*
 * Checks the Moshi adapter for TransactionInitResponse: a missing or null access_code throws an
 * error naming that key, and unknown keys are skipped on read.
 */
package com.norbedor.checkout.data.remote

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TransactionInitResponseJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(TransactionInitResponse::class.java)

    private val response = TransactionInitResponse("success", "created", 7, "code7", 5000L, "NGN",
        "ada@example.com", "pending")

    @Test
    fun missingKeyOrNullValueThrowsNamingTheKey() {
        val missing = """{"status":"success","message":"created","id":7,"amount":5000,""" +
            """"currency":"NGN","email":"ada@example.com","transaction_status":"pending"}"""
        // Writing the sample and swapping its only quoted code7 for null gives the same JSON with
        // access_code set to null.
        val nulled = adapter.toJson(response).replace("\"code7\"", "null")
        for (json in listOf(missing, nulled)) {
            val error = assertThrows(JsonDataException::class.java) { adapter.fromJson(json) }
            assertTrue(error.message, error.message!!.contains("access_code"))
        }
    }

    @Test
    fun unknownKeyIsSkippedAndWrittenJsonReadsBackEqual() {
        val json = adapter.toJson(response)
        assertEquals(response, adapter.fromJson(json))
        // The closing assertion swaps the opening brace for a leading key that holds nested
        // values, so the whole unknown value must be skipped before the real keys are read.
        assertEquals(response, adapter.fromJson("""{"extra":{"a":[1]},""" + json.substring(1)))
    }
}

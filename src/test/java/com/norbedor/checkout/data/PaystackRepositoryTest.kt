package com.norbedor.checkout.data

import com.norbedor.checkout.data.di.dataModule
import com.norbedor.checkout.stubs.startPaystackStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PaystackRepositoryTest {

    @Test
    fun initializeTransactionReturnsTheTransactionUnderData() {
        val server = startPaystackStub(0)
        try {
            // DataModule reads the setting when it first loads, so it is set before that.
            System.setProperty("paystack.baseUrl", "http://127.0.0.1:${server.address.port}/")
            val response = runBlocking {
                dataModule().paystackRepository.initializeTransaction(
                    mapOf("email" to "ada@example.com", "amount" to 250000L, "currency" to "GHS")
                )
            }
            assertEquals("ada@example.com", response.email)
            assertEquals(250000L, response.amount)
            assertEquals("GHS", response.currency)
            // The stub makes the access code from a random UUID, so only its presence is checked.
            assertTrue(response.accessCode.isNotEmpty())
        } finally {
            server.stop(0)
        }
    }
}

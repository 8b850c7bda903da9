package com.norbedor.checkout.example

import com.norbedor.checkout.data.di.dataModule
import kotlinx.coroutines.runBlocking
import kotlin.system.exitProcess

/**
 * Initialises one checkout transaction from arguments such as "email=ada@example.com
 * amount=250000 currency=NGN", and prints what comes back. It exits at once, rather than wait on
 * OkHttp's idle threads.
 */
fun main(args: Array<String>) {
    val params = args.associate { it.substringBefore('=') to it.substringAfter('=') }
    val status = try {
        val response = runBlocking {
            dataModule().paystackRepository.initializeTransaction(params)
        }
        println(response)
        0
    } catch (e: Exception) {
        println(e)
        1
    }
    exitProcess(status)
}

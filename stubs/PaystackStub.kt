/*
 * A plain stand-in for the payment service, for runs and tests on this machine; not the service.
 * It answers GET /checkout/request_inline alone: with an email and a whole-number amount in the
 * query it starts a pending transaction (currency NGN unless one is given), else it answers 400.
 */
package com.norbedor.checkout.stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

private val jsonAdapter = Moshi.Builder().build().adapter(Map::class.java)
private val lastId = AtomicInteger()

/**
 * Starts the stand-in on 127.0.0.1 at the given port (0 for any free one) and returns it running.
 */
fun startPaystackStub(port: Int): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/checkout/request_inline") { exchange ->
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to
                URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }
        val email = query["email"].orEmpty()
        val amount = query["amount"]?.toLongOrNull()
        val missing = listOfNotNull("email".takeIf { email.isBlank() },
            "whole-number amount".takeIf { amount == null })
        val (code, answer) = if (missing.isNotEmpty()) {
            400 to mapOf("status" to false, "message" to "Missing ${missing.joinToString(" and ")}")
        } else {
            200 to mapOf("status" to true, "message" to "Transaction initialized", "data" to mapOf(
                "status" to "success",
                "message" to "Access code created",
                "id" to lastId.incrementAndGet(),
                "access_code" to UUID.randomUUID().toString().replace("-", ""),
                "amount" to amount,
                "currency" to (query["currency"] ?: "NGN"),
                "email" to email,
                "transaction_status" to "pending"
            ))
        }
        val body = jsonAdapter.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    server.start()
    return server
}

/**
 * Runs the stand-in as its own program, at the port given as the first argument.
 */
fun main(args: Array<String>) {
    val server = startPaystackStub(args.first().toInt())
    println("Payment-service stand-in on http://127.0.0.1:${server.address.port}/")
}

/*
 * Converts TransactionInitResponse to and from JSON by hand. fromJson reads keys in any order into
 * nullable locals and then builds the response, throwing if any property never arrived. toJson
 * writes all eight properties in a fixed order under their JSON names. The String, Int and Long
 * adapters are fetched once from the given Moshi and reused on every call.
 */
package com.norbedor.checkout.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionInitResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionInitResponse>() {
    /**
     * The order here matters: selectName returns the position in this list, and the branches in
     * fromJson depend on it, for example access_code is 3 and transaction_status is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "id",
            "access_code", "amount", "currency", "email", "transaction_status")

    /**
     * One String adapter serves all six string properties; the name argument only labels lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "amount")

    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(").append("TransactionInitResponse").append(')') }
    }

    override fun fromJson(reader: JsonReader): TransactionInitResponse {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var status: String? = null
        var message: String? = null
        var accessCode: String? = null
        var id: Int? = null
        var amount: Long? = null
        var currency: String? = null
        var email: String? = null
        var transactionStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but holds JSON null fails here with unexpectedNull,
                    // not later as missing.
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                }
                3 -> {
                    accessCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accessCode", "access_code", reader)
                }
                4 -> {
                    amount = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("amount", "amount", reader)
                }
                5 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currency", "currency", reader)
                }
                6 -> {
                    email = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("email", "email", reader)
                }
                7 -> {
                    transactionStatus = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("transactionStatus", "transaction_status", reader)
                }
                -1 -> {
                    // Unknown keys are dropped, name first and then value, so extra server fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null means its key was absent; for example, a reply without access_code
        // fails on accessCode, and the error names both the property and the JSON key.
        return TransactionInitResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            accessCode = accessCode ?: throw Util.missingProperty("accessCode", "access_code", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            transactionStatus = transactionStatus ?: throw Util.missingProperty("transactionStatus",
                    "transaction_status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionInitResponse?) {
        // Null is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys match the names in options, so the output reads back through fromJson
        // unchanged.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("access_code")
        stringAdapter.toJson(writer, value.accessCode)

        writer.name("amount")
        longAdapter.toJson(writer, value.amount)

        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("transaction_status")
        stringAdapter.toJson(writer, value.transactionStatus)

        writer.endObject()
    }
}

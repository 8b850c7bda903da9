package com.norbedor.checkout.data.remote.di

import com.norbedor.checkout.data.remote.PaystackApi
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Returns the single ApiModule instance, so every caller shares it.
 */
internal fun apiComponent(): ApiComponent = ApiModule

internal object ApiModule : ApiComponent {

    /**
     * Built once when ApiModule first loads, against the system property "paystack.baseUrl",
     * or the payment service's public address when it is unset. Wrapped.ADAPTER_FACTORY applies
     * the @Wrapped paths on PaystackApi.
     */
    override val paystackApi: PaystackApi = Retrofit.Builder()
        .baseUrl(System.getProperty("paystack.baseUrl", "https://api.paystack.co/"))
        .addConverterFactory(
            MoshiConverterFactory.create(Moshi.Builder().add(Wrapped.ADAPTER_FACTORY).build())
        )
        .build()
        .create(PaystackApi::class.java)
}

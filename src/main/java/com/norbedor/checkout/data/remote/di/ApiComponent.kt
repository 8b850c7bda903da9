package com.norbedor.checkout.data.remote.di

import com.norbedor.checkout.data.remote.PaystackApi

/**
 * What the remote layer hands out to the data layer.
 */
internal interface ApiComponent {
    val paystackApi: PaystackApi
}

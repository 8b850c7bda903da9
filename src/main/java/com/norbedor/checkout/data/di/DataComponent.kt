package com.norbedor.checkout.data.di

import com.norbedor.checkout.data.PaystackRepository

/**
 * What the data layer hands out to its callers.
 */
internal interface DataComponent {
    val paystackRepository: PaystackRepository
}

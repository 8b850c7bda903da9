/*
 * Supplies the data component, whose repository wraps the Paystack API taken from the API
 * component.
 */
package com.norbedor.checkout.data.di

import com.norbedor.checkout.data.PaystackApiRepository
import com.norbedor.checkout.data.PaystackRepository
import com.norbedor.checkout.data.remote.di.apiComponent

internal fun dataModule(): DataModule = DataModule

internal object DataModule : DataComponent {

    /**
     * Created once, on first access to the object, and shared by every caller.
     */
    override val paystackRepository: PaystackRepository =
        PaystackApiRepository(apiComponent().paystackApi)
}

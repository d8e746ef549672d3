package com.amazon.vikreta.widgets

import android.content.Context
import android.net.ConnectivityManager
import com.amazon.client.metrics.thirdparty.transport.OAuthHelper
import com.amazon.vikreta.commons.device.DeviceDataProviderImpl
import com.amazon.vikreta.commons.metrics.MetricsInitialiser
import com.amazon.vikreta.commons.metrics.MetricsMetadata
import com.amazon.vikreta.commons.metrics.MetricsProperties
import com.amazon.vikreta.mobilecore.data.model.product.Dimension
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.data.model.product.ProductDimensions

/** An eSKU as the server describes it, with its dimension limits. */
fun eSku(
    esku: String = "ESKU-1",
    channelSku: String? = "X00FNSKU1",
    productDimensions: ProductDimensions = ProductDimensions(
        "merchant", esku, "B000TEST", 10.0, 5.0, 2.0, 1.5, "cm", "kg", "cm",
        hardMinLength = 1.0, hardMaxLength = 100.0, hardMinWidth = 1.0, hardMaxWidth = 100.0,
        hardMinHeight = 1.0, hardMaxHeight = 100.0, hardMinWeight = 0.01, hardMaxWeight = 30.0,
        softMinLength = 5.0, softMaxLength = 50.0, hardMaxGirth = 300.0
    )
) = ESkuDetail(
    "Steel water bottle", "mid-1", null, "B000TEST", channelSku, "AMAZON_IN", esku, "MSKU-BOTTLE",
    productDimensions,
    Dimension(productDimensions.length, productDimensions.lengthUOM),
    Dimension(productDimensions.width, productDimensions.lengthUOM),
    Dimension(productDimensions.height, productDimensions.lengthUOM),
    Dimension(productDimensions.weight, productDimensions.weightUOM)
)

/** Sets up metrics as the app's start does; the widgets count and time their calls. */
fun initialiseMetrics(context: Context) {
    if (!MetricsInitialiser.instance.isInitialized()) {
        MetricsInitialiser.instance.initialiseMetrics(
            context,
            MetricsProperties("DEVICE_TYPE", "A21TJRUUN4KGV", OAuthHelper { null },
                DeviceDataProviderImpl(context.getSystemService(ConnectivityManager::class.java))),
            object : MetricsMetadata("13.1", "Android", "Vikreta", "VikretaMobile") {}
        )
    }
}

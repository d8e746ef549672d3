/*
 * Provides two shared fixtures for the widget tests. eSku builds an item whose stored length,
 * width, height and weight are copied from its product dimensions: by default 10, 5 and 2 cm and
 * 1.5 kg. These fall inside the default hard limits and the soft length range of 5 to 50 cm, and
 * under the 300 cm girth cap, since 10 plus twice (5 plus 2) is 24. AppComponents builds the core
 * Dagger component first and then the widgets component on top of it.
 */
package com.amazon.vikreta.widgets

import android.app.Activity
import android.content.Context
import com.amazon.vikreta.mobilecore.DaggerVikretaCoreComponent
import com.amazon.vikreta.mobilecore.VikretaCoreComponent
import com.amazon.vikreta.mobilecore.config.AppBuildType
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import com.amazon.vikreta.mobilecore.data.model.product.Dimension
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.data.model.product.ProductDimensions
import com.amazon.vikreta.mobilecore.sitemap.SitemapData
import com.amazon.vikreta.mobilecore.sitemap.SitemapDefination
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule
import kotlin.reflect.KClass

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

/** The core and widgets components, built as the app's start builds them. */
class AppComponents(
    context: Context,
    sitemap: List<SitemapDefination> = emptyList(),
    home: KClass<out Activity> = Activity::class,
    start: KClass<out Activity> = Activity::class
) {
    // Configured with the given context and fixed app details, and with a sitemap made from the
    // given screen definitions plus the home and start activity classes.
    val core: VikretaCoreComponent = DaggerVikretaCoreComponent.builder()
        .configModule(ConfigModule(context, AppDetails(28, "13.1", "Vikreta", "VikretaMobile", "APP_ID_PLACEHOLDER", "Android", AppBuildType.PROD)))
        .sitemapModule(SitemapModule(SitemapData(sitemap, home, start)))
        .build()
    // The widgets component takes core as a dependency, so core must be declared first, because
    // properties initialise in declaration order.
    val widgets: VikretaWidgetsComponent = DaggerVikretaWidgetsComponent.builder().vikretaMobileCoreComponent(core).build()

    init {
        // As at the app's start: metrics set up, the widgets' texts registered.
        core.metricsInitialiser()
        widgets.eagerInitialization()
    }
}

/*
 * Drives the dimension view model, its manager and the update repository, all taken from
 * AppComponents, against a local HTTP server that each test starts from the JSON in data and stops
 * afterwards. Tests act on the view model the way a screen would. They then read the product back
 * over plain HTTP with item to see what the server now holds. The server keeps its state in
 * memory, so each test starts from the same two products: a mug within its limits with a HIGH
 * weight recommendation, and a cup whose length is over its hard maximum.
 */
package com.amazon.vikreta.widgets.dimension

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.vikreta.widgets.dimension.data.DimensionFragmentStateData
import com.amazon.vikreta.widgets.AppComponents
import com.amazon.vikreta.widgets.dimension.data.DimensionType
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Completable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The dimension jobs against the backend stand-in: check, edit and submit, recommendation feedback. */
@RunWith(RobolectricTestRunner::class)
class DimensionJobsTest {

    /**
     * Written with single quotes to keep the Kotlin string readable; start turns every single
     * quote into a double quote, so no value here may contain an apostrophe. The cup's length 150
     * is over its hardMaxLength 100, while the mug's 12 lies within 1 to 100.
     */
    private val data = """{
        'warehouse': {'warehouseId': 'W1', 'warehouseTimezone': 'Asia/Kolkata', 'warehouseSalesChannels': []},
        'dimensionCheck': {'HARD_CHECK': true, 'SOFT_CHECK': false},
        'products': [
          {'esku': 'E-MUG', 'msku': 'MUG-1', 'asin': 'B0MUG', 'mid': 'M1', 'title': 'Mug', 'channelName': 'AMAZON_IN',
           'productDimensions': {'length': 12, 'width': 8, 'height': 9, 'weight': 0.4, 'lengthUOM': 'cm', 'weightUOM': 'kg',
             'encryptedMerchantId': 'MERCHANT', 'hardMinLength': 1, 'hardMaxLength': 100, 'hardMaxWeight': 30,
             'recommendedDimensionBOList': [{'dimensionType': 'WEIGHT', 'dimensionUom': 'kg',
               'recommendedDimensionDataBO': {'confidence': 'HIGH', 'recommendedValue': 0.35}}]}},
          {'esku': 'E-CUP', 'msku': 'CUP-1', 'asin': 'B0CUP', 'mid': 'M1', 'title': 'Cup', 'channelName': 'AMAZON_IN',
           'productDimensions': {'length': 150, 'width': 8, 'height': 9, 'weight': 0.2, 'lengthUOM': 'cm', 'weightUOM': 'kg',
             'hardMaxLength': 100}}],
        'stock': [], 'shipments': [], 'pickLists': []}"""

    private lateinit var backend: Backend
    private val gson = GsonBuilder().setLenient().create()
    /**
     * Lazy, so the components are first built inside a test body, after start has run and
     * Backend.startForApp has set the host property.
     */
    private val components by lazy { AppComponents(ApplicationProvider.getApplicationContext()) }
    private val manager by lazy { components.widgets.dimensionFragmentViewModelManager() }
    private val repository by lazy { components.widgets.dimensionUpdateRepository() }

    @Before
    fun start() {
        val file = Files.createTempFile("backend", ".json")
        Files.writeString(file, data.replace('\'', '"'))
        backend = Backend.startForApp(file)
    }

    @After
    fun stop() {
        // System properties are global to the JVM; clearing this one keeps a later test from
        // reaching this stopped server's port.
        backend.stop()
        System.clearProperty(Backend.HOST_PROPERTY)
    }

    /** The item as the server now describes it. */
    private fun item(esku: String): ESkuDetail {
        // Bypasses the app's clients. The inbound product-details endpoint answers with an
        // eskuDetailList, and single() fails the test unless exactly one product matches the esku.
        val body = OkHttpClient().newCall(Request.Builder()
            .url(backend.url() + "/api/inbound/product-details/scanned-id/" + esku).build()).execute().body()!!.string()
        val list = JsonParser.parseString(body).asJsonObject.get("eskuDetailList")
        return gson.fromJson<List<ESkuDetail>>(list, object : TypeToken<List<ESkuDetail>>() {}.type).single()
    }

    /**
     * Waits on the caller's thread and returns the error the Completable ended with, or null when
     * it completed.
     */
    private fun Completable.error(): Throwable? {
        var error: Throwable? = null
        blockingSubscribe({}, { error = it })
        return error
    }

    /**
     * Builds the view model through DimensionFragmentModule's provider and initialises it. A flag
     * missing from the map counts as true, so mapOf() turns both checks on.
     */
    private fun viewModel(eSku: ESkuDetail, flags: Map<String, Boolean>) =
        (DimensionFragmentModule.DimensionUpdateFragmentViewModelModule().providesDimensionUpdateFragmentViewModel(
            manager, repository, components.core.stringTranslator(), components.widgets.mLDimensionRecommendationManager()
        ) as DimensionFragmentViewModel).apply {
            init(DimensionFragmentStateData(eSku, null,
                flags[DimensionUpdateRepository.HARD_CHECK_FLAG] ?: true,
                flags[DimensionUpdateRepository.SOFT_CHECK_FLAG] ?: true))
        }

    @Test
    fun dimensionsAreCheckedWithTheServersFlags() {
        val flags = repository.getDimensionCheckFlags().blockingGet()
        assertEquals(mapOf("HARD_CHECK" to true, "SOFT_CHECK" to false), flags)

        // Arguments go soft flag, then hard flag. Only the cup, whose length 150 exceeds its
        // hardMaxLength 100, needs an update.
        assertFalse(manager.isUpdateRequired(item("E-MUG"), flags.getValue("SOFT_CHECK"), flags.getValue("HARD_CHECK"), false))
        assertTrue(manager.isUpdateRequired(item("E-CUP"), flags.getValue("SOFT_CHECK"), flags.getValue("HARD_CHECK"), false))
    }

    @Test
    fun editedDimensionsAreSubmittedAndTheServerHoldsThem() {
        val viewModel = viewModel(item("E-MUG"), repository.getDimensionCheckFlags().blockingGet())
        // Subscribed before completion, so the state emitted by initiateComplete is recorded.
        val completed = viewModel.viewDataOnCompletionObservable.test()

        viewModel.processEnteredDimensionValue(DimensionType.LENGTH, "14.5")
        // The weight unit changes to grams before 380 is entered; the server later holds 380 g.
        viewModel.processEnteredDimensionUnit(DimensionType.WEIGHT, "g")
        viewModel.processEnteredDimensionValue(DimensionType.WEIGHT, "380")
        assertTrue(viewModel.areAllDimensionsValid())
        // updateDimension sends the update and blocks until it finishes; only then is the state
        // refreshed and completion emitted.
        viewModel.updateDimension().blockingAwait()
        viewModel.updateViewModelStateData()
        viewModel.initiateComplete()

        val held = item("E-MUG")
        // Width and height stay at 8 and 9; the weight is stored as entered, 380 in grams.
        assertEquals(listOf(14.5, 8.0, 9.0, 380.0), listOf(held.length, held.width, held.height, held.weight).map { it.measure })
        assertEquals("g", held.weight.unitOfMeasure)
        val state = completed.values().single().eSkuDetail!!
        // The completed state keeps the weight in the product's kilogram unit: 380 g becomes 0.38
        // kg.
        assertEquals(14.5, state.productDimensions.length, 1e-9)
        assertEquals(0.38, state.productDimensions.weight, 1e-9)
    }

    @Test
    fun invalidDimensionsAreShownAndNotSubmitted() {
        val viewModel = viewModel(item("E-MUG"), repository.getDimensionCheckFlags().blockingGet())

        // 250 cm is over the mug's hardMaxLength of 100. Idling the main looper lets work queued
        // on it run before the LiveData values are read.
        viewModel.processEnteredDimensionValue(DimensionType.LENGTH, "250")
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.lengthValidationMutableLiveData.value!!.peekOnSuccess { assertFalse(it) }
        viewModel.measurementUpdateAlertMessage.value!!.peekOnSuccess {
            assertEquals(MeridianAlert.Type.ERROR, it.type)
            assertEquals("Item length cannot be greater than 100.0 cm.", it.message)
        }
        // The invalid length also blocks submission: the Completable fails and the server's length
        // stays at 12.
        val error = viewModel.updateDimension().error()
        assertEquals("Invalid Dimension, please verify", (error as VikretaMobileException).message)
        assertEquals(12.0, item("E-MUG").length.measure, 0.0)
    }

    @Test
    fun feedbackOnAHighConfidenceRecommendationGoesOutAfterTheUpdate() {
        val mug = item("E-MUG")
        // The server knows the mug's ASIN: the update and its weight feedback both go through.
        viewModel(mug, mapOf()).updateDimension().blockingAwait()
        // For an ASIN the server doesn't know, the feedback call is refused after the update.
        val unknown = mug.copy(productDimensions = mug.productDimensions.copy(asin = "B0UNKNOWN"))
        // The esku is unchanged, so the server accepts the dimension update. Its publish-feedback
        // endpoint then answers 404 for the unknown ASIN, which reaches the caller as a
        // VikretaMobileException.
        val error = viewModel(unknown, mapOf()).updateDimension().error()
        assertTrue(error.toString(), error is VikretaMobileException)
        // Without a HIGH recommendation nothing but the update is sent.
        val plain = unknown.copy(productDimensions = unknown.productDimensions.copy(recommendedDimensionBOList = null))
        viewModel(plain, mapOf()).updateDimension().blockingAwait()
    }
}

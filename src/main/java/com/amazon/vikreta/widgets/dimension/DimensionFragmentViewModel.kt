/*
 * Backs a form where the user edits a product's length, breadth, height and weight, checks each
 * value against validation functions held by the manager, and sends accepted values to the
 * repository. init copies the incoming state data into viewModelData, computes starting validity
 * flags and builds the ML recommendation map; it must run first, because the lazy
 * EditableDimension fields are first created inside it and updateViewModelStateData needs a
 * non-null eSkuDetail. After that, each value or unit change flows through
 * processEnteredDimensionValue. That call stores the measure, refreshes the per-field and girth
 * flags, posts a validity event and rebuilds the measurement and weight alerts. updateDimension
 * reads those cached flags and, when all pass, chains the repository update with the feedback
 * publish.
 */
package com.amazon.vikreta.widgets.dimension

import androidx.lifecycle.MutableLiveData
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.data.model.product.RecommendedDimensionBO
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import com.amazon.vikreta.widgets.dimension.data.DimensionFragmentStateData
import com.amazon.vikreta.widgets.dimension.data.DimensionType
import com.amazon.vikreta.widgets.dimension.data.EditableDimension
import com.amazon.vikreta.widgets.dimension.data.MeridianAlertTypeAndMessage
import com.amazon.vikreta.widgets.dimension.data.RecommendedDimensionConfidence
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository
import com.amazon.vikreta.widgets.dimension.repo.data.UpdateDimensionModel
import io.reactivex.rxjava3.core.Completable

class DimensionFragmentViewModel(
    private val dimensionFragmentViewModelManager: DimensionFragmentViewModelManager,
    private val dimensionUpdateRepository: DimensionUpdateRepository,
    private val stringTranslator: StringTranslator,
    private val mlDimensionRecommendationManager: MLDimensionRecommendationManager
) : BaseViewModel<DimensionFragmentStateData>() {

    /**
     * One event stream per field, fed by the matching setter on every value or unit change;
     * postValue lets the setters run off the main thread, but several posts before delivery leave
     * observers with only the last one.
     */
    val lengthValidationMutableLiveData = MutableLiveData<LiveDataEvent<Boolean>>()
    val breadthValidationMutableLiveData = MutableLiveData<LiveDataEvent<Boolean>>()
    val heightValidationMutableLiveData = MutableLiveData<LiveDataEvent<Boolean>>()
    val weightValidationMutableLiveData = MutableLiveData<LiveDataEvent<Boolean>>()

    /**
     * Observers receive the same two alert objects (the fields below) on every post, mutated in
     * place by reBuildMeridianAlertType, not fresh copies.
     */
    val measurementUpdateAlertMessage = MutableLiveData<LiveDataEvent<MeridianAlertTypeAndMessage>>()
    val weightUpdateAlertMessage = MutableLiveData<LiveDataEvent<MeridianAlertTypeAndMessage>>()

    /**
     * Created on first access, which in init happens only after the state data has been copied
     * into viewModelData; reading one earlier would build it from whatever viewModelData held
     * then.
     */
    private val enteredLength by lazy { EditableDimension(viewModelData.defaultLength) }
    private val enteredHeight by lazy { EditableDimension(viewModelData.defaultHeight) }
    private val enteredBreadth by lazy { EditableDimension(viewModelData.defaultBreadth) }
    private val enteredWeight by lazy { EditableDimension(viewModelData.defaultWeight) }

    private val measurementUpdateAlert: MeridianAlertTypeAndMessage = MeridianAlertTypeAndMessage()
    private val weightUpdateAlert: MeridianAlertTypeAndMessage = MeridianAlertTypeAndMessage()

    // Validity Status of Dimensions entered by the User
    private var isEnteredLengthValid: Boolean = true
    private var isEnteredHeightValid: Boolean = true
    private var isEnteredBreadthValid: Boolean = true
    private var isEnteredWeightValid: Boolean = true
    /**
     * Covers the combined check over length, breadth and height, so it is recomputed after any
     * single field changes.
     */
    private var isGirthValid: Boolean = true

    /**
     * Stays empty until init runs; lookups of confidence before then go to the manager with no
     * entries.
     */
    private var recommendedDimensionBOMap = mapOf<String,RecommendedDimensionBO>()

    /**
     * Sets the validity flags silently: no validation events or alerts are posted until the first
     * value change.
     */
    fun init(dimensionFragmentStateData: DimensionFragmentStateData) {
        with(dimensionFragmentStateData) {
            viewModelData.eSkuDetail = eSkuDetail
            viewModelData.dimensionPreference = dimensionPreference
            viewModelData.isHardCheckEnabled = isHardCheckEnabled
            viewModelData.isSoftCheckEnabled = isSoftCheckEnabled

            isEnteredLengthValid = isEnteredDimensionValid(DimensionType.LENGTH, enteredLength)
            isEnteredHeightValid = isEnteredDimensionValid(DimensionType.HEIGHT, enteredHeight)
            isEnteredBreadthValid = isEnteredDimensionValid(DimensionType.BREADTH, enteredBreadth)
            isEnteredWeightValid = isEnteredDimensionValid(DimensionType.WEIGHT, enteredWeight)
            isGirthValid = isGirthValid()
            recommendedDimensionBOMap = mlDimensionRecommendationManager.buildRecommendedDimensionBOMap(productDimensions)
        }
    }

    /**
     * Returns a completable that updates the entered dimensions and publishes the feedback,
     * or an error if any entered dimension is invalid
     */
    fun updateDimension() : Completable {
        // Uses the cached flags rather than revalidating, so it relies on init and every edit
        // having kept them current.
        return if (areAllDimensionsValid()) {
            // The override types are set eagerly inside getUpdateDimensionCompletable when this
            // method is called, not on subscription; concatWith subscribes to the feedback publish
            // only after the update completes, so an update error skips the feedback.
            getUpdateDimensionCompletable().concatWith(getPublishFeedbackCompletable())
        } else {
            // Invalid input becomes an errored Completable instead of a thrown exception, so
            // callers handle both outcomes in the same onError path.
            Completable.error(
                VikretaMobileBadRequestException(
                    null,
                    stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_UPDATE_ERROR_INVALID_DIMENSION),
                    VikretaMobileErrorCode.VIKRETA_MOBILE_INVALID_INPUT
                )
            )
        }
    }

    fun updateViewModelStateData() {
        // The !! throws if eSkuDetail is still null, so this must follow an init that supplied
        // one.
        viewModelData.eSkuDetail = dimensionFragmentViewModelManager
            .getUpdatedEskuDetails(
                eskuDetail = viewModelData.eSkuDetail!!,
                length = enteredLength,
                breadth = enteredBreadth,
                height = enteredHeight,
                weight = enteredWeight,
                validDimension = true
            )
    }

    /**
     * Get the unit of measure options for the dimension
     */
    fun getDimensionUnitOptions(dimensionType: DimensionType): Array<CharSequence> {
        // The when covers every DimensionType and needs no else; a new enum constant would fail to
        // compile here until handled.
        return when (dimensionType) {
            DimensionType.LENGTH -> viewModelData.lengthUnitOptions
            DimensionType.BREADTH -> viewModelData.breadthUnitOptions
            DimensionType.HEIGHT -> viewModelData.heightUnitOptions
            DimensionType.WEIGHT -> viewModelData.weightUnitOptions
        }.toTypedArray()
    }

    /**
     * Get the entered dimension
     */
    fun getEditableDimension(dimensionType: DimensionType): EditableDimension {
        return when (dimensionType) {
            DimensionType.LENGTH -> enteredLength
            DimensionType.BREADTH -> enteredBreadth
            DimensionType.HEIGHT -> enteredHeight
            DimensionType.WEIGHT -> enteredWeight
        }
    }

    /**
     * Process the dimension unit of measure changes
     */
    fun processEnteredDimensionUnit(dimensionType: DimensionType, dimensionUnit: String) {
        when (dimensionType) {
            DimensionType.LENGTH -> {
                setDimensionUnit(dimensionType, enteredLength, dimensionUnit)
            }
            DimensionType.BREADTH -> {
                setDimensionUnit(dimensionType, enteredBreadth, dimensionUnit)
            }
            DimensionType.HEIGHT -> {
                setDimensionUnit(dimensionType, enteredHeight, dimensionUnit)
            }
            DimensionType.WEIGHT -> {
                setDimensionUnit(dimensionType, enteredWeight, dimensionUnit)
            }
        }
    }

    /**
     * Compares the manager's confidence string with the enum constant's name, e.g. a HIGH argument
     * matches only the text HIGH; a null confidence never matches.
     */
    fun checkMLRecommendedDimensionConfidence(dimensionType: DimensionType, confidence: RecommendedDimensionConfidence): Boolean {
       return mlDimensionRecommendationManager.getConfidence(recommendedDimensionBOMap,dimensionType) == confidence.name

    }

    /**
     * Process the entered dimension value
     */
    fun processEnteredDimensionValue(dimensionType: DimensionType, enteredValue: String?) {
        val enteredValueAsDouble = enteredValue?.toDoubleOrNull()
        when (dimensionType) {
            DimensionType.LENGTH -> setLength(enteredValueAsDouble)
            DimensionType.BREADTH -> setBreadth(enteredValueAsDouble)
            DimensionType.HEIGHT -> setHeight(enteredValueAsDouble)
            DimensionType.WEIGHT -> setWeight(enteredValueAsDouble)
        }

        // Recomputed even for a weight edit, since the girth check reads the other three fields as
        // they now stand.
        isGirthValid = isGirthValid()
        // Both alerts are rebuilt on every change, whichever field was edited.
        showDimensionUpdateAlertMessage()
    }

    /**
     * Returns the EskuDetail held in the state data
     */
    fun getESkuDetail(): ESkuDetail? {
        return viewModelData.eSkuDetail
    }

    /**
     * Returns the validity of the entered dimension values
     */
    fun areAllDimensionsValid(): Boolean {
        // Any one false flag, including girth, blocks updateDimension.
        return isEnteredBreadthValid && isEnteredHeightValid && isEnteredLengthValid && isEnteredWeightValid && isGirthValid
    }

    private fun setDimensionUnit(
        dimensionType: DimensionType,
        editableDimension: EditableDimension,
        dimensionUnit: String
    ) {
        editableDimension.unitOfMeasure = dimensionUnit
        processEnteredDimensionValue(dimensionType,editableDimension.measure?.toString())
    }

    private fun setLength(enteredValue: Double?) {
        enteredLength.measure = enteredValue
        isEnteredLengthValid = isEnteredDimensionValid(DimensionType.LENGTH, enteredLength)
        lengthValidationMutableLiveData.postValue(
            LiveDataEvent.newSuccessInstance(isEnteredLengthValid)
        )
    }

    private fun setBreadth(enteredValue: Double?) {
        enteredBreadth.measure = enteredValue
        isEnteredBreadthValid = isEnteredDimensionValid(DimensionType.BREADTH, enteredBreadth)
        breadthValidationMutableLiveData.postValue(
            LiveDataEvent.newSuccessInstance(isEnteredBreadthValid)
        )
    }

    private fun setHeight(enteredValue: Double?) {
        enteredHeight.measure = enteredValue
        isEnteredHeightValid = isEnteredDimensionValid(DimensionType.HEIGHT, enteredHeight)
        heightValidationMutableLiveData.postValue(
            LiveDataEvent.newSuccessInstance(isEnteredHeightValid)
        )
    }

    private fun setWeight(enteredValue: Double?) {
        enteredWeight.measure = enteredValue
        isEnteredWeightValid = isEnteredDimensionValid(DimensionType.WEIGHT, enteredWeight)
        weightValidationMutableLiveData.postValue(
            LiveDataEvent.newSuccessInstance(isEnteredWeightValid)
        )
    }

    /**
     * Returns true if the entered dimension passes the validation check
     */
    private fun isEnteredDimensionValid(
        dimensionType: DimensionType,
        editableDimension: EditableDimension
    ): Boolean {
        // A null or blank message counts as valid, and so does a type with no entry in the
        // manager's map, because the safe call then yields null.
        return getHardDimensionValidationMessage(dimensionType, editableDimension).isNullOrBlank()
    }

    private fun isGirthValid(): Boolean {
        return getGirthValidationMessage().isNullOrBlank()
    }
    /**
     * Returns the error message from the hard dimension check validations
     */
    private fun getHardDimensionValidationMessage(
        dimensionType: DimensionType,
        editableDimension: EditableDimension
    ): String? {
        // Looks up the manager's function for this type and passes the hard-check flag, so whether
        // the check applies is decided inside that function.
        return (dimensionFragmentViewModelManager.hardDimensionValidationMap[dimensionType])?.invoke(
            editableDimension,
            viewModelData.productDimensions,
            viewModelData.isHardCheckEnabled
        )
    }

    /**
     * Returns the warning message from the soft dimension check validations
     */
    private fun getSoftDimensionValidationMessage(
        dimensionType: DimensionType,
        editableDimension: EditableDimension
    ): String? {
        // Besides the soft-check flag, passes whether the ML feature is on; a null activity data
        // store sends null feature flags to that check.
        return (dimensionFragmentViewModelManager.softDimensionValidationMap[dimensionType])?.invoke(
            editableDimension,
            viewModelData.productDimensions,
            viewModelData.isSoftCheckEnabled,
            mlDimensionRecommendationManager.isMLFeatureEnabled(getActivityDataStore()?.accessPageStore?.featureFlags)
        )
    }

    /**
     * Returns the error message from the girth check validations
     */
    private fun getGirthValidationMessage(): String? {
        return dimensionFragmentViewModelManager.buildGirthCheckValidationMessage(
            enteredLength,
            enteredBreadth,
            enteredHeight,
            viewModelData.productDimensions,
            viewModelData.isHardCheckEnabled
        )
    }

    private fun showDimensionUpdateAlertMessage() {
        // linkedMapOf keeps the order length, breadth, height, which decides which message counts
        // as first; weight is left out because it has its own alert.
        val hardValidationMap = linkedMapOf(
            DimensionType.LENGTH to enteredLength,
            DimensionType.BREADTH to enteredBreadth,
            DimensionType.HEIGHT to enteredHeight,
        )

        // map runs all three checks before picking; e.g. length passing and breadth failing with
        // "B" gives "B", and only when none of the three fails does the girth message (possibly
        // null) fill in.
        val firstHardErrorMessage: String? =
            hardValidationMap.map { entry -> getHardDimensionValidationMessage(entry.key, entry.value) }
            .firstOrNull{!it.isNullOrEmpty()} ?: getGirthValidationMessage()

        // Unlike the hard path, there is no girth fallback for warnings.
        val firstSoftErrorMessage : String? =
            hardValidationMap.map { entry -> getSoftDimensionValidationMessage(entry.key, entry.value) }
            .firstOrNull{!it.isNullOrEmpty()}

        reBuildMeridianAlertType(measurementUpdateAlert, firstHardErrorMessage, firstSoftErrorMessage)
        measurementUpdateAlertMessage.postValue(LiveDataEvent.newSuccessInstance(measurementUpdateAlert))

        val hardWeightErrorMessage = getHardDimensionValidationMessage(DimensionType.WEIGHT, enteredWeight)
        val softWeightErrorMessage = getSoftDimensionValidationMessage(DimensionType.WEIGHT, enteredWeight)

        reBuildMeridianAlertType(weightUpdateAlert, hardWeightErrorMessage, softWeightErrorMessage)
        weightUpdateAlertMessage.postValue(LiveDataEvent.newSuccessInstance(weightUpdateAlert))
    }

    private fun reBuildMeridianAlertType(
        meridianAlertTypeAndMessage: MeridianAlertTypeAndMessage,
        errorMessage: String?,
        warnMessage: String?
    ) {
        // Cleared first so a type from an earlier call does not survive when neither message is
        // present now.
        meridianAlertTypeAndMessage.type = null
        // An error wins over a warning: error "E" with warning "W" gives message E and type ERROR;
        // only "W" gives W and WARNING; neither leaves both null.
        meridianAlertTypeAndMessage.message = errorMessage ?: warnMessage
        when{
            !errorMessage.isNullOrBlank() -> meridianAlertTypeAndMessage.type = MeridianAlert.Type.ERROR
            !warnMessage.isNullOrBlank() -> meridianAlertTypeAndMessage.type = MeridianAlert.Type.WARNING
        }
    }

    /**
     * updates the Entered DimensionOverride type
     */

    private fun updateDimensionOverrideType(
        dimensionType: DimensionType,
        editableDimension: EditableDimension
    ){
        // Only two outcomes change the override type: ACCURATE confidence sets one value whatever
        // the warnings, and HIGH confidence sets the seller value only when a soft warning is
        // present; any other case keeps the existing type.
        val confidence = mlDimensionRecommendationManager.getConfidence(recommendedDimensionBOMap,dimensionType)
        val warnMessage = getSoftDimensionValidationMessage(dimensionType,editableDimension)
        val isMinimumDimensionWarningTriggered = !warnMessage.isNullOrEmpty()

        when{
            confidence == "ACCURATE" -> editableDimension.dimensionOverrideType = "AMAZON_OVERRIDE"
            isMinimumDimensionWarningTriggered && confidence == "HIGH" -> editableDimension.dimensionOverrideType = "SELLER_OVERRIDE"
        }
    }

    /**
     * Returns a completable that updates the entered dimensions
     */
    private fun getUpdateDimensionCompletable(): Completable {
        // Runs for all four types, weight included, just before the update model is built, so the
        // model carries the freshly set override types.
        enumValues<DimensionType>().forEach{ dimensionType ->
            updateDimensionOverrideType(dimensionType,getEditableDimension(dimensionType))
        }
        // The breadth field is sent as width, and the item is identified by viewModelData.itemId.
        return dimensionUpdateRepository.updateDimension(
            UpdateDimensionModel(
                length = enteredLength,
                width = enteredBreadth,
                height = enteredHeight,
                weight = enteredWeight,
                eSku = viewModelData.itemId
            )
        )
    }
    private fun getPublishFeedbackCompletable(): Completable{
       // When the manager returns no feedback data, an already completed Completable is returned,
       // so the chained update still finishes normally.
       val productDimensionsFeedbackData = mlDimensionRecommendationManager.buildFeedbackData(enteredLength, enteredBreadth, enteredHeight, enteredWeight,viewModelData.productDimensions)
        return if (productDimensionsFeedbackData != null) dimensionUpdateRepository.publishDimensionRecommendationFeedback(productDimensionsFeedbackData) else Completable.complete()
    }
}

/*
 * Validates a date the user enters as either an expiry date or a manufacturing date, and turns it
 * into an expiry epoch stored in viewModelData. init copies the passed state into viewModelData
 * and must run before processEnteredDate, because the checks read isExpirable, padDays and
 * eskuDetail from there. setSelectedDateType decides which branch processEnteredDate takes. A
 * manufacturing date plus shelf-life days is turned into an expiry epoch, and both branches then
 * pass through isValidExpiry. Each failed check posts a translated message to
 * expiryDateUpdateAlertMessage, and a passing date posts validation events and the new epoch.
 */
package com.amazon.vikreta.widgets.expiry

import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import com.amazon.vikreta.widgets.date.DateConverter
import com.amazon.vikreta.widgets.expiry.constants.DateType
import com.amazon.vikreta.widgets.expiry.data.DateInput
import com.amazon.vikreta.widgets.expiry.data.ExpiryFragmentStateData

class ExpiryFragmentViewModel(private val stringTranslator: StringTranslator) :
    BaseViewModel<ExpiryFragmentStateData>() {

    companion object {
        /**
         * This is a mutable, exclusive upper bound: isValidShelfLife accepts 1 to limit minus 1,
         * so 4999 passes and 5000 fails.
         */
        var SHELF_LIFE_DAYS_LIMIT = 5000
    }

    /**
     * When true, isValidExpiry swaps the past and padded-date checks for
     * isExpirationValidForExpiredItem, which accepts only dates whose padded expiry is not after
     * the start of today.
     */
    var isValidationForExpiredItem: Boolean = false
    /**
     * While this is null, processEnteredDate posts the entered text but neither validates nor
     * stores any date.
     */
    private var selectedDateType: DateType? = null

    val enteredDateLiveData: MutableLiveData<LiveDataEvent<String>> = MutableLiveData()
    val expiryDateValidationMutableLiveData: MutableLiveData<LiveDataEvent<Boolean>> =
        MutableLiveData()
    val manufacturingDateValidationMutableLiveData: MutableLiveData<LiveDataEvent<Boolean>> =
        MutableLiveData()
    val shelfLifeValidationMutableLiveData: MutableLiveData<LiveDataEvent<Boolean>> =
        MutableLiveData()
    val expiryDateUpdateAlertMessage = MutableLiveData<LiveDataEvent<String>>()
    val expiryDateEpochUpdatedLiveData: MutableLiveData<LiveDataEvent<Boolean>> = MutableLiveData()
    val expiryStateDataLiveData =
        MutableLiveData<LiveDataEvent<ExpiryFragmentStateData>>()

    /**
     * These flags start true. Only isShelfLifeValid is read back, and it is posted after a
     * manufacturing date passes.
     */
    private var isExpiryDateValid = true
    private var isManufacturingDateValid = true
    private var isShelfLifeValid = true

    fun init(expiryFragmentStateData: ExpiryFragmentStateData?, enteredQunatity: Int?) {
        viewModelData.apply {
            isExpirable = expiryFragmentStateData!!.isExpirable
            shelfLifeDays = expiryFragmentStateData.shelfLifeDays
            padDays = expiryFragmentStateData.padDays
            isExpiryDateVerification = expiryFragmentStateData.isExpiryDateVerification
            eskuDetail = expiryFragmentStateData.eskuDetail
            quantity = enteredQunatity
        }
        // postValue hands the event to the main thread asynchronously, so init may be called off
        // the main thread.
        expiryStateDataLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData))
    }

    fun processEnteredDate(enteredDate: DateInput, shelfLifeDays: String?, enteredStringDate: String) {
        enteredDateLiveData.postValue(LiveDataEvent.newSuccessInstance(enteredStringDate))
        // When isExpirable is null or false, only the raw text is posted and no date is stored.
        if (isExpirationEnable()) {
            if (selectedDateType == DateType.EXPIRY_DATE_TYPE) {
                setExpiryDate(enteredDate)
            } else if (selectedDateType == DateType.MANUFACTURING_DATE_TYPE) {
                setManufacturingDate(enteredDate, shelfLifeDays)
            }
        }
    }

    fun setSelectedDateType(selectedDateType: DateType?) {
        this.selectedDateType = selectedDateType
    }

    private fun setExpiryDate(enteredDate: DateInput) {
        // The entered date is stored even when invalid, but the success event is posted only for a
        // valid date. A failure is reported through the alert message instead.
        isExpiryDateValid = validateExpirydate(enteredDate.year, enteredDate.month, enteredDate.day)
        viewModelData.enteredDate = DateInput(enteredDate.year, enteredDate.month, enteredDate.day)
        VLog.i("viewModelData.eneteredDate expiry ",viewModelData.enteredDate)
        if (isExpiryDateValid) {
            expiryDateValidationMutableLiveData
                .postValue(LiveDataEvent.newSuccessInstance(isExpiryDateValid))
        }
    }

    private fun setManufacturingDate(enteredDate: DateInput, shelfLifeDays: String?) {
        isManufacturingDateValid = validateManufacturingDate(enteredDate.year, enteredDate.month,
            enteredDate.day, shelfLifeDays)
        viewModelData.enteredDate = DateInput(enteredDate.year, enteredDate.month, enteredDate.day)
        VLog.i("viewModelData.eneteredDate manufacturing ",viewModelData.enteredDate)

        if (isManufacturingDateValid) {
            manufacturingDateValidationMutableLiveData
                .postValue(LiveDataEvent.newSuccessInstance(isManufacturingDateValid))

            // This always posts true here, because reaching this point means isValidShelfLife
            // passed in this same call.
            shelfLifeValidationMutableLiveData
                .postValue(LiveDataEvent.newSuccessInstance(isShelfLifeValid))
        }
    }

    private fun validateManufacturingDate(year: Int, month: Int, day: Int, shelfLifeDays: String?): Boolean {
        val enteredManufacturingEpoch = DateConverter.getStartDateTimeInSeconds(year, month, day)
        val shelfLifeDaysInt = shelfLifeDays?.toIntOrNull()
        // A shelf life that is null or not an integer, such as "abc", posts the
        // enter-valid-shelf-life message and fails. For a valid value of 30, the expiry is the
        // manufacturing day's start plus 30 days in seconds, minus 1.
        return if (shelfLifeDaysInt != null) {
            // Expiry is the last second of the final shelf-life day
            val enteredExpiryEpoch = enteredManufacturingEpoch + DateConverter.getDaysInSeconds(shelfLifeDaysInt) - 1
            // Each failing check posts its own message.
            if(isValidShelfLife(shelfLifeDaysInt) && isValidExpiry(enteredExpiryEpoch)){
                // This line runs only when both checks pass. Because && short-circuits, an
                // out-of-range shelf life skips the expiry check and its message.
                updateExpiryDateEpoch(enteredExpiryEpoch)
                true
            }else{
                false
            }
        } else{
            showExpiryDateUpdateAlertMessage(stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_EXPIRY_ENTER_VALID_SHELF_LIFE))
            false
        }
    }

    fun showExpiryDateUpdateAlertMessage(updateAlertMessage: String?) {
        expiryDateUpdateAlertMessage.postValue(LiveDataEvent.newSuccessInstance(updateAlertMessage))
    }

    private fun isValidShelfLife(shelfLifeDaysInt: Int): Boolean{
        return if(shelfLifeDaysInt in 1..(SHELF_LIFE_DAYS_LIMIT-1)) {
            isShelfLifeValid = true
            true
        }
        else{
            isShelfLifeValid = false
            showExpiryDateUpdateAlertMessage(stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_EXPIRY_SHELF_LIFE_INVALID_ERROR_MESSAGE))
            false
        }
    }

    private fun validateExpirydate(year: Int, month: Int, day: Int): Boolean {
        // The end of the entered day is used, so an expiry date of today is not past for
        // isExpired.
        val enteredExpiryEpoch = DateConverter.getEndDateTimeInSeconds(year, month, day)
        return if(isValidExpiry(enteredExpiryEpoch)){
            updateExpiryDateEpoch(enteredExpiryEpoch)
            true
        }else{
            false
        }
    }

    /**
     * The event carries no payload; observers only learn that viewModelData.expiryDateEpoch
     * changed.
     */
    private fun updateExpiryDateEpoch(expiryEpoch: Long?) {
        viewModelData.expiryDateEpoch = expiryEpoch
        expiryDateEpochUpdatedLiveData.postValue(LiveDataEvent.newSuccessInstance(null))
    }

    /**
     * For normal items, the expiry must not be before today's start, and it must still be after
     * today's end once padDays is subtracted.
     */
    private fun isValidExpiry(expiryDateEndTime: Long): Boolean {
        return if(isValidationForExpiredItem){
            isExpirationValidForExpiredItem(expiryDateEndTime)
        } else !isExpired(expiryDateEndTime) && !isChannelExpired(expiryDateEndTime)
    }

    private fun isExpired(expiryTime: Long): Boolean{
        // The comparison is against the start of today, so any time within today passes.
        if(expiryTime < DateConverter.getTodayStartDateTimeInSeconds()){
            showExpiryDateUpdateAlertMessage(stringTranslator
                .translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_EXPIRY_DATE_IN_PAST_ERROR_MESSAGE))
            return true
        }
        return false
    }

    private fun isChannelExpired(expiryTime: Long): Boolean{
        val todayEndDateTimeInSeconds = DateConverter.getTodayEndDateTimeInSeconds()
        // Because the comparison is <=, an expiry exactly at today's end fails even with padDays
        // 0.
        if((expiryTime - DateConverter.getDaysInSeconds(getPadDays())) <= todayEndDateTimeInSeconds){
            setExpiryPaddedDataErrorMessage()
            return true
        }
        return false
    }

    /**
     * The message fills {fnsku} with the channel SKU, or an empty string when it is null, and
     * {padDays} with the pad count. eskuDetail must already be set by init.
     */
    private fun setExpiryPaddedDataErrorMessage() {
        showExpiryDateUpdateAlertMessage(stringTranslator
            .translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_EXPIRY_PADDED_DATE_IN_PAST_ERROR_MESSAGE,
                Pair("{fnsku}", viewModelData.eskuDetail!!.channelSku
                    ?: ""), Pair("{padDays}", (getPadDays()).toString())))
    }

    private fun isExpirationValidForExpiredItem(expiryDateEndTime: Long): Boolean {
        // This is the inverse of the padded check: a date for an expired item is rejected while
        // its expiry minus padDays is still after the start of today.
        if(DateConverter.getTodayStartDateTimeInSeconds() < (expiryDateEndTime - DateConverter.getDaysInSeconds(getPadDays()))){
            showExpiryDateUpdateAlertMessage(stringTranslator
                .translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_EXPIRY_DATE_FOR_EXPIRED_ITEM_INVALID_ERROR_MESSAGE))
            return false
        }
        return true
    }

    private fun isExpirationEnable(): Boolean {
        // A missing isExpirable counts as not expirable.
        return viewModelData.isExpirable ?: false
    }

    private fun getPadDays(): Int {
        // Missing pad days mean no padding is subtracted.
        return viewModelData.padDays ?: 0
    }

    val shelfLifeDays: Int?
        get() = viewModelData.shelfLifeDays

    /**
     * The null alert clears any shown message, and the reset instances tell observers that the
     * epoch and the entered text are cleared.
     */
    fun resetEnteredExpiryEpoch(){
        viewModelData.expiryDateEpoch = null
        viewModelData.enteredDate = null
        expiryDateUpdateAlertMessage.postValue(LiveDataEvent.newSuccessInstance(null))
        expiryDateEpochUpdatedLiveData.postValue(LiveDataEvent.newResetInstance())
        enteredDateLiveData.postValue(LiveDataEvent.newResetInstance())
    }
}

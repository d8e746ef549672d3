/*
 * Fetches the user's details and turns their locale dropdown into the LanguageDetails list that
 * the activity shows. init subscribes on the io scheduler, shows a progress bar while the fetch
 * runs, and handles the result on the ui scheduler. On success it writes the selected item and the
 * filtered list into viewModelData and posts a success event; on failure it logs and posts an
 * error event. The getters only read viewModelData, so they return loaded values only after the
 * success event; before that, the list is empty and the selection is null.
 */
package com.amazon.vikreta.mobilehome.language

import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.livedata.SingleLiveEvent
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.user.UserDataRepository
import com.amazon.vikreta.mobilecore.user.model.UserDetailsModel
import com.amazon.vikreta.mobilehome.language.data.LanguageDetails

class LanguageSelectionViewModel(
        private val userDataRepository: UserDataRepository,
        private val schedulerProvider: BaseSchedulerProvider,
        private val stringTranslator: StringTranslator
) : BaseViewModel<LanguageSelectionStateData>() {

    /**
     * Carries only the outcome of loading. The success payload is null, so observers can tell only
     * success from error.
     */
    val viewModelInitializeSingleLiveEvent: MutableLiveData<LiveDataEvent<Void>> = SingleLiveEvent()

    fun init() = getLanguageSelectionOptions()

    /**
     * Empty before loading finishes, and also when the response had no locale dropdown.
     */
    fun getLanguageDetailsList(): List<LanguageDetails> {
        return viewModelData.languageDetailsList ?: emptyList()
    }

    /**
     * Null until a response with a locale dropdown arrives. It is compared with each
     * LanguageDetails locale to find the preselected entry.
     */
    fun getSelectedDropdownItem() = viewModelData.selectedDropdownItem

    private fun getLanguageSelectionOptions() {
        // The subscription is added to compositeDisposable so the fetch is held with the view
        // model. doAfterTerminate hides the progress bar after either success or error.
        compositeDisposable.add(
                userDataRepository.getUserDetails()
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe { postBaseLiveData(BaseStatusResponse.showProgressBar()) }
                        .doAfterTerminate { postBaseLiveData(BaseStatusResponse.hideProgressBar()) }
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                { userDetailsModel: UserDetailsModel ->
                                    userDetailsModel.localeDropdown?.let { localeDropdown ->
                                        viewModelData.selectedDropdownItem =
                                                localeDropdown.selectedDropdownItem

                                        // A null id, value or translation becomes an empty string. Items with a
                                        // blank displayable name are dropped, so list indices can
                                        // differ from the server's item order.
                                        viewModelData.languageDetailsList =
                                                (localeDropdown.dropdownItems ?: emptyList()).map { dropdownItem ->
                                                    LanguageDetails(
                                                            dropdownItem.id ?: "",
                                                            dropdownItem.value ?: "",
                                                            stringTranslator.translate(
                                                                    dropdownItem.value ?: ""
                                                            ) ?: ""
                                                    )
                                                }.filter { it.displayableLocaleName.isNotBlank() }
                                    }
                                    // Success is posted even when localeDropdown is null. In that
                                    // case nothing is written, so the activity builds an empty
                                    // dropdown and attaches no listener.
                                    viewModelInitializeSingleLiveEvent.postValue(
                                            LiveDataEvent.newSuccessInstance(null)
                                    )
                                },
                                { throwable: Throwable ->
                                    VLog.e("Error in fetching userDetails", throwable = throwable)
                                    // The error message is the throwable's own message. When that
                                    // is null, it falls back to the translated generic problem
                                    // text, and the cause is kept on the built server exception.
                                    viewModelInitializeSingleLiveEvent.postValue(
                                            LiveDataEvent.newErrorInstance(
                                                    VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                                            .withCause(throwable)
                                                            .withMessage(
                                                                    throwable.message
                                                                            ?: stringTranslator.translate(
                                                                                    CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT
                                                                            )
                                                            )
                                                            .build()
                                            )
                                    )
                                }
                        )
        )
    }
}

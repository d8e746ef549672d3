/*
 * Shows a dropdown of languages and saves the one the user picks. The activity registers its
 * observer and then asks the view model to load the options. When loading succeeds, initLayout
 * fills the MeridianSelect with display names, selects the current locale, and attaches the change
 * listener. A change of entry stores the new locale in userSettingsStorage and calls
 * navigationManager.launchStartActivity(false). When loading fails, an error toast shows the
 * exception message.
 */
package com.amazon.vikreta.mobilehome.language

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.amazon.meridian.select.MeridianSelect
import com.amazon.meridian.select.MeridianSelectAdapter
import com.amazon.vikreta.mobilecore.base.BaseActivity
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.storage.UserSettingsStorage
import com.amazon.vikreta.mobilehome.R
import com.amazon.vikreta.mobilehome.language.data.LanguageDetails
import com.scandit.datacapture.core.internal.sdk.extensions.toArrayList
import javax.inject.Inject

class LanguageSelectionActivity : BaseActivity<LanguageSelectionViewModel>() {

    @Inject
    lateinit var userSettingsStorage: UserSettingsStorage

    /**
     * Lazy, so the view is looked up on first use, after the content view is set.
     */
    private val languageSelection: MeridianSelect by lazy { findViewById<MeridianSelect>(R.id.language_selection_dropdown) }

    override fun getContentView(): Int = R.layout.language_activity

    override fun init(intent: Intent) {
        // The observer is attached before loading starts, so the outcome event that init posts is
        // delivered here.
        initViewModelObservers()
        viewModel.init()
    }

    private fun initViewModelObservers() {
        viewModel.viewModelInitializeSingleLiveEvent.observe(this) { event: LiveDataEvent<Void> ->
            with(event) {
                consumeOnSuccess { initLayout() }
                consumeOnError { e: VikretaMobileException -> showErrorToast(e.message) }
            }
        }
    }

    private fun initLayout() {
        val languageDetailsList = viewModel.getLanguageDetailsList()

        val adapter = MeridianSelectAdapter(
            this, languageDetailsList.map { it.displayableLocaleName }.toArrayList(),
            null, languageSelection.selectType, null, null
        )
        languageSelection.setAdapter(adapter)
        // Finds the entry whose locale equals the view model's selected item. For example, with
        // locales [en, hi] and "hi" selected, index 1 is selected. If nothing matches, no listener
        // is attached, so picking an entry saves nothing.
        for (index in languageDetailsList.indices) {
            if (languageDetailsList[index].locale == viewModel.getSelectedDropdownItem()) {
                languageSelection.setSelection(index)
                // The listener is attached only after setSelection and keeps the preselected
                // index. Its guard then ignores the callback for that index, so the initial
                // selection is not saved again.
                languageSelection.onItemSelectedListener = buildOnItemSelectedListener(
                    index, languageDetailsList
                )
                break
            }
        }
    }

    private fun buildOnItemSelectedListener(
            currentSelectionPosition: Int,
            languageDetailsList: List<LanguageDetails>
    ) = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parentView: AdapterView<*>?) = Unit
        override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
        ) {
            // Acts only for a real entry that differs from the preselected one. The bounds check
            // keeps the list lookup in range.
            if ((position < languageDetailsList.size) &&
                    (position != currentSelectionPosition)) {
                userSettingsStorage.setUserLocale(languageDetailsList[position].locale)
                navigationManager.launchStartActivity(false)
            }
        }
    }
}

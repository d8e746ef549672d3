/*
 * Shows a list of enabled countries for the user to pick from, putting the country found from the
 * device location first when location permission is granted. On each resume the fragment checks
 * the permission: if granted it asks the view model to look up the country, and that result comes
 * back through the event observed in init, which builds the list with or without a detected
 * country. A denied request builds the plain list, and after one denial later resumes build it
 * without asking again. Tapping a row stores that country on the view model and then calls
 * initiateComplete.
 */
package com.amazon.vikreta.mobilehome.marketplace

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.amazon.meridian.list.ListAdapter
import com.amazon.meridian.list.MeridianList
import com.amazon.meridian.list.MeridianListItem
import com.amazon.meridian.list.OnListItemClickListener
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilehome.VikretaHomeMetricKeys
import com.amazon.vikreta.mobilehome.R
import com.amazon.vikreta.mobilehome.marketplace.data.LocationMapping

class CountrySelectionFragment : BaseFragment<CountrySelectionViewModel>() {
    /**
     * Set to true when the permission dialog comes back without a grant, and back to false on a
     * grant; while it is true, resumes skip the prompt and show the list without a detected
     * country.
     */
    private var permissionDeniedOnce = false
    companion object {
        /**
         * Matched in onRequestPermissionsResult; results with any other request code are passed to
         * super.
         */
        private const val LOCATION_PERMISSION_REQUEST: Int = 0
        private const val LOCATION_PERMISSION: String = Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun getContentView(): Int {
        return R.layout.country_selection_fragment
    }
    override fun init(view: View) {
        registerCountryIdentifierObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the permission is checked again each time the fragment returns
        // to the foreground.
        requestLocationPermission()
    }

    private fun registerCountryIdentifierObserver() {
        // Bound to the fragment's lifecycle; a success builds the list with the detected country
        // first, while an error still builds the full list without one.
        viewModel.countryIdentifyLiveEvent.observe(this, Observer { event ->
            event.consumeOnSuccess { country ->
                initializeViews(view, country)
            }.consumeOnError { exception ->
                initializeViews(view)
            }
        })
    }

    private fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                LOCATION_PERMISSION
            ) != PackageManager.PERMISSION_GRANTED) {

            if (!permissionDeniedOnce)
                requestPermissions(arrayOf(LOCATION_PERMISSION),
                    LOCATION_PERMISSION_REQUEST
                )
            else
                initializeViews(view)
        } else {
            onLocationPermissionGranted()
        }
    }

    private fun onLocationPermissionGranted() {
        viewModel.getCountryFromLocation()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST -> {
                // An empty result array, which occurs when the request is interrupted, is handled
                // as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionDeniedOnce = false
                    onLocationPermissionGranted()
                }
                else {
                    permissionDeniedOnce = true
                    initializeViews(view)
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * With countryFromGPS null, the list is the enabled mappings in map order. With enabled A, B,
     * C and GPS giving B, the filters leave A, C and the insert makes B, A, C. A detected country
     * that is not enabledToShow is removed by the first filter and never added back, so it does
     * not appear at all.
     */
    private fun initializeViews(view: View?, countryFromGPS: Country? = null) {

        // only show the countries which are enabled for the app
        val visibleLocationMappings = ArrayList(
            LocationMapping.LOCATION_MAP.values
            .filter { mapping ->
                mapping.country != countryFromGPS
            }.filter { mapping ->
                mapping.enabledToShow
            }
        )
        // the country identified from GPS goes first
        if (countryFromGPS != null) {
            LocationMapping.LOCATION_MAP[countryFromGPS]?.let {
                if (it.enabledToShow) visibleLocationMappings.add(0, it)
            }
        }

        // Each mapping becomes one parent row with its name and icon, in the same order as
        // visibleLocationMappings, so a row position is also an index into that list.
        val regionNames = ArrayList(visibleLocationMappings
                .map { mapping -> MeridianListItem(null, MeridianListItem.Type.PARENT,
            mapping.country.countryName, null, null, null,
            ContextCompat.getDrawable(context!!, mapping.countryIcon))
        })

        // Throws if this runs while the fragment has no view.
        val regions: MeridianList = view!!.findViewById(R.id.country_list)
        regions.adapter = ListAdapter(
            regions.context!!,
            regionNames,
            object : OnListItemClickListener {
                override fun onParentItemClicked(position: Int, listItem: MeridianListItem) {
                    // add click counter
                    VMetrics.addCounter(CountrySelectionFragment::initializeViews.name,
                        VikretaHomeMetricKeys.COUNTRY_SELECTION_CLICK_COUNT.metricKey)

                    // Valid only because the rows were built from visibleLocationMappings in the
                    // same order.
                    val country = visibleLocationMappings[position].country
                    VLog.i("Selected country ${country.countryName} and belongs to $country country")
                    Toast.makeText(
                        regions.context,
                        "Selected country : ".plus(country.countryName),
                        Toast.LENGTH_SHORT
                    ).show()

                    // The country is stored before initiateComplete is called, so it is already
                    // set when completion runs.
                    viewModel.setUserCountry(country)
                    viewModel.initiateComplete()
                }
                // Every row is built as a parent item, so these toggle, checkbox and action
                // callbacks have nothing to handle.
                override fun onToggleItemChecked(
                    position: Int,
                    listItem: MeridianListItem,
                    isChecked: Boolean
                ) {
                }

                override fun onCheckBoxItemChecked(
                    position: Int,
                    listItem: MeridianListItem,
                    isChecked: Boolean
                ) {

                }

                override fun onActionItemClicked(position: Int, listItem: MeridianListItem) {
                }
            }
        )
    }
}

/*
 * Builds the home screen: a list of activities the user may open, plus a banner that offers a
 * medium-priority in-app update. Both init and reInit run initializeViews, which hides the update
 * buttons, starts the update check, and rebuilds the activity list. The list comes from sitemap
 * mappings, filtered by permission and the home-screen flag. mListItems and activityListItems are
 * filled in step, so a tapped row's position picks the activity class to launch. The update
 * callbacks then show or hide the download button, install button and box, and results that return
 * with the medium request code are counted as metrics.
 */
package com.amazon.vikreta.mobilehome.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amazon.meridian.box.MeridianBox
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.list.ListAdapter
import com.amazon.meridian.list.MeridianList
import com.amazon.meridian.list.MeridianListItem
import com.amazon.meridian.list.OnListItemClickListener
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.appupdate.InAppUpdate
import com.amazon.vikreta.commons.appupdate.InAppUpdatePriority
import com.amazon.vikreta.commons.appupdate.handlers.executors.AppUpdateExecutor
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import com.amazon.vikreta.mobilehome.R
import com.amazon.vikreta.mobilehome.VikretaHomeMetricKeys
import com.amazon.vikreta.mobilehome.stringtranslator.HomeStringTranslatorIds
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.ActivityResult
import javax.inject.Inject
import kotlin.reflect.KClass

internal class HomeDetailsFragment : BaseFragment<HomeDetailsViewModel>() {
    @Inject
    lateinit var inAppUpdate: InAppUpdate

    /**
     * Each lazy view uses view!!, so its first access must happen after the fragment's view
     * exists, or it throws NullPointerException; after that the first lookup is cached.
     */
    private val activityList: MeridianList by lazy {
        view!!.findViewById<MeridianList>(R.id.dashboard_activity_list)
    }

    private val inAppUpdateBox: MeridianBox by lazy {
        view!!.findViewById<MeridianBox>(R.id.in_app_update_box)
    }

    private val inAppUpdateDescriptionText: MeridianText by lazy {
        view!!.findViewById<MeridianText>(R.id.in_app_update_description_text)
    }

    private val inAppUpdateDownloadButton: MeridianButton by lazy {
        view!!.findViewById<MeridianButton>(R.id.in_app_update_download_button)
    }

    private val inAppUpdateInstallButton: MeridianButton by lazy {
        view!!.findViewById<MeridianButton>(R.id.in_app_update_install_button)
    }

    /**
     * mListItems is the list the adapter shows, and activityListItems holds the matching activity
     * class at the same index; the two must always grow and clear together.
     */
    private val mListItems = ArrayList<MeridianListItem>()
    private val activityListItems = ArrayList<KClass<out Activity>>()

    override fun init(view: View) {
        initializeViews()
    }

    /**
     * Views are rebuilt before the base class restores from savedInstanceState.
     */
    override fun reInit(view: View, savedInstanceState: Bundle) {
        initializeViews()
        super.reInit(view, savedInstanceState)
    }

    /**
     * Only results with the medium-priority request code are counted; any result code that
     * getInAppUpdateMetricKey does not map records no metric.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == InAppUpdatePriority.MED.requestCode) {
            getInAppUpdateMetricKey(resultCode)?.let {
                VMetrics.addCounter("medPriorityAppUpdateStatus", it.metricKey)
            }
        }
    }

    private fun initializeViews() {
        initialiseInAppUpdate()
        initialiseActivityList()
    }

    private fun initialiseInAppUpdate() {
        // Both buttons start hidden as links, and only the update callbacks below make one
        // visible.
        inAppUpdateInstallButton.run {
            text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_INSTALL_UPDATE_BUTTON_TEXT)
            visibility = View.GONE
            type = MeridianButton.Type.LINK
        }
        inAppUpdateDownloadButton.run {
            text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_DOWNLOAD_UPDATE_BUTTON_TEXT)
            visibility = View.GONE
            type = MeridianButton.Type.LINK
        }
        checkForFlexibleUpdate()
    }

    private fun initialiseActivityList() {
        // A new adapter wrapping mListItems is set on every call, and the clears that follow empty
        // that same list before it is refilled.
        activityList.adapter = getDefaultListAdapter(activity!!)
        mListItems.clear()
        activityListItems.clear()
        // If either store or its field is null, nothing is added, but the adapter is still
        // notified, so the screen shows an empty list.
        val featureFlags = activityDataStore.accessPageStore?.featureFlags
        val warehouseDetails = activityDataStore.warehousePageStore?.warehouseDetails
        if (featureFlags != null && warehouseDetails != null) {
            // For example, if three mappings exist and two pass both the permission check and
            // includeInHomeScreen, both lists get two entries at positions 0 and 1, in the map's
            // iteration order.
            sitemapManager.activitySitemapMappings.forEach { entry ->
                val sitemapDefination = entry.value
                if (sitemapManager.checkActivityPermission(
                        sitemapDefination.activity.java.name,
                        featureFlags,
                        warehouseDetails.warehouseType
                    ) && sitemapDefination.includeInHomeScreen
                ) {
                    activityListItems.add(sitemapDefination.activity)
                    mListItems.add(buildListItem(sitemapDefination.displayableNameTranslatorStringId))
                }
            }
        }
        // Notification is needed because items were added to a list the adapter already holds, not
        // passed in fresh.
        activityList.adapter?.notifyDataSetChanged()
    }

    private fun getDefaultListAdapter(context: Context): ListAdapter {
        return ListAdapter(context,
            mListItems,
            object : OnListItemClickListener {
                // The tapped position indexes activityListItems directly, which works only because
                // rows are added in the same order as their activity classes.
                override fun onParentItemClicked(position: Int, listItem: MeridianListItem) {
                    VMetrics.addCounter("getDefaultListAdapter",
                        VikretaHomeMetricKeys.ACTIVITY_SELECTION_FROM_HOME_CLICK_COUNT.metricKey, 1.0)
                    navigationManager.launchActivity(activity!!, activityListItems[position])
                }

                // Only PARENT rows are built, so these other callbacks are left empty.
                override fun onActionItemClicked(position: Int, listItem: MeridianListItem) {
                }

                override fun onCheckBoxItemChecked(
                    position: Int,
                    listItem: MeridianListItem,
                    checked: Boolean
                ) {
                }

                override fun onToggleItemChecked(
                    position: Int,
                    listItem: MeridianListItem,
                    checked: Boolean
                ) {
                }

            })
    }

    /**
     * Turns a translator id into a parent row whose label is the translated string.
     */
    private fun buildListItem(activityTranslatorStringId: TranslatorStringIds)
            : MeridianListItem {
        return MeridianListItem(type = MeridianListItem.Type.PARENT,
            label = stringTranslator.translate(activityTranslatorStringId))
    }

    /**
     * Asks for a medium-priority update; each callback below drives the banner's state.
     */
    private fun checkForFlexibleUpdate() {
        inAppUpdate.checkForUpdates(activity!!, InAppUpdatePriority.MED,
            object : AppUpdateExecutor() {
                // When an update is found, the download button is shown and the install button
                // hidden; tapping download starts the update flow and hides the whole box.
                override fun updateAvailable(appUpdateManager: AppUpdateManager?) {
                    inAppUpdateDownloadButton.run {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            VMetrics.addCounter("medPriorityAppUpdateDownloadButtonClicked",
                                VikretaHomeMetricKeys.MED_PRIORITY_IN_APP_UPDATE_DOWNLOAD_BUTTON_CLICK_COUNT.metricKey)
                            startUpdateFlow()
                            inAppUpdateBox.visibility = View.GONE
                        }
                    }
                    inAppUpdateInstallButton.visibility = View.GONE
                    inAppUpdateDescriptionText.text =
                        stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_UPDATE_AVAILABLE_TEXT)
                    inAppUpdateBox.visibility = View.VISIBLE
                }

                // On failure the banner is left as it is, and the error is only counted and
                // logged.
                override fun fetchingAppInfoFails(
                    appUpdateManager: AppUpdateManager?,
                    err: Throwable?
                ) {
                    VMetrics.addCounter(
                        "fetchingAppInfoFails",
                        VikretaHomeMetricKeys.MED_PRIORITY_IN_APP_UPDATE_FETCHING_UPDATE_INFO_FAILED.metricKey
                    )
                    VLog.e("Fetching app info failed with exception", throwable = err)
                }

                override fun updateDownloading(appUpdateManager: AppUpdateManager?) {
                }

                // Once the download is finished, the box reappears with only the install button;
                // if appUpdateManager is null, tapping it just records the metric.
                override fun updateDownloaded(appUpdateManager: AppUpdateManager?) {
                    inAppUpdateInstallButton.run {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            VMetrics.addCounter(
                                "medPriorityAppUpdateInstallButtonClicked",
                                VikretaHomeMetricKeys.MED_PRIORITY_IN_APP_UPDATE_INSTALL_BUTTON_CLICK_COUNT.metricKey
                            )
                            appUpdateManager?.completeUpdate()
                        }
                    }
                    inAppUpdateBox.visibility = View.VISIBLE
                    inAppUpdateDownloadButton.visibility = View.GONE
                    inAppUpdateDescriptionText.text =
                        stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_UPDATE_DOWNLOADED_TEXT)
                }
            })
    }

    /**
     * Maps the update flow's result code to a metric key: for example, RESULT_OK gives the success
     * key, and any unlisted code gives null.
     */
    private fun getInAppUpdateMetricKey(resultCode: Int) : VikretaHomeMetricKeys? {
        return when (resultCode) {
            Activity.RESULT_OK -> VikretaHomeMetricKeys.MED_PRIORITY_IN_APP_UPDATE_SUCCESS
            Activity.RESULT_CANCELED -> VikretaHomeMetricKeys.MED_PRIORITY_IN_APP_UPDATE_CANCELLED
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> VikretaHomeMetricKeys.MED_PRIORITY_IN_APP_UPDATE_FAILED
            else -> null
        }
    }

    /**
     * The layout must contain every view id looked up by the lazy fields above.
     */
    override fun getContentView(): Int {
        return R.layout.home_fragment
    }
}

/*
 * Builds the navigation drawer menu from the sitemap and starts activities chosen from it, picking
 * intent flags by target. The sitemap's activity mappings, home activity and start activity are
 * read once at construction and kept for the object's life. Menu item ids are each entry's
 * position in the mapping's key order, so launchActivity(Activity, MenuItem) can map a tapped item
 * back to its entry. The two methods agree only while that order stays the same.
 */
package com.amazon.vikreta.mobilecore.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.sitemap.SitemapDefination
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.google.android.material.navigation.NavigationView
import kotlin.reflect.KClass

class NavigationManager(
    private val applicationContext: Context,
    private val stringTranslator: StringTranslator,
    private val sitemapManager: SitemapManager
) {
    /**
     * Insertion-ordered, and that key order gives each menu item its id and its position in the
     * drawer.
     */
    private val activitySitemapMappings: LinkedHashMap<String, SitemapDefination>
    private val homeActivity: KClass<out Activity>
    private val startActivity: KClass<out Activity>

    init {
        activitySitemapMappings = sitemapManager.activitySitemapMappings
        homeActivity = sitemapManager.homeActivity
        startActivity = sitemapManager.startActivity
    }

    fun addMenuItemsInNavMenuDrawer(
        navView: NavigationView,
        featureFlags: FeatureFlags,
        warehouseDetails: WarehouseDetails
    ) {

        val menu = navView.menu
        // Clearing first stops repeated calls from adding duplicate items.
        menu.clear()
        val sitemapList = activitySitemapMappings.keys
        // Ids come from the index in the full key list, not from the count of items added, so a
        // denied entry leaves a gap: with entries A, B, C and B denied, the items get ids 0 and 2.
        for (i in sitemapList.indices)
            activitySitemapMappings[sitemapList.elementAt(i)]!!.let {

                if (sitemapManager.checkActivityPermission(
                        activityClassName = it.activity.java.name,
                        featureFlags = featureFlags,
                        warehouseType = warehouseDetails.warehouseType
                    )
                ) {
                    menu.add(
                        Menu.NONE,
                        i,
                        i,
                        stringTranslator.translate(it.displayableNameTranslatorStringId)
                    )
                }
            }
        navView.invalidate()
    }

    fun launchStartActivity(
        logoutUser: Boolean,
        intentMessageKey: String? = null,
        intentMessage: String? = null
    ) {
        val intent = Intent(applicationContext, startActivity.java)
        // Clearing the task leaves the start activity alone on the back stack, and NEW_TASK is
        // required because an application context, not an activity, starts it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // The logout flag always goes under this fixed key. The caller's message is added only
        // when a key is given, and it is stored under that key even if the message is null.
        intent.putExtra("LogoutIntentMessageKey", logoutUser)
        if (intentMessageKey != null)
            intent.putExtra(intentMessageKey, intentMessage)
        applicationContext.startActivity(intent)
    }

    fun launchHomeActivity() {
        val intent = Intent(applicationContext, homeActivity.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)
    }


    fun launchActivity(currentActivity: Activity, menuItem: MenuItem) {
        val sitemapList = activitySitemapMappings.keys
        // Skips ids past the end of the key list, since ids are positions assigned by
        // addMenuItemsInNavMenuDrawer.
        if (menuItem.itemId < sitemapList.size) {
            activitySitemapMappings[sitemapList.elementAt(menuItem.itemId)]!!.let {
                launchActivity(currentActivity, it.activity)
            }
        }
    }

    fun launchActivity(
        currentActivity: Activity,
        launchActivityClass: KClass<out Activity>
    ) {
        val launchIntent = Intent(currentActivity, launchActivityClass.java)
        // The target is matched by class name. The start and home activities reset the task and
        // finish the current screen, and the start activity is also flagged as a logout.
        when (launchIntent.component?.className) {
            startActivity.java.name -> {
                launchIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                launchIntent.putExtra("LogoutIntentMessageKey", true)
                currentActivity.startActivity(launchIntent)
                currentActivity.finish()
            }

            homeActivity.java.name -> {
                launchIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                currentActivity.startActivity(launchIntent)
                currentActivity.finish()
            }

            else -> {
                // When leaving the home activity, it stays open beneath the new screen. Any other
                // current screen is finished, so it is replaced.
                if (currentActivity.javaClass.name == homeActivity.java.name) {
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    currentActivity.startActivity(launchIntent)
                } else {
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    currentActivity.startActivity(launchIntent)
                    currentActivity.finish()
                }
            }
        }
    }
}

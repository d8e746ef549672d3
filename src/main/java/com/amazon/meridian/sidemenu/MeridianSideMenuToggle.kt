package com.amazon.meridian.sidemenu

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.amazon.meridian.R
import com.amazon.meridian.masthead.MeridianMasthead
import com.amazon.meridian.theme.themeColor

/**
 * The Menu [ActionBarDrawerToggle].  This manages a particular [DrawerLayout] and the [MeridianMasthead]
 * that is tied to it.
 *
 * All configuration for styling should be in the usual places within the theme, the attrs, or the styles.
 */
class MeridianSideMenuToggle(
        private val mActivity: Activity,
        drawerLayout: DrawerLayout,
        masthead: MeridianMasthead?,
        @StringRes openDrawerContentDescRes: Int,
        @StringRes closeDrawerContentDescRes: Int
) : ActionBarDrawerToggle(mActivity, drawerLayout, masthead, openDrawerContentDescRes, closeDrawerContentDescRes) {

    init {
        // Turning off the animated indicator makes the toggle show the home-as-up icon set below.
        isDrawerIndicatorEnabled = false
        updateMenuIcon()
    }

    private fun updateMenuIcon() {
        // If the drawable can't be loaded, the indicator is left as it was.
        ContextCompat.getDrawable(mActivity, R.drawable.meridian_menu)?.apply {
            val navDrawerIconColor = mActivity.themeColor(R.attr.meridianSideMenuLinkForegroundDefault)

            // Tint the menu icon with the themed foreground color
            DrawableCompat.setTint(DrawableCompat.wrap(this), navDrawerIconColor)

            // The tinted icon replaces the default drawer indicator on the masthead.
            setHomeAsUpIndicator(this)
        }
    }
}

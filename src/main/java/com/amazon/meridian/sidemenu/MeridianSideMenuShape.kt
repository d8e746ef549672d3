/*
 * Builds the background drawable for side menu items, a state list that picks a pressed layer
 * stack, a checked layer stack or a plain default fill. Each of the pressed and checked stacks
 * puts a full-size color under a narrow rounded indicator strip pinned to the start edge. On API
 * levels below M the indicator drawables get no color, size or placement, so only the background
 * colors show.
 */
package com.amazon.meridian.sidemenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.Gravity
import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

/**
 * The Vertical Navigation is based on the MaterialDesign NavigationView and this class controls the shape
 * of the individual VerticalNavigationItems.
 *
 * Add this class to the [MeridianSideMenu] in order to set the vertical navigation items shape
 * and handle the different states that the nav item can be in.
 */
class MeridianSideMenuShape {

    companion object {
        fun backgroundDrawable(context: Context): StateListDrawable {
            val backgroundPressed = GradientDrawable()
            val backgroundIndicatorPressed = GradientDrawable()
            val backgroundSelected = GradientDrawable()
            val backgroundIndicatorSelected = GradientDrawable()
            val backgroundDefault = GradientDrawable()
            val backgroundStates = StateListDrawable()
            val pressedList = LayerDrawable(arrayOf<Drawable>(backgroundPressed, backgroundIndicatorPressed))
            val selectedList = LayerDrawable(arrayOf<Drawable>(backgroundSelected, backgroundIndicatorSelected))

            backgroundPressed.setColor(context.themeColor(R.attr.meridianSideMenuLinkBackgroundPressed))
            backgroundSelected.setColor(context.themeColor(R.attr.meridianSideMenuLinkBackgroundSelected))
            backgroundDefault.setColor(context.themeColor(R.attr.meridianSideMenuLinkBackgroundDefault))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                backgroundIndicatorPressed.setColor(context.themeColor(R.attr.meridianSideMenuLinkIndicatorPressed))
                backgroundIndicatorPressed.cornerRadius = 999.0f
                // Index 1 is the indicator, the second entry of the layer array; START keeps it
                // from stretching across the item's width.
                pressedList.setLayerGravity(1, Gravity.START)
                backgroundIndicatorSelected.setColor(context.themeColor(R.attr.meridianSideMenuLinkIndicatorSelected))
                backgroundIndicatorSelected.cornerRadius = 999.0f
                selectedList.setLayerGravity(1, Gravity.START)

                val indicatorSpacing = context.resources.getDimensionPixelSize(R.dimen.meridianSideMenuLinkIndicatorSpacing)
                // The indicator sits indicatorSpacing pixels in from the start, top and bottom
                // edges, with no end inset because START gravity already keeps it narrow.
                pressedList.setLayerInset(1, indicatorSpacing, indicatorSpacing, 0, indicatorSpacing)
                selectedList.setLayerInset(1, indicatorSpacing, indicatorSpacing, 0, indicatorSpacing)
                val indicatorWidth = context.resources.getDimensionPixelSize(R.dimen.meridianSideMenuLinkIndicatorWidth)
                // Only the width matters: START carries no vertical gravity, so the layer fills
                // the height left between the top and bottom insets.
                backgroundIndicatorPressed.setSize(indicatorWidth, 0)
                backgroundIndicatorSelected.setSize(indicatorWidth, 0)
            }

            // The order in which these are added affects the evaluation
            backgroundStates.addState(intArrayOf(android.R.attr.state_pressed), pressedList)
            // A state list uses the first entry whose states all match, so an item that is both
            // pressed and checked shows pressedList.
            backgroundStates.addState(intArrayOf(android.R.attr.state_checked), selectedList)
            // The empty state set matches every state, so it must stay last or it would hide the
            // pressed and checked entries.
            backgroundStates.addState(intArrayOf(), backgroundDefault)

            return backgroundStates
        }
    }

}

/*
 * Holds only MeridianBottomNavigationTab children, gives each one an index as it is added, and
 * tracks which tab is selected. A tab's click calls selectTabView, which sets the selected and
 * activated flags on the children by index, swaps in the new tab, and then notifies listeners.
 * Listeners hear unselected for the old tab before selected for the new one, and only reselected
 * when the current tab is clicked again. Listeners are kept without duplicates and notified in
 * reverse order of registration.
 */
package com.amazon.meridian.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.amazon.meridian.R

/**
 * Parent view of MeridianBottomNavigationTab.
 * See also [MeridianBottomNavigationTab]
 *
 */
class MeridianBottomNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs, R.attr.meridianBottomNavigationStyle) {

    companion object {
        const val INVALID_POSITION = -1
    }

    /**
     * Null until the first selection, so the first selectTabView sends selected with no matching
     * unselected.
     */
    private var mSelectedBottomNavigationTab: MeridianBottomNavigationTab? = null

    private val mSelectedListeners: MutableList<OnTabSelectedListener> = ArrayList()

    fun selectTabView(bottomNavigationTab: MeridianBottomNavigationTab) {
        // Clicking the tab that is already selected changes no flags and only sends reselected.
        if (mSelectedBottomNavigationTab != null && mSelectedBottomNavigationTab == bottomNavigationTab) {
            dispatchTabReselected(bottomNavigationTab)
        } else {
            // A tab that never went through addView keeps position -1, so the child flags stay as
            // they were but listeners are still notified.
            if (bottomNavigationTab.position != INVALID_POSITION) {
                setSelectedTabView(bottomNavigationTab.position)
            }
            val prevCurrentBottomNavigationTab = mSelectedBottomNavigationTab
            mSelectedBottomNavigationTab = bottomNavigationTab
            if (prevCurrentBottomNavigationTab != null) {
                dispatchTabUnselected(prevCurrentBottomNavigationTab)
            }
            dispatchTabSelected(bottomNavigationTab)
        }
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener)
        }
    }

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        mSelectedListeners.remove(listener)
    }

    private fun setSelectedTabView(position: Int) {
        val childCount = childCount
        // Out-of-range positions leave every child's flags untouched; for example, position 3 with
        // 3 children does nothing.
        if (position < childCount) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.isSelected = i == position
                child.isActivated = i == position
            }
        }
    }

    private fun dispatchTabSelected(bottomNavigationTab: MeridianBottomNavigationTab) {
        // Walking the list backward means a listener that removes itself during its callback does
        // not shift the entries still to be visited.
        for (i in mSelectedListeners.size - 1 downTo 0) {
            mSelectedListeners[i].onTabSelected(bottomNavigationTab.id)
        }
    }

    private fun dispatchTabUnselected(bottomNavigationTab: MeridianBottomNavigationTab) {
        for (i in mSelectedListeners.size - 1 downTo 0) {
            mSelectedListeners[i].onTabUnselected(bottomNavigationTab.id)
        }
    }

    private fun dispatchTabReselected(bottomNavigationTab: MeridianBottomNavigationTab) {
        for (i in mSelectedListeners.size - 1 downTo 0) {
            mSelectedListeners[i].onTabReselected(bottomNavigationTab.id)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child !is MeridianBottomNavigationTab) {
            // Any other view type is logged and dropped, never added.
            Log.e(javaClass.simpleName, resources.getString(R.string.meridian_bottom_navigation_tab_incompatible_type_exception))
            return
        } else {
            // The position is the child count before insertion, so the third tab added gets
            // position 2, whatever index is passed.
            child.position = childCount
        }

        super.addView(child, index, params)
    }

    init {
        background = MeridianBottomNavigationShape.backgroundDrawable(context)
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tabId: Int)
        fun onTabUnselected(tabId: Int)
        fun onTabReselected(tabId: Int)
    }
}

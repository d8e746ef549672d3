/*
 * Wraps a loader view that it adds, hidden, to a caller's view group inside a centering
 * RelativeLayout. init must run first, because every other method uses the view it creates and
 * throws if called earlier. reInit and updatePercentage change that view in place, and show and
 * hide switch it between VISIBLE and GONE.
 */
package com.amazon.vikreta.mobilecore.loader

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.amazon.meridian.loader.MeridianLoader

class VikretaLoader {


    private lateinit var mMeridianLoader: MeridianLoader

    /**
     * Each call builds a new view and adds another wrapper to viewGroup, while earlier wrappers
     * stay attached.
     */
    fun init(viewGroup: ViewGroup, data: LoaderData, activity: Activity) {
        mMeridianLoader = MeridianLoader(activity, null)
        mMeridianLoader.size = data.size
        mMeridianLoader.type = data.type
        mMeridianLoader.percentage = data.percentage
        mMeridianLoader.setShowPercentageText(data.showPercentageText)
        mMeridianLoader.visibility = View.GONE

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // -1 is RelativeLayout.TRUE, the value that verb rules such as CENTER_IN_PARENT expect.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)

        val relativeLayout = RelativeLayout(activity)
        relativeLayout.gravity = Gravity.CENTER
        relativeLayout.addView(mMeridianLoader)

        viewGroup.addView(relativeLayout, params)
    }

    fun reInit(data: LoaderData) {
        mMeridianLoader.size = data.size
        mMeridianLoader.type = data.type
        mMeridianLoader.percentage = data.percentage
        mMeridianLoader.setShowPercentageText(data.showPercentageText)
    }

    fun updatePercentage(percentage: Int) {
        mMeridianLoader.percentage = percentage
    }

    fun show() {
        mMeridianLoader.visibility = View.VISIBLE
    }

    fun hide() {
        mMeridianLoader.visibility = View.GONE
    }
}
